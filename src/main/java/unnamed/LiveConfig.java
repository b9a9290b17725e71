package unnamed;

import com.bytedance.sdk.dp.core.DevInfo;

/** The live app id and key the host set in the SDK's live settings (null when it set none). */
public final class LiveConfig {
    private static final LiveConfig INSTANCE = new LiveConfig();

    public static LiveConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return DevInfo.sLiveConfig == null ? null : DevInfo.sLiveConfig.generalAppId;
    }

    public String getAppKey() {
        return DevInfo.sLiveConfig == null ? null : DevInfo.sLiveConfig.clientKey;
    }
}
