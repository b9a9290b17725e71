package com.garrilix.common.event;

/** Posted when guide step 7 is touched; the receiver runs its action. */
public class Guide7TouchEvent {
    public Runnable action;

    public Guide7TouchEvent(Runnable action) {
        this.action = action;
    }

    public Runnable getAction() { return action; }
    public void setAction(Runnable action) { this.action = action; }
    public void handle() { if (action != null) action.run(); }
}
