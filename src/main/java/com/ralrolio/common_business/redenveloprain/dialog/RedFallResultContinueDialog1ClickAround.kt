/*
 * Forwards the stored arguments to RedFallResultContinueDialog1.onClickAdvice; proceed always
 * returns null, so no value from that advice reaches the caller.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class RedFallResultContinueDialog1ClickAround(arguments: Array<Any?>?) : InvocationChain(arguments) {
    @Throws(Throwable::class)
    override fun proceed(nargs: Array<Any?>?): Any? {
        val args = arguments
        // Slots 0, 1 and 2 must hold the dialog, a View and a JoinPoint, or a cast throws
        // ClassCastException.
        RedFallResultContinueDialog1.onClickAdvice(
            (args[0] as RedFallResultContinueDialog1),
            (args[1] as View),
            (args[2] as JoinPoint)
        )
        return null
    }
}
