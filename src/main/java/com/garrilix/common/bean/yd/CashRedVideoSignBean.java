package com.garrilix.common.bean.yd;

/** Video sign-in of the cash red packet page: the money it added and the page as it stands after. */
public class CashRedVideoSignBean extends CashRedPageBean {
    public String add_money;
}
