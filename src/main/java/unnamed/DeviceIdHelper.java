/*
 * Produces a stable device identifier string. getDeviceId builds an instance whose constructor
 * fills the shared UUID once, then caches that UUID's string form. The UUID is read from
 * DeviceStorage when present. Otherwise it is derived from the Android ID, or generated randomly
 * when that ID is unavailable, and then written back to storage. Double-checked locking on the
 * volatile field guards the one-time setup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdHelper {
    private static String deviceId = "";
    private static volatile UUID deviceUuid;

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private DeviceIdHelper(Context context) {
        if (deviceUuid == null) {
            synchronized (DeviceIdHelper.class) {
                if (deviceUuid == null) {
                    String id = DeviceStorage.getInstance().getString(null);
                    if (id != null) {
                        //本地缓存不为空,存入uuid
                        deviceUuid = UUID.fromString(id);
                    } else {
                        String androidId = null;
                        try {
                            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        } catch (Throwable ignored) {
                        }
                        try {
                            // A name-based UUID makes the same Android ID always give the same
                            // UUID, even after storage is lost. If this step fails, deviceUuid
                            // stays null and the storage write below throws and is swallowed.
                            deviceUuid = androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes("utf8")) : UUID.randomUUID();
                        } catch (Throwable ignored) {
                        }
                        //缓存id
                        try {
                            DeviceStorage.getInstance().putString(deviceUuid.toString());
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
    }

    public static synchronized String getDeviceId(Context context) {
        // deviceId stays empty while no UUID could be obtained, so each call retries the whole
        // lookup.
        if (TextUtils.isEmpty(deviceId)) {
            DeviceIdHelper deviceIdHelper = new DeviceIdHelper(context);
            UUID uuid = deviceIdHelper.getUuid();
            if (uuid != null) {
                deviceId = uuid.toString();
            }
        }
        return deviceId;
    }

    public UUID getUuid() {
        return deviceUuid;
    }
}
