/*
 * Turns a stored argument array into a call to HomeSingleImageItemViewBinder's holder handleClick,
 * so the click logic can run as a separate action object.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class HomeSingleImageClickAction extends InvocationChain {

    public HomeSingleImageClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] methodParams = this.arguments;
        // Uses the array given to the constructor and ignores the proceed parameter, so the casts
        // depend on the order fixed in onClick.
        HomeSingleImageItemViewBinder.HomeSingleImageViewHolder.handleClick(
                (HomeSingleImageItemViewBinder.HomeSingleImageViewHolder) methodParams[0],
                (View) methodParams[1],
                (JoinPoint) methodParams[2]);
        return null;
    }
}
