/*
 * Shows a reward popup with the account balance, a message and the gold amount, and loads a bottom
 * ad into a container unless the app is ad-free. The close and submit views share one click
 * listener, which calls the no-argument callback and then dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.BottomSmallADParam

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(activity: Activity, val dataBean: RedPackageBean, private val callback: () -> Unit) :
    BaseCenterPopup(activity), View.OnClickListener {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_pass_red

    /**
     * Both ids invoke the same callback, so the caller cannot tell close from submit. Any click
     * routed here dismisses, including ids not listed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> callback.invoke()
            R.id.closeIv -> callback.invoke()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        //广告-
        loadAd()

        val closeBtn = findViewById<ImageView>(R.id.closeIv)
        closeBtn?.setOnClickListener(this)

        val submitTv = findViewById<TextView>(R.id.submitTv)
        submitTv?.setOnClickListener(this)

        findViewById<TextView>(R.id.userRedTv)?.text =
            "账户余额：" + dataBean.balance + "元"

        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg

        // The gold value is formatted into the answer_lottery_money string resource and then
        // parsed as HTML, so that resource may carry markup.
        findViewById<TextView>(R.id.moneyTv)?.text =
            Html.fromHtml(context.getString(R.string.answer_lottery_money,dataBean.gold.toString()), Html.FROM_HTML_MODE_COMPACT)

    }

    /**
     * Returns at once when the app is ad-free. The ad loads only if the adContainerFly view
     * exists.
     */
    private fun loadAd(){
        if(AppContext.isAdFree())return
        val flyAdvertisement = findViewById<FrameLayout>(R.id.adContainerFly)
        flyAdvertisement?.let {
            loadBottomAd(it, BottomSmallADParam(true, "千元答题闯关红包", ""))
        }
    }
}
