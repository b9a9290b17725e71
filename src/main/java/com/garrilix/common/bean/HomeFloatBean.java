package com.garrilix.common.bean;

import java.util.List;

/** Tasks of the home floating red packet. */
public class HomeFloatBean {
    public List<HomeFloatItemBean> list;

    public List<HomeFloatItemBean> getList() { return list; }
    public void setList(List<HomeFloatItemBean> list) { this.list = list; }
}
