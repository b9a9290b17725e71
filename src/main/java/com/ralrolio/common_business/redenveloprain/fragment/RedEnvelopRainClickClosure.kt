/*
 * Unpacks a stored argument array into a typed call to
 * RedEnvelopRainFragmentItemClickListener.handleItemChildClick, then returns null.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import unnamed.ArgConverter
import unnamed.InvocationChain

class RedEnvelopRainClickClosure(args :Array<Any?>) :InvocationChain(args){
    override fun proceed(args :Array<out Any?>) :Any? {
        val p = this.arguments
        // Reads this.arguments and ignores proceed's args, so the order must stay listener,
        // adapter, view, position, join point.
        RedEnvelopRainFragmentItemClickListener.handleItemChildClick(p[0] as RedEnvelopRainFragmentItemClickListener,
            p[1] as BaseQuickAdapter<*,*>, p[2] as View, ArgConverter.asInt(p[3]), p[4] as JoinPoint
        )
      return null
    }
 }
