package com.garrilix.common.bean.walk;

/** Lucky red packet page data. */
public class LuckyRedPageBean {
}
