package com.garrilix.common.bean.yd;

/** Video sign-in of the cash red packet page. */
public class CashRedVideoSignBean {
}
