package com.garrilix.common.bean.walk;

/** Result of starting a lucky red packet: the coins it held and the draws left today. */
public class LuckyRedGoBean {
    public int gold;
    public int num;
}
