package com.garrilix.common.bean.walk;

/** Posted when a red packet reward video ends. */
public class RedPackRewardEvent {
    public int position;
    public String type;

    public RedPackRewardEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
