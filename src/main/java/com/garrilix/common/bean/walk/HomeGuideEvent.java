package com.garrilix.common.bean.walk;

/** Posted at the steps of the home guide. */
public class HomeGuideEvent {
    public int position;
    public Status status;
    public boolean next;

    public HomeGuideEvent(int position) {
        this.position = position;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }

    public boolean isNext() { return next; }
    public void setNext(boolean next) { this.next = next; }

    public static enum Status {
        START, END
    }
}
