// Stand-in for the content SDK's proguard.bo.ActionEvent: an ad for a key and code id arrived.
package com.bytedance.sdk.dp.proguard.bo;

public class ActionEvent extends uca6 {
    private final String codeId;

    public ActionEvent(String key, String codeId) {
        super(key);
        this.codeId = codeId;
    }

    public String getKey() { return ሼ(); }
    public String getCodeId() { return codeId; }
}
