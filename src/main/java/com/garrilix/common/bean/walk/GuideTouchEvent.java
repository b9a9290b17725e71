package com.garrilix.common.bean.walk;

/** Posted when a guide step is touched. */
public class GuideTouchEvent {
    public int position;

    public GuideTouchEvent(int position) {
        this.position = position;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
