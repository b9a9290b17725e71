package com.garrilix.common.bean.walk;

/** A tab of the app config. */
public class TabBean {
    public int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
