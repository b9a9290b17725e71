// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.LikeReporter.
package com.bytedance.sdk.dp.proguard.event;

public class LikeReporter {
}
