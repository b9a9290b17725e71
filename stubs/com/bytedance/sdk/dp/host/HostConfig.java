// Stand-in for the content SDK's com.bytedance.sdk.dp.host.HostConfig.
package com.bytedance.sdk.dp.host;

public class HostConfig {
}
