package com.garrilix.common.bean.walk;

/** Posted when a gold dialog closes: its type, whether the gold was taken, the amount. */
public class GoldCloseEvent {
    public String type;
    public boolean result;
    public Integer gold;

    public GoldCloseEvent(String type, boolean result) {
        this.type = type;
        this.result = result;
    }

    public GoldCloseEvent(String type, boolean result, Integer gold) {
        this.type = type;
        this.result = result;
        this.gold = gold;
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }

    public Integer getGold() { return gold; }
    public void setGold(Integer gold) { this.gold = gold; }
}
