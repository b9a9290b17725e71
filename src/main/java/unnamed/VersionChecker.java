/*
 * In debug builds only, checks the installed AppLog and ad SDK versions against minimums and shows
 * any warnings in a single long toast. Both check methods write a static warning field that
 * showWarningToast reads afterwards, so the checks must run first. When the AppLog header is not
 * yet available, the checks wait for the observer's onIdLoaded callback.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ttshell.sdk.api.config.TTObSdk;

import org.json.JSONObject;

public class VersionChecker {

    private static String mSdkWarning = "";
    private static String mAppLogWarning = "";

    public static void checkVersions() {
        if (!DevInfo.sIsDebug) {
            return;
        }

        if (AppLog.getHeader() == null) {
            // checkAppLogVersion reads the header, so the checks are deferred until ids load; the
            // other observer callbacks do nothing.
            AppLog.addDataObserver(new IDataObserver() {
                @Override
                public void onIdLoaded(String deviceId, String installId, String ssId) {
                    checkAppLogVersion();
                    checkOpenAdSdkVersion();
                    showWarnings();
                }

                @Override
                public void onRemoteIdGet(boolean changed, String oldDeviceId, String newDeviceId, String oldInstallId, String newInstallId, String oldSsId, String newSsId) {

                }

                @Override
                public void onRemoteConfigGet(boolean changed, JSONObject jsonObject) {

                }

                @Override
                public void onAbVidsChange(String vids, String extVids) {

                }

                @Override
                public void onRemoteAbConfigGet(boolean changed, JSONObject jsonObject) {

                }
            });
        } else {
            checkAppLogVersion();
            checkOpenAdSdkVersion();
            showWarningToast();
        }
    }

    private static void showWarningToast() {
        String warning = "";
        // When both warnings are set they are joined by a newline; otherwise whichever one is set
        // is used, and if neither is set the result is empty and no toast appears.
        if (!StringUtils2.isEmpty(mAppLogWarning) && !StringUtils2.isEmpty(mSdkWarning)) {
            warning = mAppLogWarning + "\n" + mSdkWarning;
        } else if (StringUtils2.isEmpty(mAppLogWarning)) {
            warning = mSdkWarning;
        } else {
            warning = mAppLogWarning;
        }

        if (!StringUtils2.isEmpty(warning)) {
            Toast.makeText(InnerManager.getContext(), warning, Toast.LENGTH_LONG).show();
        }
    }

    private static void checkAppLogVersion() {
        JSONObject header = AppLog.getHeader();
        if (header != null) {
            try {
                // getString throws when the key is missing, and the catch below logs it, leaving
                // the AppLog warning unchanged.
                String appLogVersion = header.getString("sdk_version_name");
                // The versions are compared part by part as numbers.
                if (SdkVersionChecker.compareVersion("6.2.2", appLogVersion) > 0) {
                    mAppLogWarning = "AppLog版本过低，推荐版本为6.2.2";
                }

                LG.d("VersionCheckerUtil", "applog version: " + appLogVersion);
            } catch (Throwable e) {
                LG.e("VersionCheckerUtil", "checkAppLogVersion: ", e);
            }
        }
    }

    private static void checkOpenAdSdkVersion() {
        try {
            String version = null;
            // The first of these three classes that loads decides which SDK is asked for its
            // version; if none loads, a fixed warning is set and the log shows a null version.
            if (classExists("com.ttshell.sdk.api.TTObNative")) {
                version = TTObSdk.getAdManager().getSDKVersion();
                if (SdkVersionChecker.compareVersion("2.8.1.0", version) > 0) {
                    mSdkWarning = "穿山甲版本过低，推荐版本为4.3.0.1";
                }
            } else if (classExists("com.bykv.vk.openvk.TTVfNative")) {
                version = TTVfSdk.getVfManager().getSDKVersion();
                if (SdkVersionChecker.compareVersion("3.4.6.3", version) > 0) {
                    mSdkWarning = "穿山甲版本过低，推荐版本为3.4.6.3";
                }
            } else if (classExists("com.bytedance.sdk.openadsdk.TTAdNative")) {
                version = TTAdSdk.getAdManager().getSDKVersion();
                if (SdkVersionChecker.compareVersion("4.3.0.1", version) > 0) {
                    mSdkWarning = "穿山甲版本过低，推荐版本为4.3.0.1";
                }
            } else {
                mSdkWarning = "穿山甲接入版本异常";
            }

            LG.d("VersionCheckerUtil", "openadsdk version: " + version);
        } catch (Throwable e) {
            // Any throwable from the SDK calls or the class lookups is logged here and leaves the
            // warning as it was.
            LG.e("VersionCheckerUtil", "checkOpenAdSdkVersion: ", e);
        }
    }

    static void showWarnings() {
        showWarningToast();
    }

    private static boolean classExists(String className) {
        // An empty name returns false without a lookup; only ClassNotFoundException becomes false,
        // and other errors reach the caller.
        if (TextUtils.isEmpty(className)){
            return false;
        }

        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
