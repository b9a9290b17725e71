/*
 * On proceed, casts the stored arguments (not args) to fragment, view and join point, calls
 * NineLotteryFragment1.onClickWrapper and returns null.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvocationChain

class NineLotteryFragment1CallbackInvoker(
		 argValues: Array<Any>
) : InvocationChain(argValues) {

	@Throws(Throwable::class)
	override fun proceed(args: Array<Any>): Any? {
		NineLotteryFragment1.onClickWrapper(
				 arguments[0] as NineLotteryFragment1,  arguments[1] as View,  arguments[2] as JoinPoint
        )
		return null
    }
}
