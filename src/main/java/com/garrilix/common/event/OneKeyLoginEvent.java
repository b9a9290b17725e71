package com.garrilix.common.event;

/** Result of a one-key phone login. */
public class OneKeyLoginEvent {
    public boolean success;
    public String message = "";

    public OneKeyLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
