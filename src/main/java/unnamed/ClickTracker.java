package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A binding's click listener: hands the click, through the click aspect, back to the binding's
 * {@link Listener} with the source id given here.
 */
public final class ClickTracker implements View.OnClickListener {
    final Listener listener;
    final int sourceId;
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        Factory factory = new Factory("OnClickListener.java", ClickTracker.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "unnamed.ClickTracker", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    public ClickTracker(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    static final void track(ClickTracker tracker, View view, JoinPoint joinPoint) {
        tracker.listener._internalCallbackOnClick(tracker.sourceId, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        AspectExecutor.aspectOf().execute(new ViewClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
