package com.garrilix.common.bean.walk;

import java.util.List;

/** Red envelopes of the group chat. */
public class HongBaoBeanList {
    public List<HongBaoBean> list;

    public List<HongBaoBean> getList() { return list; }
}
