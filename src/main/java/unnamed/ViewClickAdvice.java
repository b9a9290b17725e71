package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ViewClickAdvice extends InvocationChain {
    public ViewClickAdvice(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object proceed(Object[] transformed) {
        // Uses the arguments captured at construction, not the passed array.
        Object[] args = state;
        // Arguments must be, in order, ClickTracker, View and JoinPoint, or the casts throw; the
        // method always returns null.
        ClickTracker.track((ClickTracker) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
