// Stands in for the AdTNC SDK's dependency interface (com.bytedance.sdk.adtnc.sdk.inter).
package com.bytedance.sdk.adtnc.sdk.inter;

import android.content.Context;

import java.util.Map;

public interface ITNCDepend {
    String[] getConfigServers();

    Context getContext();

    String did();

    String aid();

    int versionCode();

    boolean debug();

    boolean isSdk();

    boolean isSupportMultiProcess();

    /** Where stored config values are kept; none unless the host gives one. */
    default Provider provider() {
        return null;
    }

    interface Provider {
        Object a(Context context, String key, Object defaultValue);

        void a(Context context, Map<String, ?> values);
    }
}
