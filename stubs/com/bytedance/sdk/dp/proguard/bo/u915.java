// Stand-in for the content SDK's scrambled personal-recommendation switch event (proguard.bo.u915): the PersonalRecEvent with its new value.
package com.bytedance.sdk.dp.proguard.bo;

import com.bytedance.sdk.dp.proguard.event.PersonalRecEvent;

public class u915 extends PersonalRecEvent {
    private final int personalRec;

    public u915(int personalRec) {
        this.personalRec = personalRec;
    }

    public int getPersonalRec() { return personalRec; }
}
