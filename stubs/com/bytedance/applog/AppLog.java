// Stands in for ByteDance AppLog (com.bytedance.applog): holds the OAID observer; no device here reports an OAID.
package com.bytedance.applog;

public class AppLog {
    private static IOaidObserver oaidObserver;

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static IOaidObserver getOaidObserver() {
        return oaidObserver;
    }
}
