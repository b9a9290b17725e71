package com.garrilix.common.bean.walk;

/** Lucky red packet page data: the draws left today of the day's total. */
public class LuckyRedPageBean {
    public int num;
    public int total;
}
