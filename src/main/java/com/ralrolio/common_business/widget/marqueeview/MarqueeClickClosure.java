package com.ralrolio.common_business.widget.marqueeview;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

/**
 * Holds the click arguments in order: target, view, join point. proceed casts each one to that
 * type.
 */
public class MarqueeClickClosure extends InvocationChain {

    public MarqueeClickClosure(Object[] args) {
        super(args);
    }

    // Runs the original click body with the stored target, view and join point.
    @Override
    public Object proceed(Object[] params) {
        MarqueeView$2.onClick((MarqueeView$2) this.arguments[0], (View) this.arguments[1], (JoinPoint) this.arguments[2]);
        return null;
    }
}
