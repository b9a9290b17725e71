// Stand-in for OkGo (com.lzy.okgo.OkGo, not served): hands requests to the served OkHttp.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/** The shared client and the main-thread delivery of OkGo, on OkHttp. */
public final class OkGo {
    private static volatile OkGo instance;

    private final OkHttpClient client = new OkHttpClient();
    private Handler delivery;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Posts to the main thread. */
    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }
}
