/*
 * Carries an intercepted onClick call through InvocationChain and runs
 * NineLotteryGoldDialogFragment.handleClick when it proceeds.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class ClickInvoker extends InvocationChain {
    public ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        // The args parameter is ignored. The constructor array is read and cast by position as
        // fragment, view and join point, the order onClick builds it in.
        Object[] arguments = state;
        NineLotteryGoldDialogFragment.handleClick(
                (NineLotteryGoldDialogFragment) arguments[0],
                (View) arguments[1],
                (JoinPoint) arguments[2]
        );
        return null;
    }

}
