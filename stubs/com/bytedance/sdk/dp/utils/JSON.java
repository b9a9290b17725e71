// Stand-in for the content SDK's utils.JSON: null-safe helpers over org.json.
package com.bytedance.sdk.dp.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSON {
    private JSON() {
    }

    /** Parses a JSON object; an empty object when the text is empty or bad. */
    public static JSONObject build(String json) {
        try {
            return json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static JSONArray buildArr() {
        return new JSONArray();
    }

    public static JSONArray buildArr(String json) {
        try {
            return json == null || json.isEmpty() ? new JSONArray() : new JSONArray(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static String getString(JSONObject o, String key) {
        return getString(o, key, "");
    }

    public static String getString(JSONObject o, String key, String def) {
        return o == null || o.isNull(key) ? def : o.optString(key, def);
    }

    public static int getInt(JSONObject o, String key) {
        return getInt(o, key, 0);
    }

    public static int getInt(JSONObject o, String key, int def) {
        return o == null ? def : o.optInt(key, def);
    }

    public static long getLong(JSONObject o, String key) {
        return getLong(o, key, 0L);
    }

    public static long getLong(JSONObject o, String key, long def) {
        return o == null ? def : o.optLong(key, def);
    }

    public static boolean getBoolean(JSONObject o, String key) {
        return getBoolean(o, key, false);
    }

    public static boolean getBoolean(JSONObject o, String key, boolean def) {
        return o == null ? def : o.optBoolean(key, def);
    }

    public static JSONObject getJsonObject(JSONObject o, String key) {
        return o == null ? null : o.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject o, String key) {
        return o == null ? null : o.optJSONArray(key);
    }

    public static Object getObject(JSONObject o, String key) {
        return o == null ? null : o.opt(key);
    }
}
