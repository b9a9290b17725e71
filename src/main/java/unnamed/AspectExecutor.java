package unnamed;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The click aspect the woven onClick methods hand their closure to: it runs the click unless the
 * same view was clicked less than {@link #CLICK_INTERVAL_MS} before, so a double tap acts once.
 */
public final class AspectExecutor {

    static final long CLICK_INTERVAL_MS = 700;

    private static final AspectExecutor INSTANCE = new AspectExecutor();

    private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private AspectExecutor() {
    }

    public static AspectExecutor aspectOf() {
        return INSTANCE;
    }

    /**
     * Around advice of a click: proceeds to the click body, or drops the click when the view was
     * clicked within the interval. A click without a view argument always proceeds.
     */
    public Object execute(ProceedingJoinPoint joinPoint) {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view != null) {
            long now = SystemClock.uptimeMillis();
            synchronized (lastClickTimes) {
                Long last = lastClickTimes.get(view);
                if (last != null && now - last < CLICK_INTERVAL_MS) {
                    return null;
                }
                lastClickTimes.put(view, now);
            }
        }
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
