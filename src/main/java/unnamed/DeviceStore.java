package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the crash reporter's device id on the device.
 */
public final class DeviceStore {
    private static final DeviceStore INSTANCE = new DeviceStore();

    private DeviceStore() {
    }

    public static DeviceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = com.apm.insight.u100f.ష();
        return context == null ? null : context.getSharedPreferences("npth_device", Context.MODE_PRIVATE);
    }

    /** The stored id, or null. */
    public String loadDeviceId() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("device_id", null);
    }

    public void save(String deviceId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("device_id", deviceId).apply();
        }
    }
}
