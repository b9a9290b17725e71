// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.DeleteItemEvent.
package com.bytedance.sdk.dp.proguard.event;

public class DeleteItemEvent {
}
