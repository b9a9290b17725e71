/*
 * Closure that unpacks its stored listener, view and join point and passes them to
 * EmptyViewClickListener.onClickBody, returning null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class PageClickInvoker extends InvocationChain {

    public PageClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] callArgs) {
        Object[] args = this.arguments;
        EmptyViewClickListener.onClickBody((EmptyViewClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
