package com.garrilix.common.bean.walk;

/** A red envelope in the group chat. */
public class HongBaoBean {
    public String hongbao_id;
    public String touxiang;
    public String name;
    public String hb_title;
    public boolean done;
    public boolean showFinger;

    public String getHongbao_id() { return hongbao_id; }

    public String getTouxiang() { return touxiang; }
    public void setTouxiang(String touxiang) { this.touxiang = touxiang; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getHb_title() { return hb_title; }
    public void setHb_title(String hb_title) { this.hb_title = hb_title; }

    public boolean isDone() { return done; }
    public void setDone(boolean done) { this.done = done; }

    public boolean isShowFinger() { return showFinger; }
    public void setShowFinger(boolean showFinger) { this.showFinger = showFinger; }
}
