/*
 * Shows the K-version withdrawal success popup and decides what its single submit button does.
 * onCreate loads a bottom ad unless ads are hidden, reads the reminder setting into checked, and
 * fills the icon, tips, amount and button text from the WithdrawResult. For a big withdrawal the
 * close button is gone and submit opens a customer-service web page. Otherwise, when the reminder
 * is off and the bean asks for it, a first tap turns the reminder on. A later tap reports 0 to
 * callback and dismisses.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.utils.AdHelper
import unnamed.ClientHolder

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog( private val activity: Activity, private val dataBean: WithdrawResult, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {
    /**
     * Tracks whether the sign-in reminder is on; onCreate overwrites it from AdHelper, so a value
     * from setChecked only counts when set after that.
     */
    private var checked: Boolean = false

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        loadAd()

        checked = AdHelper.isReminderEnabled(activity)

        findViewById<ImageView>(R.id.topIv)?.let {
            // payType 2 selects tx_icon_zfb_blue; every other value selects the wechat top icon.
            if (dataBean.payType == 2) {
                it.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                it.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }

        findViewById<TextView>(R.id.titleTv)?.let {
            it.text = dataBean.withdraw_tips1
        }
        findViewById<TextView>(R.id.desTv)?.let {
            it.text = dataBean.withdraw_tips2
        }

        findViewById<TextView>(R.id.moneyTv)?.let {
            // Shows money with a leading plus, e.g. "0.30" becomes "+0.30".
            it.text = "+" + dataBean.money
        }

        findViewById<TextView>(R.id.submitBtnTv)?.let {
            // isIs_big wins over the reminder case, and the reminder text shows only while checked
            // is false and isShowCalendarRemind is true; onSubmitClick tests the same conditions
            // in the same order.
            val btnText = when {
                dataBean.isIs_big -> {
                    dataBean.detx_btn_text
                }
                !checked && dataBean.isShowCalendarRemind -> {
                    "提醒我明日签到"
                }
                else -> {
                    "继续赚钱"
                }
            }
            it.text = btnText
            it.setOnClickListener(this::onSubmitClick)
        }

        findViewById<ImageView>(R.id.close_btn)?.let {
            // Hidden for a big withdrawal, leaving submit as the visible way onward.
            it.visibility = if (dataBean.isIs_big) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.setOnClickListener(this::onCloseBtnClick)
        }
    }

    private fun onSubmitClick(view: View) {

        if (dataBean.isIs_big) {
            // ClientHolder.initClient runs before the web page starts; the extras carry waiter_url
            // plus fixed Task and Title values, and callback is not invoked on this path.
            ClientHolder.initClient()
            val intent = Intent(activity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", dataBean.waiter_url)
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            activity.startActivity(intent)
            dismiss()
        } else {
            // In the reminder case the first tap saves the setting, sets checked and relabels the
            // button without dismissing; the next tap reaches the else branch, reports 0 and
            // closes.
            if (!checked && dataBean.isShowCalendarRemind) {
                AdHelper().saveSetting(39321, activity, null, true)
                checked = true
                (view as TextView).text = "继续赚钱"
            } else {
                callback.invoke(0)
                dismiss()
            }
        }
    }

    private fun onCloseBtnClick(view: View) {
        // Reports 0, as the plain submit path does, before dismissing.
        callback.invoke(0)
        dismiss()
    }

    private fun loadAd() {
        // No ad is loaded into the container when the app says ads should be hidden.
        if (AppContext.instance.shouldHideAd()) return

        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            loadBottomAd(it, BottomSmallADParam(true, "提现成功弹窗", ""))
        }
    }
}
