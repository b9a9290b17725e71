// Stand-in for the content SDK's utils.IOUtil: closes streams, ignoring errors.
package com.bytedance.sdk.dp.utils;

import java.io.Closeable;

public final class IOUtil {
    private IOUtil() {
    }

    public static void closeIOQuietly(Closeable... items) {
        if (items == null) return;
        for (Closeable c : items) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
