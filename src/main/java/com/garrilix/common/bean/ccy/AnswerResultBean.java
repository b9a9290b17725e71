package com.garrilix.common.bean.ccy;

/** Result of one quiz answer. */
public class AnswerResultBean {
    public boolean right;
    public String withdraw_rule_msg;
    public LiveBean user_live;

    public boolean isRight() { return right; }
    public void setRight(boolean right) { this.right = right; }

    public String getWithdraw_rule_msg() { return withdraw_rule_msg; }
    public void setWithdraw_rule_msg(String withdraw_rule_msg) { this.withdraw_rule_msg = withdraw_rule_msg; }

    public LiveBean getUser_live() { return user_live; }
    public void setUser_live(LiveBean user_live) { this.user_live = user_live; }
}
