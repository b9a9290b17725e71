// Stands in for APM Insight's IO helper (com.apm.insight.l, scrambled name kept).
package com.apm.insight.l;

import java.io.Closeable;
import java.io.IOException;

public class u16f1 {
    /** Closes quietly; null is allowed. */
    public static void ದ(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
