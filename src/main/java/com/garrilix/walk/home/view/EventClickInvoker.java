/*
 * Wraps three stored entries for the invocation chain; proceed ignores args, casts them back,
 * calls the static click method, returns null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Forwards to RefreshClickListener.performClick with stored arguments: target, view, join point.
 */
public class EventClickInvoker extends InvocationChain {
    public EventClickInvoker(Object[] attachedArgs) {
        super(attachedArgs);
    }

    @Override
    public Object proceed(Object[] args) {
        // Casts throw ClassCastException unless the entries are target, view, join point in order.
        RefreshClickListener.performClick((RefreshClickListener) arguments[0],(View) arguments[1],(JoinPoint)arguments[2]);
        return null;
    }
}
