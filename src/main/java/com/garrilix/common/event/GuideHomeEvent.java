package com.garrilix.common.event;

/** Asks the home guide to start. */
public class GuideHomeEvent {
    public boolean start;

    public GuideHomeEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() { return start; }
    public void setStart(boolean start) { this.start = start; }
}
