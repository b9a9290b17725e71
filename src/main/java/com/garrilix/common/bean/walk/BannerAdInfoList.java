package com.garrilix.common.bean.walk;

import java.util.List;

/** The page banner ads. */
public class BannerAdInfoList {
    public List<BannerAdInfo> list;

    public List<BannerAdInfo> getList() { return list; }
    public void setList(List<BannerAdInfo> list) { this.list = list; }
}
