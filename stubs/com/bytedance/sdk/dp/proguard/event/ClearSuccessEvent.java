// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.ClearSuccessEvent.
package com.bytedance.sdk.dp.proguard.event;

public class ClearSuccessEvent {
}
