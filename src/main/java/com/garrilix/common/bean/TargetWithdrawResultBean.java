package com.garrilix.common.bean;

/** Result of the target withdraw. */
public class TargetWithdrawResultBean {
    public String money;

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}
