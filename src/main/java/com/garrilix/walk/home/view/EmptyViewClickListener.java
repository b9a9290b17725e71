/*
 * Asks the owning HomeStepView to reset and reload its page data when the empty view is tapped,
 * but only when ClickUtil.allowClick700 lets the click through. As with the other home listeners,
 * onClick wraps the work in a join point and passes {listener, view, join point} to AspectExecutor
 * instead of calling onClickBody directly. The static part is built once in the class initializer.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtil;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

class EmptyViewClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;
    final HomeStepView homeStepView;

    static {
        initStaticPart();
    }

    EmptyViewClickListener(HomeStepView homeStepView) {
        this.homeStepView = homeStepView;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeStepView.java", EmptyViewClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$2",
                        "android.view.View", "v", "", "void"), 377);
    }

    static final void onClickBody(EmptyViewClickListener listener, View v, JoinPoint joinPoint) {

        // The reload starts only when ClickUtil.allowClick700 returns true; otherwise the tap has
        // no effect.
        if (ClickUtil.allowClick700()) {
            listener.homeStepView.resetAndReload();
        }
    }

    // The click body runs through the aspect, which decides whether it proceeds
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        AspectExecutor executor = AspectExecutor.aspectOf();
        Object[] args = {this, v, joinPoint};
        executor.execute(new PageClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

}
