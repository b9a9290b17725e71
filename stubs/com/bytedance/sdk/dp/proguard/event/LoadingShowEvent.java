// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.LoadingShowEvent.
package com.bytedance.sdk.dp.proguard.event;

public class LoadingShowEvent {
}
