package com.garrilix.common;

import com.zzxy.httplibrary.RetrofitClient;

/**
 * Base address of the app's H5 pages: the setting {@value #H5_BASE_PROPERTY} (system property),
 * else the {@code h5/} folder of the app's server.
 */
public final class H5Config {
    /** Setting: base URL of the H5 pages. */
    public static final String H5_BASE_PROPERTY = "walk.h5.base";

    public static final String BASE_URL = System.getProperty(H5_BASE_PROPERTY, RetrofitClient.readBaseUrl() + "h5/");

    private H5Config() {
    }
}
