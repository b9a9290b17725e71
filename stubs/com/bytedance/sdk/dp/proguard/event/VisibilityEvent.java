// Stand-in for the content SDK's proguard.event.VisibilityEvent: the draw page hid or showed the ad at a position.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class VisibilityEvent extends BusEvent {
    private final int position;
    private final boolean hidden;

    public VisibilityEvent(int position, boolean hidden) {
        this.position = position;
        this.hidden = hidden;
    }

    public int getPosition() { return position; }
    public boolean isHidden() { return hidden; }
}
