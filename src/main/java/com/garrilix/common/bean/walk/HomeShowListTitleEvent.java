package com.garrilix.common.bean.walk;

/** Shows or hides the home list titles. */
public class HomeShowListTitleEvent {
    public boolean show;

    public HomeShowListTitleEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
