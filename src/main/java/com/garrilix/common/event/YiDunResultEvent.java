package com.garrilix.common.event;

/** Result of a YiDun captcha check. */
public class YiDunResultEvent {
    public boolean result;

    public YiDunResultEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
}
