package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.RedPacketBean

/** The new user's red packet: 1 when its gold is taken doubled, 0 when it is closed. */
class RedPacketDialogFragment : HomeNoticeDialogFragment() {
    private var resultListener: ((Int) -> Unit)? = null

    fun show(manager: FragmentManager, tag: String, bean: RedPacketBean?) {
        titleText = "新人红包"
        messageText = "恭喜获得${bean?.hongbao_gold ?: "0"}金币"
        confirmText = "翻倍领取"
        show(manager, tag)
    }

    fun setOnResultListener(listener: (Int) -> Unit) {
        resultListener = listener
    }

    override fun onConfirm() {
        dismissInternal(true)
        resultListener?.invoke(1)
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
