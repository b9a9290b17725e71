package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtil;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickAspect;
import unnamed.JoinPointFactory;

/**
 * Click listener for the empty view; taps go through ClickAspect before HomeMeView refreshes.
 */
class RefreshClickListener implements View.OnClickListener {

    final HomeMeView homeMeView;

    RefreshClickListener(HomeMeView homeMeView) {
        this.homeMeView = homeMeView;
    }

    //普通点击事件，交给切面处理
    @Override
    public void onClick(View v) {
        // joinPoint is set by the static initializer, so it exists before the first click.
        JoinPoint clickJoinPoint = JoinPointFactory.makeJoinPoint(RefreshClickListener.joinPoint, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, v, clickJoinPoint};
        aspect.aroundClick(new RefreshClickInvoker(args).linkJoinPoint(69648));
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
        JoinPointFactory factory = new JoinPointFactory("HomeMeView.java", RefreshClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeSignature("1", "onClick",
                        "com.garrilix.walk.home.view.HomeMeView$1",
                        "android.view.View", "v", "", "void"), 0x89);
    }

    static {
        //类加载时初始化joinPoint
        initJoinPoints();
    }

}
