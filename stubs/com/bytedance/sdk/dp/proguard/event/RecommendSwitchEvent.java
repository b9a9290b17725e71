// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.RecommendSwitchEvent.
package com.bytedance.sdk.dp.proguard.event;

public class RecommendSwitchEvent {
}
