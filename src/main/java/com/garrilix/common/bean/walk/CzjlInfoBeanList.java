package com.garrilix.common.bean.walk;

import java.util.List;

/** Withdraw records. */
public class CzjlInfoBeanList {
    public List<Object> list;

    public List<Object> getList() { return list; }
    public void setList(List<Object> list) { this.list = list; }
}
