package unnamed;

import com.bytedance.sdk.dp.core.DevInfo;

/**
 * The partner name a content request is sent under. Every category and widget of this app is served under the
 * partner the SDK was set up with.
 */
public class PartnerHelper {
    public static String getPartner(String category) {
        return DevInfo.sPartner;
    }

    public static String getPartnerName(String category) {
        return getPartner(category);
    }
}
