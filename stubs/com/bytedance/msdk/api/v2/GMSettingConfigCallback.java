// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMSettingConfigCallback (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

/** Told when the mediation config has been fetched. */
public interface GMSettingConfigCallback {
    void configLoad();
}
