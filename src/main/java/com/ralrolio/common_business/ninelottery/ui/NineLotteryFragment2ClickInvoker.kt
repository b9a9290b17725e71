/*
 * On proceed, casts the stored arguments (not args) to fragment, view and join point, passes them
 * to NineLotteryFragment2.onClick and returns null.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

class NineLotteryFragment2ClickInvoker(
		 argValues: Array<Any>
) : InvocationChain(argValues) {

	override fun proceed(args: Array<Any>): Any? {
		NineLotteryFragment2.onClick(
				 arguments[0] as NineLotteryFragment2,  arguments[1] as View,  arguments[2] as JoinPoint
        )
		return null
    }
}
