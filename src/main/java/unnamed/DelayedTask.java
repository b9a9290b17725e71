/*
 * Runnable base that posts itself to a Handler: delayed when the delay is positive, at once
 * otherwise. schedule uses the delay fixed at construction, while scheduleWithDelay takes one per
 * call. The interval is only stored and exposed.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    private final long delay;
    private final long interval;
    private Handler handler;

    DelayedTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    void schedule() {
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }

    long getInterval() {
        return interval;
    }

    long getDelay() {
        return delay;
    }

    void scheduleWithDelay(long delay) {
        // Zero or negative delays post immediately rather than being rejected.
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }
}
