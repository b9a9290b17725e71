// Stand-in for the content SDK's proguard.ad.ActionEvent: the same event as proguard.bo.ActionEvent.
package com.bytedance.sdk.dp.proguard.ad;

public class ActionEvent extends com.bytedance.sdk.dp.proguard.bo.ActionEvent {
    public ActionEvent(String key, String codeId) {
        super(key, codeId);
    }
}
