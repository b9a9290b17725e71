/*
 * An invocation step that passes a stored click to the wrapper's static click advice and returns
 * null.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ViewClickTask extends InvocationChain {
    public ViewClickTask(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] args) {
        // Uses the stored arguments rather than args, in the order wrapper, view, join point.
        ClickListenerWrapper.onClickAdvice((ClickListenerWrapper) arguments[0], (View) arguments[1],
                (JoinPoint) arguments[2]);
        return null;
    }
}
