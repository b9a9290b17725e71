package com.garrilix.common.event;

/** Posted when a rewarded ad closed without its reward; code is the ad position. */
public class AdSkipEvent {
    public int code;

    public AdSkipEvent(int code) {
        this.code = code;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
