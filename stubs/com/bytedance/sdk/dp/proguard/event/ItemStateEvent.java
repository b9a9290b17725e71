// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.ItemStateEvent.
package com.bytedance.sdk.dp.proguard.event;

public class ItemStateEvent {
}
