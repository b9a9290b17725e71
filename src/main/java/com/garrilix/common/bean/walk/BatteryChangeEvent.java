package com.garrilix.common.bean.walk;

/** Posted when the charging state changes. */
public class BatteryChangeEvent {
    public boolean changed;
    public int state;
    public int batteryLeft;

    public BatteryChangeEvent(boolean changed, int state, int batteryLeft) {
        this.changed = changed;
        this.state = state;
        this.batteryLeft = batteryLeft;
    }

    public boolean isChanged() { return changed; }
    public void setChanged(boolean changed) { this.changed = changed; }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public int getBatteryLeft() { return batteryLeft; }
    public void setBatteryLeft(int batteryLeft) { this.batteryLeft = batteryLeft; }
}
