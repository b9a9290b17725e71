// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.NetworkManager.
package com.bytedance.sdk.dp.host.act;

public class NetworkManager {
}
