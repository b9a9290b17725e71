// Stand-in for the content SDK's com.bytedance.sdk.dp.host.HostSettings.
package com.bytedance.sdk.dp.host;

public class HostSettings {
}
