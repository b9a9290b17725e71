/*
 * Requests the app configuration through NetworkClient and is also that request's callback. On
 * success, applyConfig stores the response as JSON, saves ad ids and user data in KvStore, passes
 * the decoded ad settings to RetrofitClient and replaces the shared static currentConfig. On
 * failure, the ids saved by an earlier success are read back from KvStore and decoded instead.
 * requestConfig starts the cycle, and the ConfigLoadCallback is told the outcome. Because
 * currentConfig is static, every loader and every reader shares the one latest config.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.CommonConfig;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.AppTencentBaiduBean;
import com.garrilix.common.bean.AppTencentBaiduListBean;
import com.garrilix.common.helper.CacheHomeDataUtil;
import com.garrilix.common.network.NetworkClient;
import com.zzxy.httplibrary.RetrofitClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigLoader implements NetworkClient.ResponseCallback<AppConfigBean> {

    /**
     * Starts as an empty bean, so readers never see null before the first load. applyConfig
     * replaces it with each applied response.
     */
    public static AppConfigBean currentConfig = new AppConfigBean();

    private NetworkClient requestClient;

    /**
     * May be null. Then failures are neither tracked nor reported, and a success does not fetch
     * home data.
     */
    private ConfigLoadCallback listener;

    public AppConfigLoader(ConfigLoadCallback listener) {
        this.listener = listener;
        this.requestClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean onError, int errorCode, String errorMessage) {
        // Without a listener a failure is dropped entirely: no event is tracked and there is no
        // fallback to stored ids.
        if (this.listener == null) {
            return;
        }

        // An error code of -1 is not tracked. Any other code is sent joined to its message by a
        // space, so 500 and "timeout" give "500 timeout".
        if (errorCode != -1) {
            EventTracker.getInstance().trackEventWithValue(AppContext.instance.getApplicationContext(), "count_app_config_fail", errorCode + " " + errorMessage);
        }

        // Reads the ids in the same order applyConfig passes them to update. Any decoding or
        // parsing failure is swallowed, so the listener is still told.
        try {
            String appId = KvStore.getString("poiuythm", "");
            String reward = KvStore.getString("zxcvbgrew", "");
            String chaPing = KvStore.getString("mnbvhuiop", "");
            update(appId, reward, chaPing);
        } catch (Throwable throwable) {

        }
        this.listener.onFail(errorCode, errorMessage);
    }

    @Override
    public void onSuccess(AppConfigBean response, int code, String confirmMessage) {
        // A null response returns without notifying the listener.
        if (response == null || currentConfig == null) {
            return;
        }

        // The config is applied before the listener is told, so the listener already sees the new
        // currentConfig.
        applyConfig(response);

        EventTracker.getInstance().trackEvent(AppContext.instance.getApplicationContext(), "count_app_config_success");

        if (this.listener == null) {
            return;
        }

        this.listener.onSuccess(code, confirmMessage);

        // Reached only when a listener is set, because the method returns early otherwise.
        fetchHomeData();
        Logger.print("广告配置", "" + (currentConfig.getAd_cddn_list() == null));
    }

    /**
     * Decodes the third argument with SignUtils using the other two, then parses the result as an
     * AppTencentBaiduListBean. Each of its two entries either has its six values passed to
     * updateAdConfig or is cleared with clearAdConfig, under "2" and "3" respectively. If any
     * input or the decoded text is empty, the method returns without touching RetrofitClient.
     * Parse errors propagate to the caller.
     */
    private static void update(String secret, String showId, String data) throws Exception {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(showId) || TextUtils.isEmpty(secret)) {
            return;
        }
        String rJ = SignUtils.decode(data, showId, secret);
        if (TextUtils.isEmpty(rJ)) {
            return;
        }
        Gson gson = new Gson();
        AppTencentBaiduListBean baeChuanWeiListBean = gson.fromJson(rJ, AppTencentBaiduListBean.class);
        //更新
        AppTencentBaiduBean qwertypoiu = baeChuanWeiListBean.getQwertypoiu();
        if (qwertypoiu != null) {
            RetrofitClient.getInstance().updateAdConfig(qwertypoiu.getBaidu_qweasdzxcrfv(), qwertypoiu.getTencent_poiulkjhmnb(), qwertypoiu.getTyuighjkbnm(), qwertypoiu.getPoiuytrewqasdf(), qwertypoiu.getLkjhgfdsasdf(), qwertypoiu.getMnbvzxcasd(), "2");
        } else {
            RetrofitClient.getInstance().clearAdConfig(null, "2");
        }
        AppTencentBaiduBean asdfglkjh = baeChuanWeiListBean.getAsdfglkjh();
        if (asdfglkjh != null) {
            RetrofitClient.getInstance().updateAdConfig(asdfglkjh.getBaidu_qweasdzxcrfv(), asdfglkjh.getTencent_poiulkjhmnb(), asdfglkjh.getTyuighjkbnm(), asdfglkjh.getPoiuytrewqasdf(), asdfglkjh.getLkjhgfdsasdf(), asdfglkjh.getMnbvzxcasd(), "3");
        } else {
            RetrofitClient.getInstance().clearAdConfig(null, "3");
        }
    }

    /**
     * A successful response is re-serialised to JSON and saved through CacheHomeDataUtil. A failed
     * request leaves the cache untouched here.
     */
    private void fetchHomeData() {
        requestClient.requestHomeData(UidManager.getInstance().getUid(), new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object value, int successCode, String confirmMessage) {

                String dataJson = new Gson().toJson(value);
                CacheHomeDataUtil.Companion.saveHomeData(dataJson);
            }

            @Override
            public void onFailed(boolean onError, int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Resets the stored first-run flags and counters once per uid. This happens only when the
     * config marks the user as new (isNew == 1) and the current uid differs from the stored
     * KEY_LAST_UID or none is stored.
     */
    private static void resetNewUserFlags() {
        AppConfigBean.UserDataBean userDataBean = currentConfig.getUserData();
        String lastUid = KvStore.getString("KEY_LAST_UID", "");
        String currUid = UidManager.getInstance().getUid();
        // For example, with isNew 1 and stored uid "a", a current uid of "b" continues, while a
        // current uid of "a" returns.
        if (userDataBean == null || userDataBean.getIsNew() != 1 || (!TextUtils.isEmpty(lastUid) && TextUtils.equals(currUid, lastUid))) {
            return;
        }

        // The uid is stored first, so a repeated config for the same new user does not reset these
        // values again.
        KvStore.putString("KEY_LAST_UID", currUid);
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
        KvStore.putBoolean("KEY_NEW_USER_RED", false);
        KvStore.putBoolean("KEY_SHOWN_FINGER_GUIDE_RED_ENVELOPE_DIALOG", false);
        KvStore.putBoolean("KEY_SHOWN_FINGER_GUIDE_RED_ENVELOPE_LIST", false);
        KvStore.putBoolean("KEY_IS_FIRST_OPEN_ALERT_BUTTON_FOR_SIGNIN_DIALOG", true);
        KvStore.putInt("KEY_CLOSE_RED_ENVELOPE_DIALOG_COUNT", 0);
        KvStore.putInt("KEY_SHOW_EXIT_APP_RED_DIALOG_COUNT", 0);
    }

    /**
     * Turns a flat JSON object into name-to-int entries, skipping empty keys and null values. For
     * example, {"a":1,"b":null} gives {a=1}. Empty input gives an empty map. Malformed JSON, or a
     * value getInt cannot read as an int, gives null.
     */
    private static Map<String, Integer> parseAdSwitchMap(String json) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }

        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                if (object.isNull(key)) {
                    continue;
                }

                int value = object.getInt(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            return null;
        }

        return map;
    }

    /**
     * Saves the three id strings under keys matching their getters, for onFailed to read back.
     * Either all three are written or none, so an incomplete set never overwrites a complete one.
     */
    private static void saveAppIds(AppConfigBean config) {
        String poiuythm = config.getPoiuythm();
        String zxcvbgrew = config.getZxcvbgrew();
        String mnbvhuiop = config.getMnbvhuiop();
        if (TextUtils.isEmpty(poiuythm) || TextUtils.isEmpty(zxcvbgrew) || TextUtils.isEmpty(mnbvhuiop)) {
            return;
        }
        KvStore.putString("poiuythm", poiuythm);
        KvStore.putString("zxcvbgrew", zxcvbgrew);
        KvStore.putString("mnbvhuiop", mnbvhuiop);
    }

    /**
     * Public and static, so a config can be applied without a request. The order matters:
     * currentConfig is replaced before the switch map and flags are read from it.
     * resetNewUserFlags also reads currentConfig, so it must run after the swap.
     */
    public static void applyConfig(AppConfigBean response) {
        // Failures while storing or decoding the ids are swallowed, so user data and switches are
        // still applied.
        try {
            KvStore.putString("KEY_APP_CONFIG_INFO", new Gson().toJson(response));
            boolean nhtyujm = response.isNhtyujm();
            // Ids are saved for the failure fallback only when isNhtyujm is set, but they are
            // decoded and applied either way.
            if (nhtyujm) {
                saveAppIds(response);
            }
            String poiuythm = response.getPoiuythm();
            String zxcvbgrew = response.getZxcvbgrew();
            String mnbvhuiop = response.getMnbvhuiop();
            update(poiuythm, zxcvbgrew, mnbvhuiop);
        } catch (Throwable throwable) {

        }

        AppConfigBean.UserDataBean userDataBean = response.getUserData();
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUid())) {
            UidManager.getInstance().setUid(userDataBean.getUid());
        }

        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getWxOpenId())) {
            KvStore.putString("KEY_WX_OPEN_ID", userDataBean.getWxOpenId());
        }

        new AdIdConfigLoader(null).cancelRequest();

        currentConfig = response;
        Logger.log("devuser", "zfbcxjdj_switch:" + currentConfig.isZfbcxjdj_switch());
        // The list is converted to JSON with Gson so parseAdSwitchMap can read it as a JSON
        // object. A null result from parsing leaves the response's own map as it is.
        if (currentConfig.getAd_switch_list() != null) {
            try {
                Gson gson = new Gson();
                String adSwitchListStr = gson.toJson(currentConfig.getAd_switch_list());

                Map<String, Integer> adSwitchMap = parseAdSwitchMap(adSwitchListStr);

                if (adSwitchMap != null) {
                    currentConfig.setAppAdSwitchMap(adSwitchMap);
                }

                Logger.log("AdReportModel", "ad_switch_list=" + adSwitchListStr);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // Values other than 0 and 1 leave the current state and stored values unchanged. The same
        // holds for the tool and AdHeGui checks below.
        if (currentConfig.getAdSwitch() == 1) {
            AppContext.instance.setAdDisabled(false);
        } else if (currentConfig.getAdSwitch() == 0) {
            AppContext.instance.setAdDisabled(true);
        }

        if (currentConfig.getToolSwitch() == 1) {
            AppContext.instance.setToolMode(true);
            KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        } else if (currentConfig.getToolSwitch() == 0) {
            AppContext.instance.setToolMode(false);
            KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        }

        if (currentConfig.getAdHeGui() == 1) {
            KvStore.putInt("KEY_AD_HE_GUI", 1);
        } else if (currentConfig.getAdHeGui() == 0) {
            KvStore.putInt("KEY_AD_HE_GUI", 0);
        }

        // An empty URL is stored as an empty string, replacing any URL stored from an earlier
        // config.
        if (!TextUtils.isEmpty(currentConfig.getSplashScreenPicUrl())) {
            KvStore.putString("KEY_SPLASH_URL", currentConfig.getSplashScreenPicUrl());
        } else {
            KvStore.putString("KEY_SPLASH_URL", "");
        }

        // Only a non-empty id replaces CommonConfig.yiDunBusinessId; otherwise the previous id
        // stays.
        if (!TextUtils.isEmpty(currentConfig.getYiDunOneClickBusinessId())) {
            CommonConfig.yiDunBusinessId = currentConfig.getYiDunOneClickBusinessId();
        }
        Logger.log("AppConfigModel", "Yi dun verify phone key = " + currentConfig.getYiDunOneClickBusinessId());

        if (userDataBean != null) {
            boolean isOldUser = userDataBean.isOld();
            KvStore.putBoolean("KEY_IS_OLD_USER", isOldUser);

            // An empty gold value keeps the previously stored one.
            if (!TextUtils.isEmpty(userDataBean.getGold())) {
                KvStore.putString("KEY_USER_GOLD", userDataBean.getGold());
            }

            Logger.log("AppConfigModel", "isOldUser = " + isOldUser);
        }

        resetNewUserFlags();
        currentConfig.setNewConfig(true);
    }

    public void requestConfig() {
        // When requestClient is null, nothing is sent and no event is tracked. The loader itself
        // receives the response callbacks.
        if (this.requestClient != null) {
            EventTracker.getInstance().trackEvent(AppContext.instance.getApplicationContext(), "count_app_config");
            this.requestClient.requestAppConfig(this);
        }
    }
}
