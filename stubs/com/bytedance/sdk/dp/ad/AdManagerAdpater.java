// Stand-in for the content SDK's ad.AdManagerAdpater: the ad SDK's manager that loads plugins (no plugins here).
package com.bytedance.sdk.dp.ad;

public class AdManagerAdpater {
    /** No plugin can be loaded in this build: the listener is told so (error 1). */
    public void register(IPluginListener listener) {
        if (listener != null) listener.onPluginListener(1, null, null, null);
    }
}
