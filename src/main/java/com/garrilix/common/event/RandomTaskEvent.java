package com.garrilix.common.event;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/** Asks the home page to run a random header task. */
public class RandomTaskEvent {
    public MainHeaderTaskBean bean;

    public RandomTaskEvent(MainHeaderTaskBean bean) {
        this.bean = bean;
    }

    public MainHeaderTaskBean getBean() { return bean; }
    public void setBean(MainHeaderTaskBean bean) { this.bean = bean; }
}
