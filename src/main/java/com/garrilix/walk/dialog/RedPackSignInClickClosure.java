package com.garrilix.walk.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of NewRedPackSignInDialogFragment's click: runs handleClick with the captured fragment, view and join point.
 */
public class RedPackSignInClickClosure extends InvocationChain {

    public RedPackSignInClickClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        NewRedPackSignInDialogFragment.handleClick((NewRedPackSignInDialogFragment) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
