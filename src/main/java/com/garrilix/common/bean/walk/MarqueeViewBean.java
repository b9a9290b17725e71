package com.garrilix.common.bean.walk;

/** One line of the me page marquee. */
public class MarqueeViewBean {
}
