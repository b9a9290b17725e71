// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.CommentCountEvent.
package com.bytedance.sdk.dp.proguard.event;

public class CommentCountEvent {
}
