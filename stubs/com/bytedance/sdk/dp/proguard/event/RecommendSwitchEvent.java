// Stand-in for the content SDK's proguard.event.RecommendSwitchEvent: the user asked to go to the recommend page.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class RecommendSwitchEvent extends BusEvent {
}
