package com.garrilix.common.bean.yd;

/** First-entry data of the cash red packet page. */
public class CashRedFirstBean {
}
