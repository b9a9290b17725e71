package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Wraps one click so the whole call can be handed over and run later as a unit.
 */
public class HorizontalImageClickAction extends InvocationChain {

    public HorizontalImageClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        // the arguments captured at construction are used, not the ones passed in
        Object[] captured = state;
        // Slot order must match the array built in ViewHolder.onClick: holder, clicked view, join
        // point.
        HorizontalImageViewBinder.ViewHolder.handleClick((HorizontalImageViewBinder.ViewHolder) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
