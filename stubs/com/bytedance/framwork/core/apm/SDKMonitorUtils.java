// Stands in for the SDK monitor (com.bytedance.framwork.core.apm): keeps the events locally, sends nothing.
package com.bytedance.framwork.core.apm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDKMonitorUtils {
    private static final Map<String, SDKMonitorUtils> INSTANCES = new HashMap<>();

    private final List<String> events = new ArrayList<>();

    public static synchronized SDKMonitorUtils getInstance(String aid) {
        SDKMonitorUtils monitor = INSTANCES.get(aid);
        if (monitor == null) {
            monitor = new SDKMonitorUtils();
            INSTANCES.put(aid, monitor);
        }
        return monitor;
    }

    public synchronized void monitorEvent(String event, Map<String, String> category, Map<String, Double> metric) {
        events.add(event + " " + category + " " + metric);
    }
}
