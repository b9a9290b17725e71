// Stand-in for the content SDK's proguard.event.ClearSuccessEvent: the user cleared invalid favourites.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class ClearSuccessEvent extends BusEvent {
}
