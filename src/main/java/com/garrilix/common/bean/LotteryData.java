package com.garrilix.common.bean;

/** One prize cell of the nine-grid lottery. */
public class LotteryData {
    public String title;
    public String pic;
    public boolean select;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }

    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
