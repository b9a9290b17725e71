package com.garrilix.common.bean.walk;

/** Asks the home tabs to switch to a page. */
public class HomeViewPageEvent {
    public int page;
    public static final int HOME_MAIN_PAGE = 0;
    public static final int HOME_CCY_PAGE = 1;
    public static final int HOME_DT_PAGE = 2;
    public static final int HOME_HBQ_PAGE = 3;
    public static final int HOME_VIDEO_PAGE = 4;
    public static final int HOME_RED = 5;

    public HomeViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
}
