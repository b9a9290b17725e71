package com.garrilix.walk.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the back button. Its body finishes the activity.
 */
class NewWithDrawDataActivity$1 implements View.OnClickListener {

	final NewWithDrawDataActivity activity;
	private static JoinPoint.StaticPart clickStaticPart;

	NewWithDrawDataActivity$1(NewWithDrawDataActivity newWithDrawDataActivity) {
		activity = newWithDrawDataActivity;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("NewWithDrawDataActivity.java", NewWithDrawDataActivity$1.class);
		clickStaticPart = factory.makeSJP("method-execution", 
				factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.activity.NewWithDrawDataActivity$1", "android.view.View", "v", "", "void"), 72);
	}

	/**
	 * Click body. It is reached only through the closure that onClick hands to AspectExecutor.
	 */
	static final void onClickAdvice(NewWithDrawDataActivity$1 listener, View view, JoinPoint joinPoint) {
		listener.activity.finish();
	}

	@Override
    public void onClick(View view) {
		// The listener, the view and the join point are packed so AspectExecutor can run code
		// around onClickAdvice.
		JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
		AspectExecutor executor = AspectExecutor.aspectOf();
		Object[] args = { this, view, joinPoint };
		BackClickClosure closure = new BackClickClosure(args);
		executor.execute(closure.linkClosureAndJoinPoint(69648));
	}

	static {
		// The static part is built once, when the class loads, before any click.
		initStaticPart();
	}
}
