/*
 * Lazily created singleton that answers two yes/no questions from the "dpsdk_global_settings"
 * SPUtils store: whether plugin mode is on, and whether the installed ad SDK version may be used.
 * The ad SDK check rejects an empty version, then any version inside a stored "low-high" range,
 * and treats any exception as a rejection.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.AdSdkUtils;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SdkSettings {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile SdkSettings instance;
    private List<String> blocklist = null;
    private SPUtils spUtils;

    private SdkSettings() {
        initSpUtils();
    }

    public static SdkSettings getInstance() {
        if (instance == null) {
            synchronized (SdkSettings.class) {
                if (instance == null) {
                    instance = new SdkSettings();
                }
            }
        }

        return instance;
    }

    private void initSpUtils() {
        spUtils = SPUtils.getInstance("dpsdk_global_settings");
    }

    public boolean isAdSdkEnabled() {
        String version = AdSdkUtils.getVersion();

        LG.d("DPSdkInstance", "ad sdk version = " + version);

        if (TextUtils.isEmpty(version)) {
            return false;
        }

        try {
            // The stored list is parsed only on the first call; later changes to the stored string
            // are not picked up by this instance.
            if (blocklist == null) {
                blocklist = new ArrayList<>();
                String strBlocklist = SPUtils.getInstance("dpsdk_global_settings").getString("plugin_adsdk_blocklist", "");
                LG.d("DPSdkInstance", "block List :" + strBlocklist);
                JSONArray blockListJson = JSON.buildArr(strBlocklist);

                if (blockListJson != null) {
                    for (int i = 0; i < blockListJson.length(); i++) {
                        blocklist.add(blockListJson.optString(i));
                    }
                }

            }

            // 每项为 "起始版本-结束版本"，当前版本落在区间内即被屏蔽
            for (String item : blocklist) {
                // Both range ends are inclusive given the >= 0 and <= 0 tests: item "1.0-2.0"
                // splits into "1.0" and "2.0", and a version equal to either end returns false.
                String[] tmp = item.split("-");

                // Versions are compared part by part as numbers, so "10.0" sorts after "9.0".
                // An item without "-" throws at tmp[1].
                if (SdkVersionChecker.compareVersion(version, tmp[0]) >= 0
                        && SdkVersionChecker.compareVersion(version, tmp[1]) <= 0) {
                    return false;
                }
            }


            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LG.d("DPSdkInstance", "check failed, message = " + e.getMessage());
            return false;
        }
    }

    public boolean isPluginMode() {
        // Only exactly 1 enables plugin mode; a missing key reads as 0.
        return spUtils.getInt("plugin_mode", 0) == 1;
    }

}
