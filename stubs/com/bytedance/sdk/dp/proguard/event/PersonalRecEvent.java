// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.PersonalRecEvent.
package com.bytedance.sdk.dp.proguard.event;

public class PersonalRecEvent {
}
