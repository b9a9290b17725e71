/*
 * Shows a centered popup about reaching a withdrawal level: it renders the level's HTML message,
 * says how many levels remain, and hides the close button for three seconds when the ad timer is
 * enabled. The caller's callback runs as soon as the popup is shown. Both the submit and close
 * buttons dismiss it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import unnamed.ActivityChecker
import me.hgj.jetpackmvvm.ext.view.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog(
    val activity: Activity,
    val dataBean: IdiomCGInfoBean.IdiomLevel,
    private val dismissBack: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_tx_level
    }

    override fun onCreate() {
        super.onCreate()
        val moneyTv = findViewById<TextView>(R.id.moneyTv)
        val txMsg = dataBean.tktxMsg
        // When tktxMsg is null the TextView keeps whatever text the layout gives it.
        txMsg?.let { text ->
            moneyTv?.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
        val nextLevelTv = findViewById<TextView>(R.id.nextLevelTv)
        // Levels left counts the current one too: gkNum 10 and currentGk 4 give 10 - 3 = 7, shown
        // as "7关后可提现".
        val nextLevelNum = dataBean.gkNum - (dataBean.currentGk - 1)
        val levelMsg = "${nextLevelNum}关后可提现"
        nextLevelTv.text = levelMsg

        findViewById<ImageView>(R.id.submitBtnIv).setOnClickListener {
            onSubmitClick(it)
        }

        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onShow() {
        super.onShow()
        // The callback fires when the popup appears, not when it is dismissed.
        dismissBack.invoke()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        if (AppContext.isEnableAdTimer()) {
            // Show the close button only after a short delay
            GlobalScope.launch {
                delay(1000 * 3)
                withContext(Dispatchers.Main) {
                    // If the activity has finished during the 3000 ms wait, the close button stays
                    // hidden.
                    if (ActivityChecker.isAlive(activity)) {
                        findViewById<ImageView>(R.id.closeIv)?.visible()
                    }
                }
            }
        }else {
            findViewById<ImageView>(R.id.closeIv)?.visible()
        }
    }

    private fun onSubmitClick(view: View?) {
        dismiss()
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

}
