/*
 * Shows a centered popup with an amount in yuan and a progress bar that fills over three seconds,
 * then calls ឮ() and the finish callback. ᱣ() binds the layout, writes the amount with the unit
 * character at 23 dp and resets the bar to 0. ₤() starts the CountDownTimer, whose ticks advance
 * the bar and whose finish ends the popup. ឮ() is overridden to cancel the timer, so if it runs
 * before the three seconds are up, onFinish never runs and finishListener is not called.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import androidx.databinding.DataBindingUtil

import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogEnterAccountBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 到账弹窗，进度条走完后回调
 */
@SuppressLint("ViewConstructor")
class EnterAccountDialog(
    private val activity: Activity,
    private val amount: String?,
    private val finishListener: () -> Unit //进度条完毕后的回调事件

) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_enter_account

    companion object {
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity,
            amount: String?,
            finishListener: () -> Unit
        ): BasePopupView {

            // 已有弹窗在显示时先关闭
            if (currentPopup?.Ὕ() == true) {
                currentPopup?.ឮ()
            }
            val builder = DialogUtils.createPopupBuilder(activity)
            builder.ᝥ(DeviceUtil.getScreenHeight(activity))
            builder.Ặ(DeviceUtil.getScreenWidth(activity))
            val dialog = EnterAccountDialog(
                activity,
                amount
            ) {
                finishListener()
            }
            builder.asCustom(dialog)
            dialog.ᓒ()
            currentPopup = dialog
            return currentPopup!!

        }
    }

    // 倒计时器
    private var timer: CountDownTimer? = null

    private var binding: DialogEnterAccountBinding? = null

    override fun ឮ() {
        super.ឮ()
        stopCountdown()
    }

    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            // 改变金额单位文字大小
            val spannableString = SpannableString(amount + "元")
            // 对文字大小进行局部修改
            val length = spannableString.length
            spannableString.setSpan(
                AbsoluteSizeSpan(23, true),
                length - 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvMoney.text = spannableString
            progressBar.progress = 0
        }


    }

    override fun `₤`() {
        super.`₤`()
        startCountdown()
    }

    /**
     * 停止倒计时
     */
    private fun stopCountdown() {
        timer?.cancel()
        timer = null
    }

    /**
     * 开始倒计时 3秒
     */
    private fun startCountdown() {
        // Cancelling any earlier timer first keeps a second ₤() call from leaving two timers
        // driving the bar.
        stopCountdown()
        val totalTime = 3 * 1000L
        timer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(p0: Long) {

                if (activity.isDestroyed) return

                // 计算当前进度
                val currentProgress = ((totalTime - p0) * (binding?.progressBar?.maxProgress ?: 0) / totalTime).toInt()
                // 更新进度条UI
                binding?.progressBar?.progress = currentProgress


            }

            override fun onFinish() {
                // 检查 Activity 是否已销毁
                if (activity.isDestroyed) return
                // Progress is set to 100 directly because the last tick arrives with about 1000 ms
                // still left. The timer is then cleared, ឮ() runs, and finishListener is called
                // last.
                binding?.progressBar?.progress = 100
                stopCountdown()
                ឮ()
                // 回调 弹窗消失事件
                finishListener()
            }
        }
        timer?.start()
    }
}
