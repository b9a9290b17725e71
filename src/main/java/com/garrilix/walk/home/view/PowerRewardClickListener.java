/*
 * Click handler for the uncharge view in BatteryView. Each click builds an AspectJ join point from
 * a shared static part, packs the listener, the view and the join point into a
 * PowerRewardClickInvoker and passes it to AspectExecutor.execute. The static postPowerRewardClick
 * posts an EventTaskClick tagged "power_reward_btn" on the default EventBus.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.bean.walk.EventTaskClick;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

class PowerRewardClickListener implements View.OnClickListener {
    static final void postPowerRewardClick(PowerRewardClickListener listener, View view, JoinPoint joinPoint) {
        EventBus.getDefault().post(new EventTaskClick("power_reward_btn"));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BatteryView.java", PowerRewardClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.BatteryView$2", "android.view.View", "v", "", "void"), 102);
    }

    PowerRewardClickListener(BatteryView batteryView) {
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectExecutor aspect = AspectExecutor.aspectOf();
        Object[] array = {this, v, joinPoint};
        aspect.execute(new PowerRewardClickInvoker(array).linkClosureAndJoinPoint(69648));
    }
}
