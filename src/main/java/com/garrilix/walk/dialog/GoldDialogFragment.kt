package com.garrilix.walk.dialog

import android.text.Html
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.walk.R
import com.garrilix.walk.utils.MoneyFormatUtils
import org.greenrobot.eventbus.EventBus

/**
 * The gold won on the step page; closing it tells the home page the gold was taken. The header's
 * lucky red packet, once its countdown ran out ("limitSqhb"), comes with no amount: the server
 * decides it when the packet is claimed, as the 手气奖励 slot claims it.
 */
class GoldDialogFragment : HomeNoticeDialogFragment() {
    private var type: String? = null
    private var gold: String? = null

    fun setData(type: String?, gold: String?, goldPosition: Int, taskId: String?, pkgName: String?, position: Int, page: String) {
        this.type = type
        this.gold = gold
        pageName = page
    }

    override fun initView(view: android.view.View) {
        titleText = if (type == LIMIT_SQHB) "手气红包" else "领取成功"
        messageText = if (type == LIMIT_SQHB) "手气红包已到，立即领取" else Html.fromHtml(getString(R.string.dialog_gold, gold ?: "0"))
        confirmText = if (type == LIMIT_SQHB) "立即领取" else "开心收下"
        super.initView(view)
    }

    override fun onConfirm() {
        if (type != LIMIT_SQHB) return onClose()
        dismissInternal(true)
        EventBus.getDefault().post(YunDongEvent("", true, YunDongEvent.POSITION_SHOU_QI))
    }

    override fun onClose() {
        dismissInternal(true)
        EventBus.getDefault().post(GoldCloseEvent(type, true, MoneyFormatUtils.parseGold(gold)))
    }

    companion object {
        private const val LIMIT_SQHB = "limitSqhb"

        @JvmStatic
        fun newInstance() = GoldDialogFragment()
    }
}
