package com.garrilix.common.bean.walk;

import java.util.List;

/** Header tasks of the home page. */
public class MainHeaderTaskBeanList {
    public List<MainHeaderTaskBean> data;

    public List<MainHeaderTaskBean> getData() { return data; }
    public void setData(List<MainHeaderTaskBean> data) { this.data = data; }
}
