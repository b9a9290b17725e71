package unnamed;

import android.content.Context;

/** Gives the device's id info; its description is the device id (empty until one is known). */
public class ItemInfoProvider {
    private static volatile ItemInfo sInfo;

    public static ItemInfo getItemInfo(Context context) {
        if (sInfo == null || StringUtils4.isEmpty(sInfo.getDescription())) {
            ItemInfo info = new ItemInfo();
            try {
                String id = new DeviceIdentity(context).getDeviceId();
                if (!"0".equals(id)) {
                    info.setDescription(id);
                }
            } catch (Throwable ignored) {
            }
            info.setTimestamp(System.currentTimeMillis());
            sInfo = info;
        }
        return sInfo;
    }
}
