package com.garrilix.common.event;

/** Asks the home page to run the sign-in task. */
public class SignTaskEvent {
    public boolean sign;
    public boolean fromList;

    public SignTaskEvent(boolean sign, boolean fromList) {
        this.sign = sign;
        this.fromList = fromList;
    }

    public boolean isSign() { return sign; }
    public void setSign(boolean sign) { this.sign = sign; }

    public boolean isFromList() { return fromList; }
    public void setFromList(boolean fromList) { this.fromList = fromList; }
}
