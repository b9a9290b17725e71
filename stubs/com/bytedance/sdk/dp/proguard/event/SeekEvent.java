// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.SeekEvent.
package com.bytedance.sdk.dp.proguard.event;

public class SeekEvent {
}
