package unnamed;

/** Reports the live plugin's loads: when one starts and how it ended. */
public final class LiveTracker {
    public static final LiveTracker INSTANCE = new LiveTracker();

    private LiveTracker() {
    }

    public void reportStart(boolean installed, String sdkVersion) {
        EventBuilder.create("live", "live_plugin_load_start", null, null)
                .put("installed", installed ? 1 : 0)
                .putString("sdk_version", sdkVersion)
                .send();
    }

    /** status 1 loaded, 0 failed; code the loader's error code (0 on success). */
    public void reportResult(boolean installed, String sdkVersion, int status, int code, String pluginVersion,
                             long duration) {
        EventBuilder.create("live", "live_plugin_load_result", null, null)
                .put("installed", installed ? 1 : 0)
                .putString("sdk_version", sdkVersion)
                .putInt("status", status)
                .putInt("code", code)
                .putString("plugin_version", pluginVersion)
                .putLong("duration", duration)
                .send();
    }
}
