package com.garrilix.common.event;

/** Posted after a sign-in video, with its ad position. */
public class WatchVideoEvent {
    public int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
