// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.LikeChangeEvent.
package com.bytedance.sdk.dp.proguard.event;

public class LikeChangeEvent {
}
