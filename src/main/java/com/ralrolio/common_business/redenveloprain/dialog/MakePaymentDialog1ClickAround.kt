/*
 * Forwards the stored arguments to MakePaymentDialog1.onClickAdvice; proceed always returns null,
 * so no value from that advice reaches the caller.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class MakePaymentDialog1ClickAround(arguments: Array<Any?>?) : InvocationChain(arguments) {
    @Throws(Throwable::class)
    override fun proceed(nargs: Array<Any?>?): Any? {
        val args = arguments
        // Slots 0, 1 and 2 must hold the dialog, a View and a JoinPoint, or a cast throws
        // ClassCastException.
        MakePaymentDialog1.onClickAdvice(
            (args[0] as MakePaymentDialog1),
            (args[1] as View),
            (args[2] as JoinPoint)
        )
        return null
    }
}
