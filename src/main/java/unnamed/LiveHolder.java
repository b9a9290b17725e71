/*
 * Decides whether the live plugin may start for a given host process name and, if so, starts it
 * and tracks the outcome. initLive first stores the "dp_live" preferences in the static prefs
 * field, because the private helpers read it. canInitLive refuses when five unfinished attempts
 * are stored or the name is block-listed. Otherwise the stored count is raised before the SDK call
 * and reset to 0 only in the success callback. An attempt that never calls back therefore stays
 * counted against later starts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.openliveplugin.LivePluginHelper;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.ILiveListener;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.live.vod.TTLiveCardHelper;
import com.bytedance.sdk.dp.utils.LG;

/**
 * Single shared object. The constructor is private, and the success callback reaches the instance
 * methods through this field.
 */
public final class LiveHolder {
    @NonNull
    public static final LiveHolder instance = new LiveHolder();
    /**
     * Assigned on every initLive call. Until then the helpers skip all writes, and canInitLive
     * reads a count of 0.
     */
    private static SharedPreferences prefs;

    private LiveHolder() {
    }

    /**
     * Forwards the flag only if the plugin already provides a room service. Otherwise the value is
     * only logged and is not kept for later.
     */
    public void setPersonalRecommend(boolean isPersonalRecommend) {
        IOuterLiveRoomService liveRoomService = LivePluginHelper.getLiveRoomService();
        if (liveRoomService != null) {
            liveRoomService.setNeedPersonalRecommend(isPersonalRecommend);
        } else {
            LG.d("LiveHolder", "Live service not ready!");
        }
    }

    /**
     * Failures are caught and logged, so resetInitCount and the listener still run after a
     * commerce error.
     */
    private void initCommerce() {
        LG.d("LiveHolder", "try init commerce");
        try {
            LivePluginHelper.initLiveCommerce();
        } catch (Exception e) {
            LG.e("LiveHolder", "commerce init failed, msg = " + e.getMessage(), e);
        }
    }

    /**
     * Each process name has its own key. For example, a stored 2 becomes 3. commit writes
     * synchronously, so the raised count is on disk before the SDK starts, and a process that dies
     * during init leaves it raised.
     */
    private void incrementInitCount(String hostProcessName) {
        if (prefs != null) {
            int count = prefs.getInt("LIVE_INIT" + hostProcessName, 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("LIVE_INIT" + hostProcessName, ++count);
            LG.i("LiveHolder", "beforeLiveInit count = " + count);
            editor.commit();
        }
        // Until the success callback, the attempt counts as failed, as the raised count does.
        LiveSdkMonitor.INSTANCE.reportInitFailure(hostProcessName);
    }

    /**
     * Clears the same per-process key that incrementInitCount raised, which gives that process a
     * fresh allowance of five attempts.
     */
    private void resetInitCount(String hostProcessName) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("LIVE_INIT" + hostProcessName, 0);
            LG.i("LiveHolder", "afterLiveInit count = 0");
            editor.commit();
        }
        LiveSdkMonitor.INSTANCE.reportInitSuccess(hostProcessName);
    }

    /**
     * Both checks always run, so both warnings can be logged. Reason: canInit true means only the
     * block list refused ("block_list"); canInit false and not blocked gives "crash"; both failing
     * gives "both". A stored count of 5 already refuses.
     */
    private boolean canInitLive(String hostProcessName) {
        int count = prefs != null ? prefs.getInt("LIVE_INIT" + hostProcessName, 0) : 0;
        boolean canInit = count < 5;
        if (!canInit) {
            LG.w("LiveHolder", "plugin " + hostProcessName + " crash count exceed 5, can not init live!");
        }
        boolean isInBlockList = PluginBlockList.getInstance().getBlockList().contains(hostProcessName);
        if (isInBlockList) {
            LG.w("LiveHolder", "plugin " + hostProcessName + " in block list, can not init live!");
        }
        boolean shouldAllow = canInit && !isInBlockList;
        if (!shouldAllow) {
            String reason = canInit ? "block_list" : (!isInBlockList ? "crash" : "both");
            LiveSdkMonitor.INSTANCE.reportCannotInit(hostProcessName, reason);
        }
        return shouldAllow;
    }

    /**
     * A refused call reports false at once. The listener hears true only from the success
     * callback, and an init that never calls back reports nothing.
     */
    public final void initLive(@NonNull Context context, @Nullable final ILiveListener liveListener, @NonNull ClassLoader pluginClassLoader, @NonNull final String hostProcessName) {
        LG.d("LiveHolder", "init douyin login sdk and live sdk");
        // Must come before canInitLive, which reads the count from these preferences.
        prefs = context.getSharedPreferences("dp_live", Context.MODE_PRIVATE);
        if (!canInitLive(hostProcessName)) {
            LG.w("LiveHolder", "live init not allowed! protected your app from crash!");
            if (liveListener != null) {
                liveListener.onLiveInitResult(false);
            }
            return;
        }
        // Raised before the SDK call so that a crash during init is still counted.
        incrementInitCount(hostProcessName);

        DPSdkConfig.LiveConfig sLiveConfig = DevInfo.sLiveConfig;
        ILiveHostContextParam.Builder hostParamsBuilder = (new ILiveHostContextParam.Builder())
                .setIsDebug(DevInfo.sIsDebug)
                .setPartner(DevInfo.sPartner)
                .setPartnerSecret(DevInfo.sSecureKey)
                .setChannel("update")
                .setECHostAppId("1371")
                .setAppName(AppNameHelper.getAppName(context));
        // Injection auth is added only when both the auth object and a non-empty client key exist.
        // The auth manager is refreshed first.
        if (sLiveConfig.IDPLiveTokenInjectionAuth != null && !TextUtils.isEmpty(sLiveConfig.clientKey)) {
            LiveAuthManager.getInstance().refresh();
            hostParamsBuilder.setInjectionAuth(new InjectionAuthWrapper(sLiveConfig.IDPLiveTokenInjectionAuth))
                    .setClientKey(sLiveConfig.clientKey);
        }
        // Captures the same process name, so the reset hits the key that was just raised.
        ILiveInitCallback initCallback = () -> onLiveInitSucceeded(hostProcessName, liveListener);

        TTLiveCardHelper.initLive(sLiveConfig.generalAppId, hostParamsBuilder, initCallback);
    }

    /**
     * Commerce init runs first, then the count reset, and the listener is told of success last.
     */
    private static void onLiveInitSucceeded(@NonNull String hostProcessName, @Nullable ILiveListener liveListener) {
        LG.d("LiveHolder", "live sdk init succeed");
        instance.initCommerce();
        instance.resetInitCount(hostProcessName);
        if (liveListener != null) {
            liveListener.onLiveInitResult(true);
        }
    }
}
