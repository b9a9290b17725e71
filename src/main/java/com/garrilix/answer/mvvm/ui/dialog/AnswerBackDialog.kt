/*
 * Shows a centered popup built from an AnswerBackBean.Outres, where the value of p picks the
 * visible buttons, the submit artwork and the string sent back through the callback. onCreate
 * fills the title and subtitle from tip_obj as HTML and wires four click targets. When p is 5, it
 * also parses a mm:ss span out of the title and starts a one-second countdown that rewrites that
 * span; onDestroy cancels it. Each click handler reports a string to the callback or nothing, then
 * dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class AnswerBackDialog(val activity: Activity, val dataBean: AnswerBackBean.Outres, private val callback: (String) -> Unit) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    /**
     * Kept so that onDestroy can cancel it, and so that startCountDown creates at most one timer
     * while it is set.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseClick(it)
        }
        val tipObj = dataBean.tip_obj
        if (tipObj?.title_msg?.isNotEmpty() == true) {
            val title = findViewById<TextView>(R.id.titleTv)
            // For p == 5, the title should carry a time such as "Left 05:30". indexOf(":") is 7,
            // substring(5, 10) gives "05:30", and the split yields 5 * 60 + 30 = 330 seconds. A
            // missing colon, a colon too near either end, or non-digits throw, and the catch shows
            // the plain title instead.
            if (dataBean.p == 5) {
                try {
                    val content = tipObj?.title_msg ?: ""
                    val indexOf = content.indexOf(":")
                    val substring = content.substring(indexOf - 2, indexOf + 3)
                    val list = substring.split(":")
                    startCountDown(
                        substring,
                        if (list.size > 1) list[0].toInt() * 60 + list[1].toInt() else list[0].toInt(),
                        content,
                        title
                    )
                } catch (e: Exception) {
                    title?.text = Html.fromHtml(tipObj?.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            } else {
                title?.text = Html.fromHtml(tipObj?.title_msg, Html.FROM_HTML_MODE_COMPACT)
            }
        }

        // The subtitle view is shown only when there is subtitle text and is hidden otherwise.
        val describe = findViewById<TextView>(R.id.desTv)
        if (tipObj?.title_msg_sub?.isNotEmpty() == true) {
            describe.visible()
            describe.text = Html.fromHtml(tipObj?.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        } else {
            describe.gone()
        }

        val cancelBtnImg = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnImg = findViewById<ImageView>(R.id.submitBtnIv)
        val opeNotifyImg = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnText = findViewById<TextView>(R.id.cancelBtnTv)

        cancelBtnText.setOnClickListener { onCancelClick(it) }
        cancelBtnImg.setOnClickListener { onFinishClick(it) }
        submitBtnImg.setOnClickListener { onSubmitClick(it) }
        opeNotifyImg.setOnClickListener { onOpenNotifyClick(it) }

        // The case for 5 leaves the layout's default image, since that button is hidden below for
        // p == 5. Values other than 2 to 5 get one shared image.
        when (dataBean.p) {
            2 -> submitBtnImg.setImageResource(R.mipmap.al_btn_qcj)
            3 -> submitBtnImg.setImageResource(R.mipmap.al_btn_ksp)
            4 -> submitBtnImg.setImageResource(R.mipmap.al_btn_qqd)
            5 -> {}
            else -> submitBtnImg.setImageResource(R.mipmap.al_btn_jxcg)
        }

        // p == 5 swaps the image cancel and submit buttons for the notify image and the text
        // cancel, so each layout exposes its own pair of handlers.
        if (dataBean.p == 5) {
            cancelBtnImg.gone()
            submitBtnImg.gone()
            opeNotifyImg.visible()
            cancelBtnText.visible()
        } else {
            cancelBtnImg.visible()
            submitBtnImg.visible()
            opeNotifyImg.gone()
            cancelBtnText.gone()
        }
    }

    /**
     * Every replacement runs against the original content, not the last rendered text, so
     * compareContent is always found again. replace swaps every occurrence of it. The Long literal
     * keeps secondNum * 1000 in Long arithmetic.
     */
    private fun startCountDown(compareContent:String, secondNum:Int, content:String,view: TextView?) {
        if (countDownTimer != null) return
        countDownTimer = object : CountDownTimer(secondNum * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 329,400 ms remaining is passed as 329 seconds.
                val timeString = TimeUtils.formatMinuteSecond(millisUntilFinished / 1000)
                view?.text = Html.fromHtml(content.replace(compareContent, timeString), Html.FROM_HTML_MODE_COMPACT)
            }
            override fun onFinish() {
                view?.text = Html.fromHtml(content.replace(compareContent, "00:00"), Html.FROM_HTML_MODE_COMPACT)
            }
        }.apply {
            start()
        }
    }

    /**
     * Stops any running countdown when the popup is let go and clears the reference so
     * startCountDown's guard no longer blocks a new timer.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * This handler reports "finish", like onCancelClick; one is reached from the image button and
     * the other from the text button.
     */
    private fun onFinishClick(view: View) {
        callback.invoke("finish")
        dismiss()
    }

    /**
     * Closing only dismisses and never calls the callback.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        callback.invoke("finish")
        dismiss()
    }

    private fun onOpenNotifyClick(view: View) {
        if (dataBean.p == 5) {
            callback.invoke("txw")
        }
        dismiss()
    }

    /**
     * For p values 2, 3 and 4, submit reports "qcj", "ksp" or "qqd". Other values report nothing,
     * but the click is still tracked and the popup dismissed.
     */
    private fun onSubmitClick(view: View) {
        when (dataBean.p) {
            2 -> callback.invoke("qcj")
            3 -> callback.invoke("ksp")
            4 -> callback.invoke("qqd")
            else -> {}
        }
        EventTracker.getInstance().trackEvent(AppContext.instance, "cganswer_continue_click")
        dismiss()
    }

}
