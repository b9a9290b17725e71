package com.garrilix.common.bean.walk;

/** Posted with the result of a phone verification for the screen that asked. */
public class UserVerityEvent {
    public String position;

    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
}
