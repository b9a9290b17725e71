package com.garrilix.common.bean.ccy;

/** A red packet of the quiz red grid. */
public class AnswerRedBean {
    public int index;
    public int status;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
