package com.garrilix.common.event;

/** Posted when an ad task is shown (1) or done (0). */
public class AdTaskEvent {
    public int type;
    public int state;

    public AdTaskEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
