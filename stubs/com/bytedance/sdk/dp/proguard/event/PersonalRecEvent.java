// Stand-in for the content SDK's proguard.event.PersonalRecEvent: the personal-recommendation switch changed.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class PersonalRecEvent extends BusEvent {
}
