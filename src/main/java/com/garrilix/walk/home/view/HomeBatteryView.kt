/*
 * Shows the battery level as a wave progress view with a percentage label and a status hint,
 * refreshed from BatteryUtils whenever updateBatteryState runs while the view is attached. The
 * layout is inflated once into mRootView and added as this view's child. While charging, a Lottie
 * animation replaces the static bottom image and the wave animates. Otherwise the full or not-full
 * image shows and the wave stops at the current level.
 */
package com.garrilix.walk.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.walk.R
import com.garrilix.walk.utils.BatteryUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class HomeBatteryView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Inflated with attachToRoot false, so the init block below adds it explicitly; the
     * findViewById fields after it read this already inflated tree.
     */
    val mRootView: View = LayoutInflater.from(getContext()).inflate(R.layout.home_battery_view_layout, this, false)

    init {
        addView(mRootView)
    }

    private val bottomImageView: ImageView = mRootView.findViewById(R.id.batteryBottomIv)
    private val bottomAnimationView: LottieAnimationView = mRootView.findViewById(R.id.batteryBottomAnimationView)
    private val progressView: WaveProgressView = mRootView.findViewById(R.id.batteryProgressView)
    private val levelText: TextView = mRootView.findViewById(R.id.batteryLevelTv)
    private val statusHintText: TextView = mRootView.findViewById(R.id.batteryStatusHintTv)

    /**
     * Plays the animation only when it is not already running, so repeated updates while charging
     * do not restart it.
     */
    private fun resumeBottomAnimation(homeBatteryView: HomeBatteryView) {
        if (!homeBatteryView.bottomAnimationView.isAnimating) {
            homeBatteryView.bottomAnimationView.playAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBatteryState()
    }

    fun setWaveAnimatorReplaceListener(listener: Runnable) {
        progressView.setAnimatorReplaceListener(listener)
    }

    fun updateBatteryState() {
        if (!isAttachedToWindow) return
        var percent = BatteryUtils.getBatteryLevel(this.context)
        // Clamps the reading to 1..100; for example, a reported 0 shows as 1 and 130 shows as 100.
        if (percent <= 0) {
            percent = 1
        }
        if (percent > 100) {
            percent = 100
        }
        val isCharging = BatteryUtils.isCharging(this.context)

        //设置充电状态
        if (isCharging) {
            bottomImageView.invisible()
            bottomAnimationView.visible()
            // Queued on the animation view's message queue, so it runs after this call returns
            // rather than inside it.
            bottomAnimationView.post {
                resumeBottomAnimation(this@HomeBatteryView)
            }
            if (!progressView.isWaving()) {
                progressView.startWave()
            }
        } else {
            if (percent >= 100) {
                bottomImageView.setImageResource(R.mipmap.home_view_pic_battery_full)
            } else {
                bottomImageView.setImageResource(R.mipmap.home_view_pic_battery_no_full)
            }
            bottomImageView.visible()
            bottomAnimationView.gone()
            progressView.stopWave()
            progressView.setProgress(percent)
        }

        //显示颜色提示
        if (percent > 25) {
            progressView.setWaveColors(Color.parseColor("#79FD9C"), Color.parseColor("#43DD44"))
        } else if (percent > 15) {
            progressView.setWaveColors(Color.parseColor("#FEDC5E"), Color.parseColor("#FFA41C"))
        } else {
            progressView.setWaveColors(Color.parseColor("#FD805F"), Color.parseColor("#F43E1F"))
        }

        //设置剩余电量
        levelText.text = percent.toString()
        //设置充电状态提示文案
        statusHintText.text = if (isCharging) "正在充电" else "可用电量"
    }

}
