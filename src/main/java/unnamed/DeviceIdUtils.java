/*
 * Returns the description of the ItemInfo that ItemInfoProvider supplies, falling back to a fixed
 * string when that description is missing or empty.
 */
package unnamed;

import android.content.Context;

public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        ItemInfo info = ItemInfoProvider.getItemInfo(context);
        if (info != null && !StringUtils4.isEmpty(info.getDescription())) {
            return info.getDescription();
        }
        // Reached when getItemInfo gives null or the description is empty, so callers always get a
        // non-null string.
        return "ffffffffffffffffffffffff";
    }

    /**
     * Same result as getDeviceId, which it calls directly.
     */
    @Deprecated
    public static String getDeviceIdLegacy(Context context) {
        return getDeviceId(context);
    }
}
