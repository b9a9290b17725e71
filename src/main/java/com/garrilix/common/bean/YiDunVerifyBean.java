package com.garrilix.common.bean;

/** Result of a YiDun captcha check. */
public class YiDunVerifyBean {
    public boolean result;

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
}
