/*
 * Adapts a stored argument array into a call to
 * MainImageViewBinder.MainImageViewHolder.handleClick, to run as a click action.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class ClickDispatchAction extends InvocationChain {

    public ClickDispatchAction(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] methodParams = this.arguments;
        // Reads the array captured at construction, not the proceed parameter, so indices 0 to 2
        // must be holder, view and join point.
        MainImageViewBinder.MainImageViewHolder.handleClick((MainImageViewBinder.MainImageViewHolder) methodParams[0], (View) methodParams[1], (JoinPoint) methodParams[2]);
        return null;
    }

}
