package com.garrilix.common.bean;

/** Coins counted after a red rain and the gap to the next withdraw. */
public class RedUpdateInfoBean {
    public String chaYuan;
    public Integer chaGold;
    public Integer u_gold;
    public String allMoney;

    public String getChaYuan() { return chaYuan; }
    public void setChaYuan(String chaYuan) { this.chaYuan = chaYuan; }

    public Integer getChaGold() { return chaGold; }
    public void setChaGold(Integer chaGold) { this.chaGold = chaGold; }

    public Integer getU_gold() { return u_gold; }
    public void setU_gold(Integer u_gold) { this.u_gold = u_gold; }

    public String getAllMoney() { return allMoney; }
    public void setAllMoney(String allMoney) { this.allMoney = allMoney; }
}
