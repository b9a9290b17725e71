package com.garrilix.common.event;

/** Result of a YiDun captcha check of the home page; the home page hears it as a YiDunVerifyEvent. */
public class YiDunVerifyResultEvent extends YiDunVerifyEvent {
    public boolean result;

    public YiDunVerifyResultEvent(boolean result) {
        this.result = result;
        this.success = result;
    }

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
}
