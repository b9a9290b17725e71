package com.garrilix.common.bean.walk;

/** Asks the home page to refresh after a dialog at a position. */
public class RefreshHomeEvent {
    public boolean refresh;
    public int position;
    public static final int POSITION_HOME_MAIN = 1;
    public static final int POSITION_HOME_SIGN = 2;
    public static final int POSITION_NINE_LOTTERY = 3;
    public static final int POSITION_RED_FALL = 4;

    public RefreshHomeEvent(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    public boolean isRefresh() { return refresh; }
    public void setRefresh(boolean refresh) { this.refresh = refresh; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
