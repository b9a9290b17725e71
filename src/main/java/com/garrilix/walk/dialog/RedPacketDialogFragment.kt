package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.common.helper.ToastHelper
import unnamed.GoldRewardRequest
import unnamed.UidManager
import unnamed.ValueSink

/**
 * The new user's red packet, its gold paid: 1 once 翻倍领取 had the server double it (by the packet's did), 0 when
 * it is closed or the double is refused.
 */
class RedPacketDialogFragment : HomeNoticeDialogFragment() {
    private var resultListener: ((Int) -> Unit)? = null
    private var did: String? = null

    fun show(manager: FragmentManager, tag: String, bean: RedPacketBean?) {
        did = bean?.did
        titleText = "新人红包"
        messageText = "恭喜获得${bean?.hongbao_gold ?: "0"}金币"
        confirmText = "翻倍领取"
        show(manager, tag)
    }

    fun setOnResultListener(listener: (Int) -> Unit) {
        resultListener = listener
    }

    override fun onConfirm() {
        confirmView?.isEnabled = false
        GoldRewardRequest(object : ValueSink<GoldBean> {
            override fun accept(obj: GoldBean?, i: Int) {
                dismissInternal(true)
                resultListener?.invoke(1)
            }

            override fun acceptKey(str: String?, i: Int) {
                ToastHelper.show(str)
                onClose()
            }
        }).request(UidManager.getInstance().getUid(), did ?: "", "")
    }

    override fun onClose() {
        dismissInternal(true)
        resultListener?.invoke(0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = RedPacketDialogFragment()
    }
}
