// Stand-in for the content SDK's utils.CountFormatter: counts ("1.2万"), durations ("03:05") and short texts.
package com.bytedance.sdk.dp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CountFormatter {
    private CountFormatter() {
    }

    /** Counts under 10000 as they are, else in units of 万 with {@code scale} decimals. */
    public static String format(long count, int scale) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        BigDecimal v = new BigDecimal(count).divide(new BigDecimal(10000), scale, RoundingMode.DOWN).stripTrailingZeros();
        return v.toPlainString() + "万";
    }

    public static String formatCount(long count, int scale) {
        return format(count, scale);
    }

    /** Seconds as mm:ss (h:mm:ss from an hour on). */
    public static String formatDuration(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    /** Cuts the text to {@code max} characters with "..." at the end. */
    public static String ellipsize(String text, int max) {
        if (text == null || text.length() <= max) return text;
        return text.substring(0, max) + "...";
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
