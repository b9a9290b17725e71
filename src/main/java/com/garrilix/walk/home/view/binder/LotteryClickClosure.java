package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Closure of HomeFlowLotteryItemViewBinder.FlowLotteryViewHolder's click: runs handleClick with the captured holder, view and join point.
 */
public class LotteryClickClosure extends InvocationChain {

    public LotteryClickClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        HomeFlowLotteryItemViewBinder.FlowLotteryViewHolder.handleClick((HomeFlowLotteryItemViewBinder.FlowLotteryViewHolder) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
