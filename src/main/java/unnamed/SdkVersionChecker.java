/*
 * Debug-only check that the installed ad SDK is at least SDK_VERSION. SdkTypeChecker decides
 * whether the version is read from TTVfSdk or TTAdSdk. An older version triggers a long Toast, and
 * the version is logged either way. compareVersion compares the dot-separated parts numerically.
 */
package unnamed;

import android.widget.Toast;

import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 版本校验
 */
public class SdkVersionChecker {

    private static final String TAG = "VersionChecker";
    private static final String SDK_VERSION = "4.2.0.2";

    public static void checkVersion() {
        if (!DevInfo.sIsDebug) {
            return;
        }
        checkSdkVersion();
    }

    private static void checkSdkVersion() {
        // Any Throwable, for example a null version string reaching split, is logged and ignored.
        try {
            String sdkVersion;
            if (SdkTypeChecker.isVfSdk()) {
                sdkVersion = TTVfSdk.getVfManager().getSDKVersion();
                // A positive result means the required version is newer; with "4.1.9" installed,
                // the second part gives 2 > 1, so the result is 1 and the Toast shows.
                if (compareVersion(SDK_VERSION, sdkVersion) > 0) {
                    Toast.makeText(InnerManager.getContext(),
                            "穿山甲版本过低，请升级至" + SDK_VERSION + "或更高版本",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
                if (compareVersion(SDK_VERSION, sdkVersion) > 0) {
                    Toast.makeText(InnerManager.getContext(),
                            "穿山甲版本过低，请升级至" + SDK_VERSION + "或更高版本",
                            Toast.LENGTH_LONG).show();
                }
            }

            LG.d(TAG, "openadsdk version: " + sdkVersion);
        } catch (Throwable throwable) {
            LG.e(TAG, "checkOpenAdSdkVersion: ", throwable);
        }
    }

    /**
     * Returns -1, 0 or 1. Missing parts count as 0, so "4.2" equals "4.2.0".
     */
    static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            int va = i < pa.length ? leadingNumber(pa[i]) : 0;
            int vb = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int value = 0;
        // Reads only leading digits, so "2-beta" gives 2 and a part starting with a non-digit
        // gives 0.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
