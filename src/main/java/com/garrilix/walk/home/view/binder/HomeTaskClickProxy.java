/*
 * Closure handed to the click aspect for the task item holder; proceed ignores args and casts the
 * captured holder, view and join point into handleItemClick.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class HomeTaskClickProxy extends InvocationChain {

    public HomeTaskClickProxy(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        HomeTaskItemViewBinder.ViewHolder.handleItemClick((HomeTaskItemViewBinder.ViewHolder) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
