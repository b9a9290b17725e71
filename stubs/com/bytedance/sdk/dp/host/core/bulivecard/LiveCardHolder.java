// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.bulivecard.LiveCardHolder.
package com.bytedance.sdk.dp.host.core.bulivecard;

public class LiveCardHolder {
}
