/*
 * Declares one method that initialises the SDK from a context, licence string and DPSdkConfig.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;

public interface SdkInitializer {

    /**
     * 初始化sdk
     */
    void initSdk(Context context, String licence, DPSdkConfig config);

}
