// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bo.ActionEvent.
package com.bytedance.sdk.dp.proguard.bo;

public class ActionEvent {
}
