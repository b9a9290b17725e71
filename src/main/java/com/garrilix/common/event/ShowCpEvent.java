package com.garrilix.common.event;

/** Asks the home page to show an interstitial. */
public class ShowCpEvent {
    public boolean show;

    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
