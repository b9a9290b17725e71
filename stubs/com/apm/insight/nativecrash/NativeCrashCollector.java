// Stands in for APM Insight's native crash collector (com.apm.insight.nativecrash): no native part loads here.
package com.apm.insight.nativecrash;

public class NativeCrashCollector {
    /** The native collector's id; 0 while none is loaded. */
    public static int ದ() {
        return 0;
    }
}
