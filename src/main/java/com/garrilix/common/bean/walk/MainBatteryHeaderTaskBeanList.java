package com.garrilix.common.bean.walk;

import java.util.List;

/** Header tasks of the battery page. */
public class MainBatteryHeaderTaskBeanList {
    public List<MainHeaderTaskBean> list;

    public List<MainHeaderTaskBean> getList() { return list; }
    public void setList(List<MainHeaderTaskBean> list) { this.list = list; }
}
