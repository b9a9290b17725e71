// Stands in for the video SDK's environment (com.pandora.common.env.Env): no video SDK is set up
// here, so there is no app id, name, region, AppLog client or context.
package com.pandora.common.env;

import android.content.Context;

import unnamed.DeviceIdCallback;

public final class Env {
    private Env() {
    }

    /** The AppLog the video SDK reports with: its device id (ದ) and a wait for it (₰). */
    public interface AppLogClient {
        String ದ();

        void ₰(DeviceIdCallback callback);
    }

    public static String getAppID() {
        return null;
    }

    public static String getAppName() {
        return null;
    }

    public static String getAppRegion() {
        return null;
    }

    public static AppLogClient getAppLogClient() {
        return null;
    }

    public static Context getApplicationContext() {
        return null;
    }
}
