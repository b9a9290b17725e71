package com.garrilix.common.event;

/** Shows or hides the verify dialog, with a message. */
public class VerifyDialogEvent {
    public boolean show;
    public String message;

    public VerifyDialogEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
