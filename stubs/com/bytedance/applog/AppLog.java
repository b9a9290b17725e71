// Stands in for ByteDance AppLog (com.bytedance.applog): holds observers; no device id server is reached, so ids stay empty.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLog {
    private static final List<IDataObserver> DATA_OBSERVERS = new CopyOnWriteArrayList<>();
    private static IOaidObserver oaidObserver;

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void addDataObserver(IDataObserver observer) {
        DATA_OBSERVERS.add(observer);
    }

    public static void removeDataObserver(IDataObserver observer) {
        DATA_OBSERVERS.remove(observer);
    }

    public static String getDid() {
        return "";
    }

    /** The request header; none before a device id is registered. */
    public static JSONObject getHeader() {
        return null;
    }
}
