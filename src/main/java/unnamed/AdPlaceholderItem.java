package unnamed;

import android.os.Bundle;

/** Tracks the time played since the last report, for the sender's "play_session" event. */
public class AdPlaceholderItem {
    private long since = System.currentTimeMillis();

    /**
     * The played time since the last report, once at least {@code minDuration} ms have passed, and
     * starts the next span; null before.
     */
    public Bundle createBundle(long now, long minDuration) {
        long duration = now - since;
        if (duration < minDuration) {
            return null;
        }
        since = now;
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration);
        return bundle;
    }
}
