package com.garrilix.common.bean.yd;

/** Cash red packet page data. */
public class CashRedPageBean {
}
