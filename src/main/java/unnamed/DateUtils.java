/*
 * Formats dates with one SimpleDateFormat per thread, reusing it with whatever pattern the caller
 * asks for. It also renders second counts as mm:ss and tests whether a timestamp falls on the
 * current day in the default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static String DEFAULT_PATTERN = "yyyy-MM-dd";

    private static final ThreadLocal<SimpleDateFormat> sFormatter = new ThreadLocal<SimpleDateFormat>();

    private static StringBuilder sBuilder;

    private static SimpleDateFormat getFormatter(String pattern) {
        SimpleDateFormat sdf = sFormatter.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sFormatter.set(sdf);
        } else {
            // A cached formatter may still carry the pattern from an earlier call, so the
            // requested pattern is applied every time.
            sdf.applyPattern(pattern);
        }
        return sdf;
    }

    /**
     * Minutes are not capped at 60, so 125 gives "02:05" and 3725 gives "62:05".
     */
    public static String formatDuration(int duration) {
        if (sBuilder == null) {
            sBuilder = new StringBuilder();
        } else {
            // The builder is static and reused, so it is emptied before each result is built.
            sBuilder.delete(0, sBuilder.length());
        }
        int min = duration / 60;
        if (min > 0) {
            if (min >= 10) {
                sBuilder.append(min).append(":");
            } else {
                sBuilder.append("0").append(min).append(":");
            }
        } else {
            sBuilder.append("00:");
        }
        int sec = duration % 60;
        if (sec >= 10) {
            sBuilder.append(sec);
        } else {
            sBuilder.append("0").append(sec);
        }
        return sBuilder.toString();
    }

    public static boolean isToday(long time) {
        // Both sides are rendered as day strings, so any two times on the same calendar day match.
        return formatDate(time, DEFAULT_PATTERN).equals(formatDate(System.currentTimeMillis(), DEFAULT_PATTERN));
    }

    public static String formatDate(long time, String pattern) {
        return getFormatter(pattern).format(time);
    }
}
