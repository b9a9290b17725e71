package com.garrilix.walk.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of ShowSignGoldDialogFragment's click: runs handleClick with the captured fragment, view and join point.
 */
public class ClickAdvice extends InvocationChain {

    public ClickAdvice(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        ShowSignGoldDialogFragment.handleClick((ShowSignGoldDialogFragment) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
