package com.garrilix.common.event;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/** Asks the home page to run a random header task; the home reads it as the random withdraw dialog's event. */
public class RandomTaskEvent extends HomeRandomDialogEvent {
    public MainHeaderTaskBean bean;

    public RandomTaskEvent(MainHeaderTaskBean bean) {
        this.bean = bean;
        this.data = bean;
    }

    public MainHeaderTaskBean getBean() { return bean; }
    public void setBean(MainHeaderTaskBean bean) { this.bean = bean; }
}
