// Stand-in for the content SDK's com.bytedance.sdk.dp.host.HostStatus.
package com.bytedance.sdk.dp.host;

public class HostStatus {
}
