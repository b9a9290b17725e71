// Stand-in for the content SDK's scrambled ad-arrived event (proguard.bo.uca6): the key (ad id) of the ad that came.
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;

public class uca6 extends BusEvent {
    private final String key;

    public uca6(String key) {
        this.key = key;
    }

    /** The ad id. */
    public String ሼ() { return key; }
}
