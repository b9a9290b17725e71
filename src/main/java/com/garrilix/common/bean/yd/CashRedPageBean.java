package com.garrilix.common.bean.yd;

/** Cash red packet page data: the money saved, the target and what is left to it, days signed, whether today is signed. */
public class CashRedPageBean {
    public String money;
    public String target;
    public String cha;
    public int sign_days;
    public int is_sign;
    public String sign_money;
}
