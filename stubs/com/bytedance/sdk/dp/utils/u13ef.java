// Stand-in for the content SDK's scrambled device-parameter util (utils.u13ef): ids and device facts for requests.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public final class u13ef {
    private static String sOaid = "";

    private u13ef() {
    }

    /** Device id: ANDROID_ID, else a stored random id. */
    public static String ష() {
        Context c = InnerManager.getContext();
        String id = null;
        try {
            id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
        }
        if (id == null || id.isEmpty()) {
            SPUtils sp = SPUtils.getInstance("dpsdk_device");
            id = sp.getString("did", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.put("did", id);
            }
        }
        return id;
    }

    /** Install id, made once and kept. */
    public static String ᛱ() {
        SPUtils sp = SPUtils.getInstance("dpsdk_device");
        String id = sp.getString("iid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.put("iid", id);
        }
        return id;
    }

    /** OS version. */
    public static String จ() { return Build.VERSION.RELEASE; }

    /** Device model. */
    public static String ଘ() { return Build.MODEL; }

    /** Network type code (0 none, 1 mobile, 4 wifi). */
    public static int ದ(Context context) { return NetworkUtils.getNetworkType(context); }

    /** Keeps the OAID. */
    public static void ᰐ(String oaid) { sOaid = oaid == null ? "" : oaid; }

    public static String getOaid() { return sOaid; }

    /** True on a tablet-sized screen. */
    public static boolean Ặ() {
        Context c = InnerManager.getContext();
        return c != null && (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
