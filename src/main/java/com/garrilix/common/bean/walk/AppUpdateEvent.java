package com.garrilix.common.bean.walk;

/** Posted when the user asks for an update check. */
public class AppUpdateEvent {
    public boolean manual;
    public String source;

    public AppUpdateEvent(boolean manual, String source) {
        this.manual = manual;
        this.source = source;
    }

    public boolean isManual() { return manual; }
    public void setManual(boolean manual) { this.manual = manual; }

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
