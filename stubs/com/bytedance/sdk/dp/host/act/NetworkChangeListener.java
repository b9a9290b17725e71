// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.NetworkChangeListener.
package com.bytedance.sdk.dp.host.act;

public interface NetworkChangeListener {
}
