/*
 * Forwards the stored arguments to RedFallResultContinueDialog1.onClickBefore; proceed always
 * returns null to its caller.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class RedFallResultContinueDialog1ClickBefore(arguments: Array<Any?>?) : InvocationChain(arguments) {
    override fun proceed(nargs: Array<Any?>?): Any? {
        val args = arguments
        // Slots 0, 1 and 2 must hold the dialog, a View and a JoinPoint in that order, or a cast
        // throws ClassCastException.
        RedFallResultContinueDialog1.onClickBefore(
            (args[0] as RedFallResultContinueDialog1),
            (args[1] as View),
            (args[2] as JoinPoint)
        )
        return null
    }
}
