// Stands in for ByteDance AppLog's id/config observer (com.bytedance.applog).
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String deviceId, String installId, String ssId);

    void onRemoteIdGet(boolean changed, String oldDeviceId, String newDeviceId, String oldInstallId,
            String newInstallId, String oldSsId, String newSsId);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extVids);
}
