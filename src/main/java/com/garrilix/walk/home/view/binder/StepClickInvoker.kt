/*
 * When proceeded, passes the ViewHolder, View and JoinPoint held in state slots 0 to 2 to
 * ViewHolder.handleClick.
 */
package com.garrilix.walk.home.view.binder

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

open class StepClickInvoker(args: Array<Any>) : InvocationChain(args) {


    override fun proceed(args: Array<Any>?): Any? {
        NewMainStepItemViewBinder.ViewHolder.handleClick(state[0] as NewMainStepItemViewBinder.ViewHolder, state[1] as View, state[2] as JoinPoint)
		return null
    }
}
