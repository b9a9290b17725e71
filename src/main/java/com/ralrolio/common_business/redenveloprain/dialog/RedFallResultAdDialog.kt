/*
 * Shows a full-screen popup that offers to start an ad, skip it, or decide later, and reports the
 * choice through resultCallback together with type. onCreate binds the layout and picks the images
 * from type. It then wires the three buttons and, when the configured auto_jump_time is positive,
 * starts a one-second countdown that reports -1 when it runs out. Both onDismiss and onDestroy
 * stop the timer and the pulsing start-button animation.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedAdResultBinding
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigLoader
import unnamed.BinaryFunction
import unnamed.throttleClick

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog protected constructor(): CenterPopupView(null) {
    private var activity: Activity? = null
    /**
     * A value of 0 selects the coin images and any other value selects the withdraw images; it is
     * also passed back as the first callback argument.
     */
    var type: Int = 0
    // Called with the dialog type and the action: 0, 1 or 2 for the clicked button, -1 when the countdown ends
    private var resultCallback: BinaryFunction<Int, Int, Unit>? = null
    var timer: CountDownTimer? = null
    var binding:DialogRedAdResultBinding?=null
    var scaleAnimation: Animation?=null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.let { binding ->
            scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.btn_scale_anim)
            // The scale animation keeps running on the start button until onDismiss or onDestroy
            // cancels it.
            binding.startAdTv.startAnimation(scaleAnimation)
            binding.skipButton.setOnClickListener {
                // Skip does not cancel the timer here and relies on onDismiss to stop it.
                resultCallback!!.invoke(type, 0)
                dismiss()
            }

            binding.centerImage.setImageResource(
                if (type == 0) {
                    R.mipmap.red_ad_coin_center
                } else {
                    R.mipmap.red_ad_withdraw_center
                }
            )

            binding.topImage.setImageResource(
                if (type == 0) {
                    R.mipmap.red_ad_coin_top
                } else {
                    R.mipmap.red_ad_withdraw_top
                }
            )

            // Unlike the other buttons, this one dismisses before it reports 1.
            binding.startAdTv.throttleClick(500L) {
                timer?.cancel()
                dismiss()
                resultCallback!!.invoke(type, 1)
            }

            binding.laterButton.setOnClickListener {
                timer?.cancel()
                resultCallback!!.invoke(type, 2)
                dismiss()
            }

            // A missing config counts as 0 seconds, which hides the countdown text and starts no
            // timer; auto_jump_time 5 gives 5000 ms.
            val countdown = (AppConfigLoader.currentConfig?.auto_jump_time
                ?: 0) * 1000L

            binding.countdownTv.visibility = if (countdown <= 0) View.GONE else View.VISIBLE

            if (countdown > 0) {
                startCountdown()
            }
        }
    }



    private fun startCountdown() {
        // The !! holds because this is only called from onCreate after the config has given a
        // positive countdown.
        val countdown = AppConfigLoader.currentConfig!!.auto_jump_time * 1000L

        timer = object : CountDownTimer(countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds up: with 5000 ms, the first tick at about 4999 ms shows 5s, and
                // the last second shows 1s.
                val seconds = millisUntilFinished / 1000 + 1
                binding?.countdownTv?.text = "${seconds}s自动领取"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                resultCallback!!.invoke(type, -1)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("ralrolio","onDestroy--执行")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()
    }

    override fun getImplLayoutId() = R.layout.dialog_red_ad_result

    override fun onDismiss() {
        super.onDismiss()
        Log.e("ralrolio","onDismiss--执行---")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()
    }

    override fun getMaxWidth(): Int {
        // Using the full screen width lets the popup span from edge to edge.
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // The height is the screen height plus 100, so the content covers the whole screen.
        layoutParams.height = DeviceUtil.getScreenHeight(AppContext.instance) + 100
        popupContentView.layoutParams = layoutParams
    }
}
