package com.garrilix.common.bean;

/** Result of a sign-in that pays money. */
public class NewSignInResultBean {
    public String money;

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}
