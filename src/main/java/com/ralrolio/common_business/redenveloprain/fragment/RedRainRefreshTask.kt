/*
 * Posted 300 ms after the countdown ends, it asks the view model for rain data unless the
 * fragment's view is already gone. The answer reaches startRedFall through the rain info observer.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import unnamed.NamedRunnable

/**
 * 倒计时动画结束后请求红包雨数据
 */
class RedRainRefreshTask(
    private val fragment: RedEnvelopRainFallingFragment
) : NamedRunnable() {
    
    override fun run() {
        // 检查 fragment 是否还attach，如果已经detach则不再请求
        if (fragment.isViewDetached() || fragment.mViewModel == null) {
            return
        }
        
        // 请求红包雨数据
        fragment.mViewModel.requestRedFallInfo()
    }
}
