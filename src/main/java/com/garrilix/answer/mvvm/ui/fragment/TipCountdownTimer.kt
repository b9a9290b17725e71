/*
 * Updates the pass progress bar's remaining-time label every second. On finish it hides the
 * progress bar, shows the notice text and cancels the fragment's tip timer. After 600 ms it marks
 * the end as pending and reloads home.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class TipCountdownTimer(
    private val ah: AnswerHomeFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        if (ah.isViewDestroyed()) return
        val bindingObj = ah.mDatabind as FramentAnswerHomeBinding
        bindingObj.includePassProgressBar.root.gone()
        bindingObj.tvNoticeInfo.visible()
        ah.cancelTipTimerFor()
        // The notice stays visible for 600 ms before the pending flag is set and home reloads.
        bindingObj.root.postDelayed({ onAfterFinish() }, 600L)
    }

    private fun onAfterFinish() {
        ah.setCgingEndPending(true)
        ah.reloadHome()
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (ah.isViewDestroyed()) return
        val bindingObj = ah.mDatabind as FramentAnswerHomeBinding
        // Floors to whole seconds, so 90500 ms gives 90 for formatDuration.
        val sec = millisUntilFinished / 1000
        // The formatted time is wrapped in a red font tag and parsed as legacy-mode HTML.
        bindingObj.includePassProgressBar.rentTimeText.setText(
            Html.fromHtml(
                "剩余时间:<font color='#F0393A'>${TimeUtils.formatDuration(sec)}</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
    }
}
