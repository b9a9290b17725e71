package com.garrilix.common.bean.ccy;

/** Quiz page data: lives, red packets to remove and withdraw limit. */
public class AnswerPageBean {
    public LiveBean live;
    public int remove_red_num;
    public String withdrawalLimit;

    public LiveBean getLive() { return live; }
    public void setLive(LiveBean live) { this.live = live; }

    public int getRemove_red_num() { return remove_red_num; }
    public void setRemove_red_num(int remove_red_num) { this.remove_red_num = remove_red_num; }

    public String getWithdrawalLimit() { return withdrawalLimit; }
    public void setWithdrawalLimit(String withdrawalLimit) { this.withdrawalLimit = withdrawalLimit; }
}
