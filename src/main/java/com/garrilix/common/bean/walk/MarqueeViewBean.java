package com.garrilix.common.bean.walk;

/** One line of the me page marquee. */
public class MarqueeViewBean {
    /** The line, as HTML. */
    public String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
