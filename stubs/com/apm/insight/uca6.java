// Stands in for APM Insight's app-parameters callback (com.apm.insight, scrambled name kept).
package com.apm.insight;

import java.util.List;
import java.util.Map;

public interface uca6 {
    String getDeviceId();

    Map<String, Object> getCommonParams();

    /** Patch info lines. */
    List<String> ₰();

    /** Plugin versions by name. */
    Map<String, Integer> ದ();

    long getUserId();
}
