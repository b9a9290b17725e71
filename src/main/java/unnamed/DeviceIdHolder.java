/*
 * Returns the id stored under "cdid" in the SharedPreferences passed as the first argument; when
 * that value is missing or empty, a random UUID is created and handed to CachedDataStore.putString
 * under the same key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdHolder { // 用于管理设备ID
    public static ValueProvider<String> deviceIdProvider = new ValueProvider<String>() {
        @Override
        public String provide(Object... params) {
            // params[0] must be a SharedPreferences; calling with no arguments or with another
            // type throws.
            SharedPreferences sharedPrefs = (SharedPreferences) params[0];
            String deviceId = sharedPrefs.getString("cdid", "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                CachedDataStore.putString(sharedPrefs, "cdid", deviceId);
            }
            return deviceId;
        }
    };
}
