package com.garrilix.common.event;

/** Result of a one-key phone login: the home presenter's name for the YiDun phone check's result, which the home hears. */
public class OneKeyLoginEvent extends YiDunPhoneVerifyEvent {

    public OneKeyLoginEvent(boolean success) {
        this.success = success;
    }

    public String getMessage() { return msg; }
    public void setMessage(String message) { this.msg = message; }
}
