package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class DeviceIdentity {
    private String deviceId = null;
    private String fallbackDeviceId = null;

    public DeviceIdentity(Context applicationContext) {

    }

    /**
     * Retrieves the deviceId.
     * Please refrain from using the returned ID if it's "0"
     */
    public String getDeviceId() {
        // Lookup order is cached id, cached fallback, the com.apm.insight lookup, then
        // DeviceStore; empty and "0" count as absent at every step.
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            if (TextUtils.isEmpty(fallbackDeviceId) || "0".equals(fallbackDeviceId)) {
                // The lookup result is assigned to deviceId, so a usable value is cached for later
                // calls.
                if (TextUtils.isEmpty(deviceId = com.apm.insight.u100f.ದ().ሼ())
                        || "0".equals(deviceId)) {
                    // The stored value is cached as the fallback and returned even if it is empty
                    // or "0".
                    return fallbackDeviceId = DeviceStore.getInstance().loadDeviceId();
                } else {
                    return deviceId;
                }
            } else {
                return fallbackDeviceId;
            }

        } else {
            return deviceId;
        }
    }

    /**
     * Validates the presence of an id, it solely signals the id was once cached, it doesn't guarantee the id is currently valid.
     */
    public boolean hasDeviceId() {
        return deviceId != null;
    }

    /**
     * Write the deviceId to store.
     * */
    public void saveDeviceId(String deviceId) {
        this.deviceId = deviceId;
        DeviceStore.getInstance().save(deviceId);
    }
}
