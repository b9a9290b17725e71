/*
 * Schedules NamedRunnable tasks either on a Handler tied to the main Looper or through
 * DelayedTaskExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper {
    /**
     * Created when the class first loads, so the main Looper must already exist; delays passed to
     * this handler are in milliseconds.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(NamedRunnable r){
        DelayedTaskExecutor.execute2(r);
    }

    public static void postDelayed(NamedRunnable r, long delay){
        if(mainHandler == null) return;
        mainHandler.postDelayed(r, delay);
    }

    public static void post(NamedRunnable r){
        if(mainHandler == null) return;
        mainHandler.post(r);
    }

    /**
     * Delayed background work goes through DelayedTaskExecutor, not the main-thread handler.
     */
    public static void postDelayedInBackground(NamedRunnable r, long delay){
        DelayedTaskExecutor.postDelayed(r, delay);
    }

}
