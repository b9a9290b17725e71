package com.garrilix.common.bean.walk;

import java.util.List;

/** Gold income records. */
public class CountInfoBeanList {
    public List<Object> list;

    public List<Object> getList() { return list; }
    public void setList(List<Object> list) { this.list = list; }
}
