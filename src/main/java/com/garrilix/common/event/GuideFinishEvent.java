package com.garrilix.common.event;

/** Posted when the home guide finished. */
public class GuideFinishEvent {
    public boolean finish;
    public boolean next;

    public GuideFinishEvent(boolean finish, boolean next) {
        this.finish = finish;
        this.next = next;
    }

    public boolean isFinish() { return finish; }
    public void setFinish(boolean finish) { this.finish = finish; }

    public boolean isNext() { return next; }
    public void setNext(boolean next) { this.next = next; }
}
