package com.garrilix.common.bean;

/** Coins counted after a red rain and the gap to the next withdraw. */
public class RedUpdateInfoBean {
    public String chaYuan;
    public String chaGold;
    public String u_gold;
    public String allMoney;

    public String getChaYuan() { return chaYuan; }
    public void setChaYuan(String chaYuan) { this.chaYuan = chaYuan; }

    public String getChaGold() { return chaGold; }
    public void setChaGold(String chaGold) { this.chaGold = chaGold; }

    public String getU_gold() { return u_gold; }
    public void setU_gold(String u_gold) { this.u_gold = u_gold; }

    public String getAllMoney() { return allMoney; }
    public void setAllMoney(String allMoney) { this.allMoney = allMoney; }
}
