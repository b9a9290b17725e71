package com.garrilix.walk.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of WithdrawSelectDialogFragment's click: runs handleClick with the captured fragment, view and join point.
 */
public class SupportCheckTask extends InvocationChain {

    public SupportCheckTask(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        WithdrawSelectDialogFragment.handleClick((WithdrawSelectDialogFragment) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
