package com.garrilix.common.event;

/** Moves the guide to its next step. */
public class NextGuideEvent {
    public boolean next;

    public NextGuideEvent(boolean next) {
        this.next = next;
    }

    public boolean isNext() { return next; }
    public void setNext(boolean next) { this.next = next; }
}
