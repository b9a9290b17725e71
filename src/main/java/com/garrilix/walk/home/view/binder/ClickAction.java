package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of VideoTaskItemViewBinder.VideoTaskViewHolder's click: runs handleClick with the captured holder, view and join point.
 */
public class ClickAction extends InvocationChain {

    public ClickAction(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        VideoTaskItemViewBinder.VideoTaskViewHolder.handleClick((VideoTaskItemViewBinder.VideoTaskViewHolder) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
