package com.garrilix.walk.dialog

import android.text.Html
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.walk.R
import com.garrilix.walk.utils.MoneyFormatUtils
import org.greenrobot.eventbus.EventBus

/** The gold won on the step page; closing it tells the home page the gold was taken. */
class GoldDialogFragment : HomeNoticeDialogFragment() {
    private var type: String? = null
    private var gold: String? = null

    fun setData(type: String?, gold: String?, goldPosition: Int, taskId: String?, pkgName: String?, position: Int, page: String) {
        this.type = type
        this.gold = gold
        pageName = page
    }

    override fun initView(view: android.view.View) {
        titleText = "领取成功"
        messageText = Html.fromHtml(getString(R.string.dialog_gold, gold ?: "0"))
        confirmText = "开心收下"
        super.initView(view)
    }

    override fun onConfirm() = onClose()

    override fun onClose() {
        dismissInternal(true)
        EventBus.getDefault().post(GoldCloseEvent(type, true, MoneyFormatUtils.parseGold(gold)))
    }

    companion object {
        @JvmStatic
        fun newInstance() = GoldDialogFragment()
    }
}
