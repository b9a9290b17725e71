package com.garrilix.common.event;

/** Result of a YiDun captcha check of the home page. */
public class YiDunVerifyResultEvent {
    public boolean result;

    public YiDunVerifyResultEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
}
