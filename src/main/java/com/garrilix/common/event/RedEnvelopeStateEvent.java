package com.garrilix.common.event;

/** Posted when the red envelope page opens or closes. */
public class RedEnvelopeStateEvent {
    public boolean open;

    public RedEnvelopeStateEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
