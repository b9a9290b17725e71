// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMPrivacyConfig (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

import android.location.Location;

import java.util.List;

/** What the SDK may read from the device; the app overrides each answer. */
public abstract class GMPrivacyConfig {
    public boolean isProgrammaticRecommend() { return true; }

    public boolean appList() { return true; }

    public boolean isCanUseLocation() { return true; }

    public Location getLocation() { return null; }

    public String getAndroidId() { return null; }

    public boolean isCanUseOaid() { return true; }

    public String getDevOaid() { return null; }

    public boolean isCanUseWifiState() { return true; }

    public String getDevImei() { return null; }

    public List<String> getDevImeis() { return null; }

    public boolean isCanUsePhoneState() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public boolean isCanUseAndroidId() { return true; }

    public GMLocation getTTLocation() { return null; }

    public List<String> getAppList() { return null; }

    public String getMacAddress() { return null; }

    public boolean isCanUseMacAddress() { return true; }

    public boolean isLimitPersonalAds() { return false; }
}
