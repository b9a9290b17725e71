// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.SceneChangeEvent.
package com.bytedance.sdk.dp.proguard.event;

public class SceneChangeEvent {
}
