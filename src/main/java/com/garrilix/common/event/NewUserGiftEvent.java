package com.garrilix.common.event;

/** Posted after the new-user gift video. */
public class NewUserGiftEvent {
    public boolean doubled;

    public NewUserGiftEvent(boolean doubled) {
        this.doubled = doubled;
    }

    public boolean isDoubled() { return doubled; }
    public void setDoubled(boolean doubled) { this.doubled = doubled; }
}
