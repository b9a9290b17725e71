/*
 * Closure handed to the click aspect for the feature item holder; proceed ignores args and calls
 * handleItemClick with the holder, view and join point captured at construction.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class HomeMeFeatureClickProxy extends InvocationChain {

    public HomeMeFeatureClickProxy(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        HomeMeFeatureItemViewBinder.ViewHolder.handleItemClick((HomeMeFeatureItemViewBinder.ViewHolder) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
