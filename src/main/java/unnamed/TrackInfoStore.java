/*
 * Keeps per-day track entries under apminsight/TrackInfo/<day>/ in the directory from
 * u1765.ᱣ(u100f.ష()), where day counts whole days since the epoch. recordTrack hands the current
 * time to ub18.ᛱ at most once every 30 seconds, readTrackInfo looks up a named entry for any day,
 * and trimOldTracks keeps only five day directories.
 */
package unnamed;

import com.apm.insight.l.u1765;
import com.apm.insight.l.ub18;
import com.apm.insight.u100f;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class TrackInfoStore {
    /**
     * Starting at -30000 lets the first call with a time of zero or more pass the 30-second check.
     */
    private static long lastWriteTime = -30000L;
    private static File trackDir;

    public static String readTrackInfo(long when, String name) {
        try {
            // Example: when = 3*86400000 + 5 gives day 3. Any failure returns the exception
            // message instead of content.
            return ub18.ᴠ(new File(u1765.ᱣ(u100f.ష()),
                    "apminsight/TrackInfo/" + (((when - when % 86400000L)/86400000L) + "/" + name)));
        } catch (Throwable e) {
            return e.getMessage();
        }
    }

    private static File getTrackDir() {
        // Cached on first use, so later writes keep going to that first day's directory even after
        // the day changes.
        if (trackDir == null) {
            long when = System.currentTimeMillis();
            trackDir = new File(u1765.ᱣ(u100f.ష()),
                    "apminsight/TrackInfo/" + (((when - when % 86400000L)/86400000L) + "/" + u100f
                            .ଘ()));
        }
        return trackDir;
    }

    public static void recordTrack(long now) {
        if (now - lastWriteTime < 30 * 1000) {
            return;
        }
        lastWriteTime = now;
        try {
            ub18.ᛱ(getTrackDir(), String.valueOf(System.currentTimeMillis()), false);
        } catch (IOException e) {
            // ignore
        }
    }

    public static void trimOldTracks() {
        File parent = new File(u1765.ᱣ(u100f.ష()),
                "apminsight/TrackInfo/");
        String[] names = parent.list();
        if (names == null) return;
        int limit = 5;
        if (names.length > limit) {
            // Names sort as strings, and all but the last five are passed to ub18.₤.
            Arrays.sort(names);
            for (int i = 0; i < names.length - limit; i++) {
                ub18.₤(new File(parent, names[i]));
            }
        }
    }
}
