/*
 * Forwards the stored arguments to RedFallResultAdWithdrawDialog4.onClickAdvice; proceed always
 * returns null, so no value from that advice reaches the caller.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class RedFallResultAdWithdrawDialog4ClickAround(arguments: Array<Any?>?) : InvocationChain(arguments) {
    @Throws(Throwable::class)
    override fun proceed(nargs: Array<Any?>?): Any? {
        val args = arguments
        // Slots 0, 1 and 2 must hold the dialog, a View and a JoinPoint, or a cast throws
        // ClassCastException.
        RedFallResultAdWithdrawDialog4.onClickAdvice(
            (args[0] as RedFallResultAdWithdrawDialog4),
            (args[1] as View),
            (args[2] as JoinPoint)
        )
        return null
    }
}
