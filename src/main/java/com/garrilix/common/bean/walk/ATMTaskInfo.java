package com.garrilix.common.bean.walk;

/** Home list item of the ATM task. */
public class ATMTaskInfo {
    public Object data;

    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
