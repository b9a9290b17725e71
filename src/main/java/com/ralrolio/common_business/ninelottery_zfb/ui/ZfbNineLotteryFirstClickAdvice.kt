package com.ralrolio.common_business.ninelottery_zfb.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

class ZfbNineLotteryFirstClickAdvice(os: Array<Any>) : InvocationChain(os) {
    @Throws(Throwable::class)
    override fun proceed(arguments: Array<out Any?>): Any? {
        // The advised call's target, view and join point are held in the closure state
        val os1 = state
        // Indices 0, 1 and 2 must hold the handler, view and join point in that order, or the
        // casts throw.
        ZfbNineLotteryClickHandler.onClickAdvice(
            os1[0] as ZfbNineLotteryClickHandler,
            os1[1] as View,
            os1[2] as JoinPoint,
        )
        return null
    }
}
