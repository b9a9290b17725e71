package com.garrilix.common.bean.walk;

/** Posted when a charge task button is tapped. */
public class EventTaskClick {
    public String type;
    public int is_reward_all;

    public EventTaskClick(String type) {
        this.type = type;
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public int getIs_reward_all() { return is_reward_all; }
    public void setIs_reward_all(int is_reward_all) { this.is_reward_all = is_reward_all; }
}
