// Stands in for the APM Insight AppLog (com.apm.applog): keeps received events locally, sends nothing.
package com.apm.applog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLog {
    private static final Map<String, AppLog> INSTANCES = new HashMap<>();
    private static final List<Object> RECEIVED = new ArrayList<>();
    private static Object netClient;
    private static boolean encryptAndCompress;

    private boolean rangersEventVerifyEnable;

    public static synchronized AppLog getInstance(String id) {
        AppLog log = INSTANCES.get(id);
        if (log == null) {
            log = new AppLog();
            INSTANCES.put(id, log);
        }
        return log;
    }

    /** Events handed to the log, in order. */
    public static synchronized void receive(Object event) {
        RECEIVED.add(event);
    }

    public static Object getNetClient() {
        return netClient;
    }

    public static boolean getEncryptAndCompress() {
        return encryptAndCompress;
    }

    /** The device id; none is registered here. */
    public String getDid() {
        return "";
    }

    public void setRangersEventVerifyEnable(boolean enable, String cookie) {
        rangersEventVerifyEnable = enable;
    }
}
