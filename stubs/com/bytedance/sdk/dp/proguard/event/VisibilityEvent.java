// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.VisibilityEvent.
package com.bytedance.sdk.dp.proguard.event;

public class VisibilityEvent {
}
