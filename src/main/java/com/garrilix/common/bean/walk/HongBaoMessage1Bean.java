package com.garrilix.common.bean.walk;

/** A chat message from the left. */
public class HongBaoMessage1Bean {
    public String msg;
    public String name;
    public String touxiang;

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getTouxiang() { return touxiang; }
    public void setTouxiang(String touxiang) { this.touxiang = touxiang; }
}
