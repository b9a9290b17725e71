package com.garrilix.common.bean.walk;

/** Posted when the home list's top corners change. */
public class HomeListCornersEvent {
    public boolean round;

    public HomeListCornersEvent(boolean round) {
        this.round = round;
    }

    public boolean isRound() { return round; }
    public void setRound(boolean round) { this.round = round; }
}
