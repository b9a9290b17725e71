/*
 * Hands a stored click back to the ATMTaskItemViewBinder view holder's click handler, reading the
 * holder, view and join point from the inherited state array in that order; the args passed to
 * proceed are ignored and it returns null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class ClickJoinPointInvoker extends InvocationChain {

    public ClickJoinPointInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        ATMTaskItemViewBinder.ATMTaskViewHolder.handleClick((ATMTaskItemViewBinder.ATMTaskViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
