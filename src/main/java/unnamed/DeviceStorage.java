package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilix.common.app.AppContext;

/** Keeps the device UUID of DeviceIdHelper in the app's preferences. */
public final class DeviceStorage {
    private static final DeviceStorage INSTANCE = new DeviceStorage();

    public static DeviceStorage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.instance.getSharedPreferences("device_storage", Context.MODE_PRIVATE);
    }

    public String getString(String defaultValue) {
        return prefs().getString("device_uuid", defaultValue);
    }

    public void putString(String value) {
        prefs().edit().putString("device_uuid", value).apply();
    }
}
