// Stand-in for the content SDK's utils.SPUtils: a named SharedPreferences store.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SPUtils {
    private static final Map<String, SPUtils> STORES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = InnerManager.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils s = STORES.get(name);
        if (s == null) {
            s = new SPUtils(name);
            STORES.put(name, s);
        }
        return s;
    }

    public SharedPreferences.Editor edit() { return sp.edit(); }
    public void put(String key, String value) { sp.edit().putString(key, value).apply(); }
    public void put(String key, int value) { sp.edit().putInt(key, value).apply(); }
    public void put(String key, long value) { sp.edit().putLong(key, value).apply(); }
    public void put(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }
    public String getString(String key) { return sp.getString(key, ""); }
    public String getString(String key, String def) { return sp.getString(key, def); }
    public int getInt(String key) { return sp.getInt(key, -1); }
    public int getInt(String key, int def) { return sp.getInt(key, def); }
    public long getLong(String key) { return sp.getLong(key, -1L); }
    public long getLong(String key, long def) { return sp.getLong(key, def); }
    public boolean getBoolean(String key, boolean def) { return sp.getBoolean(key, def); }
    public void remove(String key) { sp.edit().remove(key).apply(); }
    public void clear() { sp.edit().clear().apply(); }
}
