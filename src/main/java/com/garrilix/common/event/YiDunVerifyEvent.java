package com.garrilix.common.event;

/** Result of a YiDun check. */
public class YiDunVerifyEvent {
    public boolean success;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
