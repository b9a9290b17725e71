/*
 * Forwards taps on the floating widget to the HomeStepView's StepListener through onFloatClick.
 * onClick routes the call through AspectExecutor with a join point built from a static part that
 * is created once when the class loads. The argument array {listener, view, join point} matches
 * onClickBody's parameter order.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

class FloatingWidgetClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;
    final HomeStepView homeStepView;

    static {
        initStaticPart();
    }

    FloatingWidgetClickListener(HomeStepView homeStepView) {
        this.homeStepView = homeStepView;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeStepView.java", FloatingWidgetClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$3",
                        "android.view.View", "v", "", "void"), 388);
    }

    static final void onClickBody(FloatingWidgetClickListener listener, View v, JoinPoint joinPoint) {

        // callback comes from the HomeStepView constructor and may be null; in that case the tap
        // does nothing.
        if (listener.homeStepView.callback != null) {
            listener.homeStepView.callback.onFloatClick();
        }
    }

    // The click body runs through the aspect, which decides whether it proceeds
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        AspectExecutor executor = AspectExecutor.aspectOf();
        Object[] args = {this, v, joinPoint};
        executor.execute(new RewardAdOtherClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

}
