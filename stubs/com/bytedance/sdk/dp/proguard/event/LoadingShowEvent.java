// Stand-in for the content SDK's proguard.event.LoadingShowEvent: the draw page showed its loading state.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class LoadingShowEvent extends BusEvent {
}
