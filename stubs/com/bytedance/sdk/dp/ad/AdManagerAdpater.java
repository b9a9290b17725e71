// Stand-in for the content SDK's ad.AdManagerAdpater: the ad SDK's manager that loads plugins (no plugins here).
package com.bytedance.sdk.dp.ad;

import android.os.Bundle;

public class AdManagerAdpater {
    /** The registrations heard, one per plugin load asked for. */
    public int registrations;

    /** No plugin can be loaded in this build: the listener is told the load failed (error 1001, code 1001). */
    public void register(IPluginListener listener) {
        registrations++;
        if (listener == null) return;
        Bundle failure = new Bundle();
        failure.putInt("code", 1001);
        listener.onPluginListener(1001, null, null, failure);
    }
}
