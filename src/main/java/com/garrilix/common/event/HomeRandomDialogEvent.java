package com.garrilix.common.event;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/** Asks the home page to show the random withdraw dialog for a task. */
public class HomeRandomDialogEvent {
    public MainHeaderTaskBean data;

    public MainHeaderTaskBean getData() { return data; }
    public void setData(MainHeaderTaskBean data) { this.data = data; }
}
