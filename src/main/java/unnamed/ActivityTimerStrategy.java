/*
 * Reports false to a listener when a main-thread timer of about three hours runs out, and true
 * each time the app comes back to the foreground after all its activities stopped. A Handler on
 * the main looper holds at most one pending timer message, because scheduling always cancels
 * first. Activity lifecycle callbacks, registered on the application at construction, count
 * started activities to notice leaving and re-entering the foreground. A re-entry restarts the
 * timer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public class ActivityTimerStrategy extends TncDependentTask {
    private Handler timerHandler;
    private int activityCount = 0;
    private boolean inBackground = false;
    private long lastResetTime = System.currentTimeMillis();

    public ActivityTimerStrategy(ITNCDepend depend) {
        super(depend);
        timerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                StrategyLogger.log("TimerStrategy", "timerHandler", "strategy trigger timer false");
                onTimerExpired();
            }
        };
        registerLifecycleCallbacks();
        scheduleTimer();
    }

    /**
     * 安排一个新的计时器。
     */
    private void scheduleTimer() {
        cancelTimer();
        // 10,801,000 ms is one second past the 10,800,000 ms (three hour) threshold in
        // onTimerExpired, so the first expiry after construction passes that check; the message
        // code 1 is never read.
        timerHandler.sendEmptyMessageDelayed(1, 10801000L);
    }

    /**
     * 当计时器到期时调用的方法。
     */
    private void onTimerExpired() {
        // If this check fails nothing is rescheduled, so timer notifications stop until the next
        // foreground re-entry.
        if (System.currentTimeMillis() - lastResetTime >= 10800000L) {
            notifyListener(false);
            scheduleTimer(); // 安排下一个计时器
        }
    }

    /**
     * 当应用重新进入前台时调用的方法。
     */
    private void onAppReenter() {
        StrategyLogger.log("TimerStrategy", "appReenter", "strategy trigger focus true");
        cancelTimer();
        notifyListener(true);
        scheduleTimer(); // 安排下一个计时器
    }


    /**
     * 取消当前计时器。
     */
    private void cancelTimer() {
        // Null removes every message and callback queued on this handler.
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 注册Activity生命周期回调方法。
     */
    private void registerLifecycleCallbacks() {
        Application application = (Application) depend.getContext().getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) { }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Counting starts and stops means moving between the app's own activities keeps
                // the count above zero, because the next activity starts before the previous one
                // stops.
                if (inBackground) {
                    onAppReenter();
                    inBackground = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                inBackground = activityCount == 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
    }
}
