/*
 * Closure handed to the click aspect for the user info holder; proceed ignores args and passes the
 * captured holder, view and join point to handleClick.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class MeUserInfoClickProxy extends InvocationChain {

    public MeUserInfoClickProxy(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        MeUserInfoItemViewBinder.MeUserInfoViewHolder.handleClick((MeUserInfoItemViewBinder.MeUserInfoViewHolder) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
