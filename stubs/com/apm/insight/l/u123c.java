// Stands in for APM Insight's log-file locator (com.apm.insight.l, scrambled name kept).
package com.apm.insight.l;

import com.apm.insight.u100f;

import java.io.File;

public class u123c {
    /** The log file of this type for the window from start to end, under the SDK's directory. */
    public static File ದ(String type, int start, int end) {
        return new File(u1765.ᱣ(u100f.ష()), "apminsight/alog/" + type + "_" + start + "_" + end + ".log");
    }
}
