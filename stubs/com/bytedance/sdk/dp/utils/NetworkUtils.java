// Stand-in for the content SDK's utils.NetworkUtils: network state from ConnectivityManager.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 4;

    private NetworkUtils() {
    }

    private static NetworkInfo info(Context context) {
        if (context == null) return null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isActive(Context context) {
        NetworkInfo ni = info(context);
        return ni != null && ni.isConnected();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo ni = info(context);
        if (ni == null || !ni.isConnected()) return TYPE_NONE;
        return ni.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public static String getNetworkTypeString(Context context) {
        switch (getNetworkType(context)) {
            case TYPE_WIFI: return "wifi";
            case TYPE_MOBILE: return "mobile";
            default: return "none";
        }
    }
}
