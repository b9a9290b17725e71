/*
 * Wraps the three stored entries for the invocation chain; proceed ignores its own args parameter,
 * casts the entries back and returns null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Forwards to FloatingWidgetClickListener.onClickBody with stored arguments: target, view, join point.
 */
public class RewardAdOtherClickInvoker extends InvocationChain {
    public RewardAdOtherClickInvoker(Object[] attachedArgs) {
        super(attachedArgs);
    }

    @Override
    public Object proceed(Object[] args) {
        // Casts throw ClassCastException unless the stored array holds target, view and join point
        // in that order.
        FloatingWidgetClickListener.onClickBody((FloatingWidgetClickListener) arguments[0],(View) arguments[1],(JoinPoint)arguments[2]);
        return null;
    }
}
