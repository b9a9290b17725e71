package com.garrilix.common.event;

/** Posted after the lottery start video, with its ad position. */
public class RewardVerifyEvent {
    public int adPosition;

    public int getAdPosition() { return adPosition; }
    public void setAdPosition(int adPosition) { this.adPosition = adPosition; }
}
