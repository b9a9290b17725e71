/*
 * Routes empty-view taps through an aspect: onClick builds a join point from the static part,
 * packs listener, view and join point into an EventClickInvoker, and hands it to AspectExecutor.
 * performClick refreshes the HomeMeView only when ClickUtil.allowClick700 allows it. The static
 * part is built once when the class loads, before any click.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtil;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the empty view; taps go through AspectExecutor before HomeMeView refreshes.
 */
class RefreshClickListener implements View.OnClickListener {

    final HomeMeView homeMeView;

    RefreshClickListener(HomeMeView homeMeView) {
        this.homeMeView = homeMeView;
    }

    //普通点击事件，交给切面处理
    @Override
    public void onClick(View v) {
        // Joins the shared static part with this listener as both this and target, and the clicked
        // view as the argument.
        JoinPoint clickJoinPoint = Factory.makeJP(RefreshClickListener.joinPoint, this, this, v);
        AspectExecutor aspect = AspectExecutor.aspectOf();
        Object[] args = {this, v, clickJoinPoint};
        // The array order (listener, view, join point) matches performClick's parameters; 69648 is
        // passed to linkClosureAndJoinPoint as given.
        aspect.execute(new EventClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    //防止重复点击
    static final void performClick(RefreshClickListener wrapper, View v, JoinPoint joinPoint) {
        if (ClickUtil.allowClick700()) {
            wrapper.homeMeView.onRefresh();
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    //初始化joinPoint
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeMeView.java", RefreshClickListener.class);
        // The recorded signature names HomeMeView$1 as the declaring type of onClick, with one
        // View parameter named v and a void return.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garrilix.walk.home.view.HomeMeView$1",
                        "android.view.View", "v", "", "void"), 0x89);
    }

    static {
        //类加载时初始化joinPoint
        initJoinPoints();
    }

}
