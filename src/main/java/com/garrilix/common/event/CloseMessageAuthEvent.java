package com.garrilix.common.event;

/** Posted when the message auth page closes. */
public class CloseMessageAuthEvent {
    public boolean close;

    public boolean isClose() { return close; }
    public void setClose(boolean close) { this.close = close; }
}
