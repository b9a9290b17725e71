/*
 * One step of the pre-rain countdown, posted by the fragment's animation listener. It does nothing
 * once the view is gone. Otherwise it swaps the digit image to match the fragment's animCount and
 * replays the shared scale animation. That animation's end makes the fragment post the next step
 * or the data request.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import com.ralrolio.common_business.R
import com.garrilix.common.utils.DeviceUtil
import unnamed.NamedRunnable

/**
 * 倒计时动画任务
 */
class RedRainAnimRunnable(
    private val fragment: RedEnvelopRainFallingFragment
) : NamedRunnable() {
    
    override fun run() {
        if (fragment.isViewDetached()) {
            return
        }
        
        // 设置动画图片
        fragment.mDatabind.ivCountDown.setImageResource(
            when (fragment.animCount) {
                // The listener lowers the count before posting this step, so it runs with 2 and
                // then 1, drawing the two and one images.
                3   -> R.mipmap.red_count_down_three
                2 -> R.mipmap.red_count_down_two
                else -> R.mipmap.red_count_down_one
            }
        )
        
        // 最后一个动画
        if (fragment.animCount < 1) {
            val params = fragment.mDatabind.ivCountDown.layoutParams
            params.width = DeviceUtil.dip2px(fragment.context, 266f)
            fragment.mDatabind.ivCountDown.layoutParams = params
        }
        
        // 播放缩放动画
        if (fragment.scaleAnimation != null) {
            fragment.mDatabind.ivCountDown.startAnimation(fragment.scaleAnimation)
        }
    }
}
