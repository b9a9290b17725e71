/*
 * Closure that unpacks its stored listener, clicked view and join point and forwards them to
 * PowerRewardClickListener.postPowerRewardClick, returning null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class PowerRewardClickInvoker extends InvocationChain {

    public PowerRewardClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] callArgs) {
        Object[] args = this.arguments;
        PowerRewardClickListener.postPowerRewardClick((PowerRewardClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
