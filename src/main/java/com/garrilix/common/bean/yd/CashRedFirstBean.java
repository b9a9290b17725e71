package com.garrilix.common.bean.yd;

/** First-entry data of the cash red packet page: whether this is the first visit, the target and a day's sign-in money. */
public class CashRedFirstBean {
    public int is_first;
    public String target;
    public String sign_money;
}
