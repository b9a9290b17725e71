/*
 * When proceeded, calls onClick on the MainChargeItemViewBinder.ViewHolder in state slot 0 with
 * the View in slot 1.
 */
package com.garrilix.walk.home.view.binder

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class ChargeClickInvoker(args: Array<Any>) : InvocationChain(args) {


    override fun proceed(args: Array<Any>?): Any? {
        (state[0] as MainChargeItemViewBinder.ViewHolder).onClick(state[1] as View)
		return null
    }
}
