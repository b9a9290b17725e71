// Stands in for the APM Insight AppLog (com.apm.applog): keeps received events locally until the
// app's event sender takes them, sends nothing itself; no header callback is registered. Its device id is one per
// install, kept with the app's data (the device registration it stands for cannot be had).
package com.apm.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import ca.da.ca.JsonCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    /** The instance of the app. */
    public static AppLog getInstance(Context context) {
        return getInstance(context.getPackageName());
    }

    public static JsonCallback getHeaderCustomCallback() {
        return null;
    }

    /** Takes out the events received so far, in order. */
    public static synchronized List<Object> takeReceived() {
        List<Object> events = new ArrayList<>(RECEIVED);
        RECEIVED.clear();
        return events;
    }

    /** Keeps the event as {"event": name, "params": {...}}. */
    public void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        try {
            JSONObject values = new JSONObject();
            for (String key : params.keySet()) {
                values.put(key, JSONObject.wrap(params.get(key)));
            }
            receive(json.put("event", event).put("params", values));
        } catch (Exception ignored) {
        }
    }

    /** Events are kept until taken; nothing to write out. */
    public void flush() {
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

    /** The device id that registering the install would give: made at the first ask and kept with the app's data. */
    public String getDid() {
        Context context = com.apm.insight.u100f.ష();
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences("applog_device", Context.MODE_PRIVATE);
        String did = prefs.getString("did", "");
        if (did.isEmpty()) {
            did = Long.toString(UUID.randomUUID().getMostSignificantBits() >>> 1);
            prefs.edit().putString("did", did).apply();
        }
        return did;
    }

    public void setRangersEventVerifyEnable(boolean enable, String cookie) {
        rangersEventVerifyEnable = enable;
    }
}
