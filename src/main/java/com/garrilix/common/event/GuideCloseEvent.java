package com.garrilix.common.event;

/** Posted when a guide dialog closes. */
public class GuideCloseEvent {
    public boolean close;

    public GuideCloseEvent(boolean close) {
        this.close = close;
    }

    public boolean isClose() { return close; }
    public void setClose(boolean close) { this.close = close; }
}
