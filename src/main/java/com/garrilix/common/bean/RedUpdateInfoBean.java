package com.garrilix.common.bean;

/** Coins counted after a red rain and the gap to the next withdraw. */
public class RedUpdateInfoBean {
    public String chaYuan;
    public String chaGold;
    public String u_gold;
    public String allMoney;
    public String result_gold;
    public String goldYuan;
    public Integer is_type;
    public Integer gold_yu_shu;
    public Integer is_last;

    public String getChaYuan() { return chaYuan; }
    public void setChaYuan(String chaYuan) { this.chaYuan = chaYuan; }

    public String getChaGold() { return chaGold; }
    public void setChaGold(String chaGold) { this.chaGold = chaGold; }

    public String getU_gold() { return u_gold; }
    public void setU_gold(String u_gold) { this.u_gold = u_gold; }

    public String getAllMoney() { return allMoney; }
    public void setAllMoney(String allMoney) { this.allMoney = allMoney; }

    public String getResult_gold() { return result_gold; }
    public void setResult_gold(String result_gold) { this.result_gold = result_gold; }

    public String getGoldYuan() { return goldYuan; }
    public void setGoldYuan(String goldYuan) { this.goldYuan = goldYuan; }

    public Integer getIs_type() { return is_type; }
    public void setIs_type(Integer is_type) { this.is_type = is_type; }

    public Integer getGold_yu_shu() { return gold_yu_shu; }
    public void setGold_yu_shu(Integer gold_yu_shu) { this.gold_yu_shu = gold_yu_shu; }

    public Integer getIs_last() { return is_last; }
    public void setIs_last(Integer is_last) { this.is_last = is_last; }
}
