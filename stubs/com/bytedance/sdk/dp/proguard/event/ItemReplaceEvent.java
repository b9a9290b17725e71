// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.ItemReplaceEvent.
package com.bytedance.sdk.dp.proguard.event;

public class ItemReplaceEvent {
}
