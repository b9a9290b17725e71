package com.garrilix.common.bean.walk;

/** Asks the home page to show the countdown dialog. */
public class ShowCountDownDialogEvent {
    public boolean show;
    public long residueTime;
    public String type;

    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }

    public long getResidueTime() { return residueTime; }
    public void setResidueTime(long residueTime) { this.residueTime = residueTime; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
