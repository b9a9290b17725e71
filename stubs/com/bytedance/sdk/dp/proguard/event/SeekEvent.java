// Stand-in for the content SDK's proguard.event.SeekEvent: the user started or stopped seeking a video.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class SeekEvent extends BusEvent {
    private boolean seeking;

    public void setSeeking(boolean seeking) { this.seeking = seeking; }
    public boolean isSeeking() { return seeking; }
}
