// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent.
package com.bytedance.sdk.dp.proguard.event;

public class ItemUpdateEvent {
}
