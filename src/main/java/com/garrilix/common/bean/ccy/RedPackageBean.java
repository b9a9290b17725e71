package com.garrilix.common.bean.ccy;

/** A red packet opened in the quiz. */
public class RedPackageBean {
    public String red;
    public String balance;
    public String red_msg;
    public int gold;

    public String getRed() { return red; }
    public void setRed(String red) { this.red = red; }

    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }

    public String getRed_msg() { return red_msg; }
    public void setRed_msg(String red_msg) { this.red_msg = red_msg; }

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }
}
