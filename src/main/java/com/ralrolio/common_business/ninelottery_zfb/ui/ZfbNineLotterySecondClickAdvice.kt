package com.ralrolio.common_business.ninelottery_zfb.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

class ZfbNineLotterySecondClickAdvice(os: Array<Any>) : InvocationChain(os) {
    override fun proceed(arguments: Array<out Any?>): Any? {
        // The advised call's target, view and join point are held in the closure state
        val os1 = state
        ZfbNineLotteryClickHandler.onSecondClickAdvice(
            os1[0] as ZfbNineLotteryClickHandler,
            os1[1] as View,
            os1[2] as JoinPoint,
        )
        // This always returns null, so the chain never sees any result from the handler.
        return null
    }
}
