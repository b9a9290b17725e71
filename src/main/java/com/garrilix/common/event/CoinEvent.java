package com.garrilix.common.event;

/** Posted after a coin video. */
public class CoinEvent {
    public int position;

    public CoinEvent(int position) {
        this.position = position;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
