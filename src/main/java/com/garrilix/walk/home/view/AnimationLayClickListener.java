/*
 * Opens CashRedEnvelopeActivity when the home page's animation layout is tapped, starting it from
 * the owning HomeStepView's activity. onClick does not run the body itself. It builds a join point
 * from the shared static part, packs the listener, view and join point into an array in the same
 * order as onClickBody's parameters, and hands a closure over them to AspectExecutor. The static
 * part is created once in the class initializer, so every click reuses it.
 */
package com.garrilix.walk.home.view;

import android.content.Intent;
import android.view.View;

import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

class AnimationLayClickListener implements View.OnClickListener {

    /**
     * Describes the execution of onClick(View) for the join point. initStaticPart builds it once
     * when the class is loaded, and makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart staticPart;
    final HomeStepView homeStepView;

    static {
        initStaticPart();
    }

    AnimationLayClickListener(HomeStepView homeStepView) {
        this.homeStepView = homeStepView;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeStepView.java", AnimationLayClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$4",
                        "android.view.View", "v", "", "void"), 396);
    }

    static final void onClickBody(AnimationLayClickListener listener, View v, JoinPoint joinPoint) {
        // Without an activity there is no context for the Intent or for startActivity, so the tap
        // is ignored.
        if (listener.homeStepView.activity == null) {
            return;
        }
        Intent intent = new Intent(listener.homeStepView.activity, CashRedEnvelopeActivity.class);
        listener.homeStepView.activity.startActivity(intent);

    }

    // The click body runs through the aspect, which decides whether it proceeds
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        AspectExecutor executor = AspectExecutor.aspectOf();
        Object[] args = {this, v, joinPoint};
        executor.execute(new DpRewardAdClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

}
