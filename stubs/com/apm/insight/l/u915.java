// Stands in for APM Insight's debug switches (com.apm.insight.l, scrambled name kept): none is set.
package com.apm.insight.l;

public class u915 {
    /** Whether the switch with this bit is on. */
    public static boolean ᰐ(int flag) {
        return false;
    }
}
