/*
 * Turns a stored argument array into a call to NewHomeTaskItemViewBinder's TaskViewHolder
 * handleClick, so the click logic runs as an action object.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvocationChain;

public class NewHomeTaskClickAction extends InvocationChain {

    public NewHomeTaskClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] methodParams = this.arguments;
        // Reads the constructor's array rather than the proceed parameter; the three casts rely on
        // holder, view, join point order.
        NewHomeTaskItemViewBinder.TaskViewHolder.handleClick(
                (NewHomeTaskItemViewBinder.TaskViewHolder) methodParams[0],
                (View) methodParams[1],
                (JoinPoint) methodParams[2]);
        return null;
    }
}
