package com.garrilix.common.event;

/** Posted when a home page becomes visible. */
public class PageVisibleEvent {
    public int page;
    public int state;

    public PageVisibleEvent(int page, int state) {
        this.page = page;
        this.state = state;
    }

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
