/*
 * Sends ad and ad-button events to the server through NetworkClient.reportAd and serves as the
 * callback for those reports. Both report methods stop early when the shared
 * AppConfigLoader.currentConfig says test ads are in use, or when UidManager has no uid. A
 * successful reply feeds back into that same config. Its ad switch list becomes a
 * String-to-Integer map, and its test-ad and open-screen flags overwrite the config's. Because
 * onSuccess can switch test ads on, one reply can silence every later report until the flag is
 * cleared.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.app.ApiErrorHandler;
import com.garrilix.common.bean.AdReportBean;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportModel implements NetworkClient.ResponseCallback<AdReportBean> {
    private NetworkClient networkClient = new NetworkClient();


    public AdReportModel() {
    }

    public void reportButtonEvent(String aid, String bigType, String smallType, String type, String btnType, String module_type, String extra, String cecp, String requestId) {
        // currentConfig is read here without a null check, unlike in onSuccess, so it must be
        // loaded before any report is sent.
        if (AppConfigLoader.currentConfig.isUseTestAd()) {
            Logger.d("AdReportModel", "isUseTestAd ");
            return;
        }
        String uid = UidManager.getInstance().getUid();
        if (networkClient == null || TextUtils.isEmpty(uid)) {
            return;
        }
        // cecp is passed as the last argument and logged as adsource_price; requestId is only
        // logged, never sent.
        networkClient.reportAd(uid, aid, bigType, smallType, type, btnType, module_type, extra, this,cecp);
        Logger.d("AdReportModel", "big_type = " + bigType + " aid = " + aid + " small_type = " + smallType + " event_type = " + type + " btn_type = " + btnType + " module_type = " + module_type+" adsource_price = "+cecp+" requestId = "+requestId);
    }

    public void reportAdEvent(String aid, String bigType, String smallType, String type, String cecp, String module_type, String requestId) {
        if (AppConfigLoader.currentConfig.isUseTestAd()) {
            Logger.d("AdReportModel", "isUseTestAd ");
            return;
        }
        String uid = UidManager.getInstance().getUid();
        if (networkClient == null || TextUtils.isEmpty(uid)) {
            return;
        }
        // Ad events have no button type or extra data, so both go out as empty strings.
        networkClient.reportAd(uid, aid, bigType, smallType, type, "", module_type, "", this,cecp);
        Logger.d("AdReportModel", "big_type = " + bigType + " aid = " + aid + " small_type = " + smallType + " event_type = " + type + " adsource_price = " + cecp + " module_type = " + module_type+" requestId = "+requestId);
    }

    @Override
    public void onSuccess(AdReportBean data, int statusCode, String message) {
        if (data == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The switch list is written back to JSON so parseSwitchMap can read it key by key. If
            // the list is null, Gson writes "null", which JSONObject rejects, so the config keeps
            // its old map.
            String result = gson.toJson(data.getAd_switch_list());
            Map<String, Integer> appAdSwitchMap = parseSwitchMap(result);
            if (appAdSwitchMap != null) {
                AppConfigBean config = AppConfigLoader.currentConfig;
                if (config != null) {
                    config.setAppAdSwitchMap(appAdSwitchMap);
                }
            }
            Logger.d("AdReportModel", "ad_switch_list=" + result);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Logger.d("AdReportModel", "onSuccess status = " + statusCode);
        if (AppConfigLoader.currentConfig == null) {
            return;
        }
        // These two flags are applied even when the switch map was rejected.
        AppConfigLoader.currentConfig.setUseTestAd(data.isUseTestAd());
        Log.e("AdReportModel", "KpRepeatSwitch = "+data.isKpRepeatSwitch() +" isUseTestAd = "+data.isUseTestAd());
        AppConfigLoader.currentConfig.setApp_open_screen_switch(data.isKpRepeatSwitch());
    }

    @Override
    public void onFailed(boolean serverError, int statusCode, String message) {
        Logger.d("AdReportModel", "errMsg = " + message);
        // Only status 11007 gets a toast and the shared error handler; any other failure is just
        // logged.
        if (statusCode == 11007) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message);
            }
            ApiErrorHandler.getInstance().handleError();
        }
    }

    /**
     * Empty input gives an empty map. Otherwise every non-null entry is kept, but the result is
     * null if the text is not a JSON object or any non-null value is not a number. For example,
     * {"a":1,"b":null} gives {a=1}, while {"a":true} gives null.
     */
    private Map<String, Integer> parseSwitchMap(String json) {
        Map<String, Integer> appAdSwitchMap = new HashMap<>();
        boolean isValid = !TextUtils.isEmpty(json);
        if (isValid) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key) && !jsonObject.isNull(key)) {
                        int value = jsonObject.getInt(key);
                        appAdSwitchMap.put(key, value);
                    }
                }
            } catch (JSONException e) {
                appAdSwitchMap = null;
            }
        }
        return appAdSwitchMap;
    }
}
