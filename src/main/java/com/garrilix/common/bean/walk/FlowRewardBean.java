package com.garrilix.common.bean.walk;

/** Gold granted for data usage. */
public class FlowRewardBean {
    public int gold;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }
}
