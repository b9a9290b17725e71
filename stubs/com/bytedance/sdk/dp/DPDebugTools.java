// Stand-in for the content SDK's debug switches (com.bytedance.sdk.dp.DPDebugTools), read by reflection.
package com.bytedance.sdk.dp;

/**
 * Debug switches that {@code unnamed.DebugViewHelper.DebugFlags} reads. {@code sHost} is the
 * content server's base URL, from the setting {@code walk.content.base} (default: this machine),
 * so the content client never calls the SDK's own host.
 */
public final class DPDebugTools {
    /** Setting: base URL of the content server (no trailing slash; paths are appended). */
    public static final String CONTENT_BASE_PROPERTY = "walk.content.base";

    public static String sHost = stripSlash(System.getProperty(CONTENT_BASE_PROPERTY, "http://127.0.0.1:18081"));
    public static Boolean sApiEncrypt = Boolean.TRUE;
    public static Boolean sApplogPrint = Boolean.FALSE;
    public static Boolean sDrawDebugInfo = Boolean.FALSE;

    private DPDebugTools() {
    }

    private static String stripSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
