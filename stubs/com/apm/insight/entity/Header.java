// Stands in for APM Insight's crash header (com.apm.insight.entity): app and device facts as JSON.
package com.apm.insight.entity;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class Header {
    private final JSONObject json = new JSONObject();
    private final Context context;

    private Header(Context context) {
        this.context = context;
    }

    /** A header for the given context. */
    public static Header ದ(Context context) {
        Header header = new Header(context);
        header.put("package", context != null ? context.getPackageName() : null);
        return header;
    }

    /** Adds the device facts. */
    public static Header ᴟ(Header header) {
        if (header != null) {
            header.put("os", "Android");
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
        }
        return header;
    }

    /** Adds the manufacturer. */
    public static Header ଘ(Header header) {
        if (header != null) {
            header.put("device_brand", Build.BRAND);
        }
        return header;
    }

    /** Adds the time of building. */
    public Header ဏ() {
        put("header_time", System.currentTimeMillis());
        return this;
    }

    /** Adds the process name. */
    public Header ᝥ() {
        put("process", context != null ? context.getApplicationInfo().processName : null);
        return this;
    }

    /** Adds the locale. */
    public Header ឮ() {
        put("language", java.util.Locale.getDefault().toString());
        return this;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public JSONObject toJson() {
        return json;
    }
}
