/*
 * Forwards the stored arguments to RedWaitFirstWithdrawDialog1.onClickAdvice; proceed always
 * returns null, so no value from that advice reaches the caller.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class RedWaitFirstWithdrawDialog1ClickAround(arguments: Array<Any?>?) : InvocationChain(arguments) {
    @Throws(Throwable::class)
    override fun proceed(nargs: Array<Any?>?): Any? {
        val args = arguments
        // Slots 0, 1 and 2 must hold the dialog, a View and a JoinPoint, or a cast throws
        // ClassCastException.
        RedWaitFirstWithdrawDialog1.onClickAdvice(
            (args[0] as RedWaitFirstWithdrawDialog1),
            (args[1] as View),
            (args[2] as JoinPoint)
        )
        return null
    }
}
