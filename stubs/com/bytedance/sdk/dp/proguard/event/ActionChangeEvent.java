// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.ActionChangeEvent.
package com.bytedance.sdk.dp.proguard.event;

public class ActionChangeEvent {
}
