package com.garrilix.walk.home.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of NewHomeImageViewListAdapter.ViewHolder's click: runs onClickBody with the captured holder, view and join point.
 */
public class ItemClickClosure extends InvocationChain {

    public ItemClickClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        NewHomeImageViewListAdapter.ViewHolder.onClickBody((NewHomeImageViewListAdapter.ViewHolder) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
