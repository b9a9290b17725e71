package com.garrilix.common.event;

/** Enables or disables the main guide. */
public class GuideStateEvent {
    public boolean enabled;

    public GuideStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
