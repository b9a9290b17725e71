// Stand-in for the content SDK's NetworkChangeListener: told the network type before and after a change.
package com.bytedance.sdk.dp.host.act;

public interface NetworkChangeListener {
    void onNetworkChanged(int last, int now);
}
