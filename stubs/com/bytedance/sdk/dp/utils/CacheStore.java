// Stand-in for the content SDK's utils.CacheStore: the news cache store (same store as SpHelper).
package com.bytedance.sdk.dp.utils;

public final class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();

    public static CacheStore getInstance() { return INSTANCE; }

    public String getString(String key) { return SpHelper.getInstance().getString(key); }

    public void put(String key, String value) { SpHelper.getInstance().put(key, value); }
}
