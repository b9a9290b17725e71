/*
 * Closure for the step item holder's clicks; proceed ignores args and calls the captured holder's
 * onClick with the captured view only.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class MainStepClickProxy extends InvocationChain {

    public MainStepClickProxy(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        ((MainStepItemViewBinder.ViewHolder) arguments[0]).onClick((View) arguments[1]);
        return null;
    }
}
