package com.garrilix.common.bean;

/** Result of a nine-grid lottery draw. */
public class NineLotteryResultBean {
    public Integer index;
    public Integer type;
    public Integer gold;
    public WithdrawInfoData tixian_gui_ze;

    public Integer getIndex() { return index; }
    public void setIndex(Integer index) { this.index = index; }

    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }

    public Integer getGold() { return gold; }
    public void setGold(Integer gold) { this.gold = gold; }

    public WithdrawInfoData getTixian_gui_ze() { return tixian_gui_ze; }
    public void setTixian_gui_ze(WithdrawInfoData tixian_gui_ze) { this.tixian_gui_ze = tixian_gui_ze; }
}
