/*
 * Click handler for the charge text in BatteryView. Each click builds an AspectJ join point from a
 * shared static part, packs the listener, the view and the join point into a
 * ChargeTextClickInvoker and passes it to AspectExecutor.execute. The static postTaskClick posts
 * an EventTaskClick tagged "yjsd" on the default EventBus.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.bean.walk.EventTaskClick;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

class ChargeTextClickListener implements View.OnClickListener {
    static final void postTaskClick(ChargeTextClickListener listener, View view, JoinPoint joinPoint) {
        EventBus.getDefault().post(new EventTaskClick("yjsd"));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BatteryView.java", ChargeTextClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.BatteryView$1", "android.view.View", "v", "", "void"), 96);
    }

    ChargeTextClickListener(BatteryView batteryView) {
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectExecutor aspect = AspectExecutor.aspectOf();
        Object[] array = {this, v, joinPoint};
        aspect.execute(new ChargeTextClickInvoker(array).linkClosureAndJoinPoint(69648));
    }
}
