// Stand-in for the content SDK's ad.IPluginListener: a plugin the ad SDK loads reports through this.
package com.bytedance.sdk.dp.ad;

import android.content.res.Resources;
import android.os.Bundle;

public interface IPluginListener {
    /** Settings handed to the plugin loader. */
    Bundle config();

    /** The plugin's package name. */
    String packageName();

    /** error 1000 on success, with the plugin's class loader and resources. */
    void onPluginListener(int error, ClassLoader classLoader, Resources resources, Bundle bundle);
}
