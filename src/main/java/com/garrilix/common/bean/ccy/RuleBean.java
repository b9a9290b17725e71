package com.garrilix.common.bean.ccy;

/** A titled rule text. */
public class RuleBean {
    public String title;
    public String content;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
