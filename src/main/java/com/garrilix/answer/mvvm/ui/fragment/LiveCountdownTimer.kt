/*
 * Counts down in one-second ticks, writing the remaining minutes and seconds into the home top
 * bar. When time runs out it cancels the fragment's next-live timer and reloads home. In fast mode
 * the fragment-held live millis and countdown seconds drive the display instead of the timer's own
 * remaining time.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.common.utils.TimeUtils

class LiveCountdownTimer(
    private val ah: AnswerHomeFragment,
    millisInFuture: Long,
    private val fastMode: Boolean
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        if (ah.isViewDestroyed()) return
        ah.cancelNextLiveTimerForTimer()
        ah.reloadHome()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (ah.isViewDestroyed()) return
        var liveMs = millisUntilFinished
        // In fast mode each tick takes two seconds off the countdowns
        if (fastMode) {
            ah.setLiveMillis(ah.getLiveMillis() - 2000)
            liveMs = ah.getLiveMillis()
        }
        if (fastMode) {
            if (ah.getCountdownSeconds() > 0) {
                ah.setCountdownSeconds(ah.getCountdownSeconds() - 2)
            } else {
                // Once the countdown seconds reach zero, every further fast tick reloads home.
                ah.reloadHome()
            }
        }
        // In fast mode the stored millis can reach zero before the timer does, for example 3000,
        // then 1000, then -1000, so finishing is triggered from here.
        if (liveMs <= 0L) {
            onFinish()
            return
        }
        // Integer division floors, so 59999 ms shows as 59 seconds.
        val sec = liveMs / 1000
        (ah.mDatabind as FramentAnswerHomeBinding)
            .includeHomeTopBar.lifeTimeText.setText(TimeUtils.formatMinuteSecond(sec))
    }
}
