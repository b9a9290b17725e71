package com.garrilix.common.bean.walk;

/** Result of starting a lucky red packet. */
public class LuckyRedGoBean {
}
