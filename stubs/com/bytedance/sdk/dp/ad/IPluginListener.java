// Stand-in for the content SDK's com.bytedance.sdk.dp.ad.IPluginListener.
package com.bytedance.sdk.dp.ad;

public interface IPluginListener {
}
