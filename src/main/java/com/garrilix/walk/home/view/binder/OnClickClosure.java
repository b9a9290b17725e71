/*
 * Wraps a click for InvocationChain: proceed unpacks the holder, view and JoinPoint stored at
 * construction and runs BannerClickListener.handleClick with them, returning null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class OnClickClosure extends InvocationChain {

    public OnClickClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] arguments) {
        BannerClickListener.handleClick((BannerClickListener) this.arguments[0], (View) this.arguments[1], (JoinPoint) this.arguments[2]);
        return null;
    }
}
