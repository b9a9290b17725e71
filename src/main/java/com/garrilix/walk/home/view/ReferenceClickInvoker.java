/*
 * Closure that unpacks its stored view, clicked view and join point and forwards them to
 * DpRewardView.onClickBody, returning null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class ReferenceClickInvoker extends InvocationChain {

    public ReferenceClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] callArgs) {
        Object[] args = this.arguments;
        DpRewardView.onClickBody((DpRewardView) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
