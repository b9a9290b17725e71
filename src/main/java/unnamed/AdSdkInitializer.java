/*
 * Sets up the mediation ad SDK once per process. buildAdConfig assembles an ad config from the
 * app's user id, channel, app name, OAID and debug flag, plus a Pangle option block and a privacy
 * policy, and initInternal passes that config to GMMediationAdSdk.initialize. After initializing,
 * it registers a config callback that makes AdConfigManager refresh its settings with the same
 * context. The static initialized flag is the only shared state and turns repeated init calls into
 * no-ops.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMLocation;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.garrilix.ad.msdk.AdApp;
import com.garrilix.ad.msdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 广告SDK初始化辅助类。
 */
public class AdSdkInitializer {

    /**
     * Becomes true only after initialize and callback registration have both run, and is never
     * reset, so any later init in the same process does nothing.
     */
    private static boolean initialized = false;

    /**
     * The context parameter is not read here: every value comes from the AdApp, UidManager and
     * AdConfig singletons, so those must be ready before this is called.
     */
    public static GMAdConfig buildAdConfig(Context context) {
        String subChannel = "";
        // Segment info carries the user id and channel, and the sub-channel is always sent as an
        // empty string.
        GMConfigUserInfoForSegment userInfo=new GMConfigUserInfoForSegment();
        String appUserId= UidManager.getInstance().getUid();
        userInfo.setUserId(appUserId);
        userInfo.setChannel(AdApp.getInstance().getChannel());
        userInfo.setSubChannel(subChannel);
        // Debug builds add a fixed demo profile (gender, age 35, a value group and two custom
        // key/value pairs), while release builds send only the id and channels.
        if (AdApp.isDebug()) {
            userInfo.setGender("male");
            userInfo.setAge(35);
            userInfo.setUserValueGroup("msdk-demo-user-value-group");
            Map<String,String> userInfoMap=new HashMap<>();
            userInfoMap.put("aaaa","test111");
            userInfoMap.put("bbbb","test222");
            userInfo.setCustomInfos(userInfoMap);
        }

        // One AdApp.isDebug() value drives both SDK debug mode and ad-network test mode, so the
        // two are always switched on or off together.
        return new GMAdConfig.Builder()
                // 设置APP ID
                .setAppId(AdConfig.getAppId())
                // APP 名称
                .setAppName(AdApp.getInstance().getString(R.string.app_name))
                // 是否开启debug模式
                .setDebug(AdApp.isDebug())
                .setPublisherDid(AdApp.getInstance().getOaid())
                // 开启测试模式
                .setOpenAdnTest(AdApp.isDebug())
                // 用户分流配置
                .setConfigUserInfoForSegment(userInfo)
                // 设置Pangle（穿山甲融合SDK）的配置项
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1) // 落地页主题
                        .setAllowShowNotify(true) // 是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(false) // 是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 3, 5)
                        .setIsUseTextureView(true) // 使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // Every boolean override in this privacy config returns false except
                    // isCanUseOaid. Every identifier or location getter returns null except
                    // getDevOaid, so the OAID is the only device identifier handed to the SDK.
                    @Override
                    public boolean isProgrammaticRecommend() {
                        return false;
                    }

                    @Override
                    public boolean appList() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public Location getLocation() {
                        return null;
                    }

                    @Override
                    public String getAndroidId() {
                        // The log line only records that the SDK asked for the Android id; the
                        // method returns null regardless.
                        Logger.d("GMAdManagerHolder", "getAndroidId ---");
                        return null;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return true;
                    }

                    @Override
                    public String getDevOaid() {
                        String oaid = AdApp.getInstance().getOaid();
                        Logger.d("GMAdManagerHolder", "getDevOaid = " + oaid);
                        // When the app has no OAID yet (null or empty), this falls back to the
                        // GMPrivacyConfig default instead of passing an empty string.
                        return TextUtils.isEmpty(oaid) ? super.getDevOaid() : oaid;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        Logger.d("GMAdManagerHolder", "getDevImei ---");
                        return null;
                    }

                    @Override
                    public List<String> getDevImeis() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public GMLocation getTTLocation() {
                        return null;
                    }

                    @Override
                    public List<String> getAppList() {
                        return null;
                    }

                    @Override
                    public String getMacAddress() {
                        Logger.d("GMAdManagerHolder", "getMacAddress ---");
                        return null;
                    }

                    @Override
                    public boolean isCanUseMacAddress() {
                        return false;
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }
                })

                .build();
    }

    public static void init(Context context){
        initInternal(context);
    }

    /**
     * The lambda registered below captures this context, so the same context is later used for
     * every config update.
     */
    private static void initInternal(@NonNull Context context) {
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildAdConfig(context));
            // The callback is registered only after initialize, so it attaches to an SDK that
            // already holds this config. Whenever the SDK invokes it, AdConfigManager reloads its
            // settings.
            GMMediationAdSdk.registerConfigCallback(() -> {
                AdConfigManager.getInstance().updateConfig(context);
            });
            initialized = true;
        }
    }
}
