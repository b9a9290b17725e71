/*
 * Updates the no-withdraw time label every second in hour-minute-second form. On finish it hides
 * the gpNoWithdraw group and calls the fragment's cancelLivesCountdownForTimer.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone

class WithdrawCountdownTimer(
    private val ah: AnswerHomeFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        if (ah.isViewDestroyed()) return
        val bindingObj = ah.mDatabind as FramentAnswerHomeBinding
        bindingObj.gpNoWithdraw.gone()
        ah.cancelLivesCountdownForTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (ah.isViewDestroyed()) return
        val bindingObj = ah.mDatabind as FramentAnswerHomeBinding
        // Floors to whole seconds, so 3661999 ms gives 3661.
        val totalSec = millisUntilFinished / 1000
        bindingObj.tvNoWithdrawTime.setText(TimeUtils.formatHourMinuteSecond(totalSec))
    }
}
