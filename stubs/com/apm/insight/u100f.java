// Stands in for APM Insight's global state (com.apm.insight, scrambled name kept): context, ids and upload settings.
package com.apm.insight;

import android.content.Context;

public class u100f {
    /** The running application, looked up from the framework. */
    public static Context ష() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static final Params PARAMS = new Params();
    private static final Settings SETTINGS = new Settings();

    /** The app's parameters. */
    public static Params ದ() {
        return PARAMS;
    }

    private static final DeviceIds DEVICE_IDS = new DeviceIds();
    private static volatile String deviceId = "";

    /** The SDK's own copy of the device id. */
    public static DeviceIds ሼ() {
        return DEVICE_IDS;
    }

    /** The upload settings. */
    public static Settings ဏ() {
        return SETTINGS;
    }

    /** The name of this process. */
    public static String ଘ() {
        Context context = ష();
        return context == null ? "main" : context.getApplicationInfo().processName;
    }

    /** Whether uploads wait for the app's launch to be reported; not here. */
    public static boolean ឮ() {
        return false;
    }

    /** Launches reported so far. */
    public static int ₤() {
        return 0;
    }

    public static class Params {
        private volatile uca6 common;

        /** The app id the SDK was started with; none here. */
        public String ᜡ() {
            return "";
        }

        /** The device id of the app's common params (the ones unnamed.InsightConfigFactory makes), empty without one. */
        public String ሼ() {
            Context context = ష();
            if (common == null && context != null) {
                common = unnamed.InsightConfigFactory.createInsightConfig(context).params;
            }
            String did = common == null ? null : common.getDeviceId();
            return did == null ? "" : did;
        }
    }

    public static class DeviceIds {
        /** Whether the SDK has its device id. */
        public boolean ᴟ() {
            return !deviceId.isEmpty();
        }

        /** Gives the SDK its device id. */
        public void ₰(String did) {
            deviceId = did;
        }
    }

    public static class Settings {
        /** The first and last hour of the log window that reports read; none is set here. */
        public int จ() {
            return 0;
        }

        public int ଘ() {
            return 0;
        }

        /** How long after a crash uploads stay allowed, in ms. */
        public long ሼ() {
            return 60L * 60L * 1000L;
        }
    }
}
