package com.garrilix.common.event;

/** Posted when the red packet rain state changes. */
public class RedPacketRainEvent {
    public boolean show;

    public RedPacketRainEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
