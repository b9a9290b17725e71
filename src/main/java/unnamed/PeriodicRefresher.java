/*
 * Repeatedly calls refresh on a target. The first tick is posted 5 seconds after construction, and
 * each tick then reposts itself every 500 ms. Each tick also records its time in a static field
 * that all instances share.
 */
package unnamed;

import android.os.SystemClock;

public class PeriodicRefresher {
    private final RefreshTarget target;
    private boolean stopped = false;

    private static long lastTickMillis;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) return;
            target.refresh();
            lastTickMillis = SystemClock.uptimeMillis();
            DebugConfig.refresh();
            NpthThreadHolder.getInstance().postDelayed(tickTask, 500);
            TrackInfoStore.recordTrack(lastTickMillis);
        }
    };

    PeriodicRefresher(RefreshTarget target) {
        this.target = target;
        NpthThreadHolder.getInstance().postDelayed(tickTask, 5000);
    }

    public void reschedule() {
        if (stopped) return;
        NpthThreadHolder.getInstance().postDelayed(tickTask, 5000);
    }
}
