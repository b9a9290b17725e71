package com.garrilix.walk.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of NewWithDrawDataActivity.BackClickListener's click: runs onClickAdvice with the captured listener, view and join point.
 */
public class BackClickClosure extends InvocationChain {

    public BackClickClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        NewWithDrawDataActivity.BackClickListener.onClickAdvice((NewWithDrawDataActivity.BackClickListener) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
