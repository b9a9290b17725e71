// Stand-in for the content SDK's utils.SpHelper: the news cache store.
package com.bytedance.sdk.dp.utils;

public final class SpHelper {
    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() { return INSTANCE; }

    public String getString(String key) { return SPUtils.getInstance("dpsdk_news_cache").getString(key, null); }

    public void put(String key, String value) { SPUtils.getInstance("dpsdk_news_cache").put(key, value); }
}
