// Stand-in for the content SDK's proguard.event.SceneChangeEvent: the widget scene changed.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class SceneChangeEvent extends BusEvent {
}
