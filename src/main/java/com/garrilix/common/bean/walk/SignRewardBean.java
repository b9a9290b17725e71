package com.garrilix.common.bean.walk;

/** Gold granted for signing in. */
public class SignRewardBean {
    public int gold;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }
}
