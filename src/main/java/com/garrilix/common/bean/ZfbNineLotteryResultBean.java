package com.garrilix.common.bean;

/** Result of an Alipay nine-grid lottery draw: the prize cell (1 to 9) and the withdrawal of its money. */
public class ZfbNineLotteryResultBean {
    public Integer index;
    public ZfbWithdrawInfoData tixian_gui_ze;
}
