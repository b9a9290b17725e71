// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.ad.ActionEvent.
package com.bytedance.sdk.dp.proguard.ad;

public class ActionEvent {
}
