package com.garrilix.common.bean.ccy;

import java.util.List;

/** Red packets of the quiz red grid. */
public class RedListBean {
    public List<AnswerRedBean> list;

    public List<AnswerRedBean> getList() { return list; }
    public void setList(List<AnswerRedBean> list) { this.list = list; }
}
