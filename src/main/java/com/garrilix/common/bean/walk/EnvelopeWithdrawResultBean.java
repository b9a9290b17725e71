package com.garrilix.common.bean.walk;

/** Withdraw result of the red envelope group: what arrived, the balance left. */
public class EnvelopeWithdrawResultBean {
    public String withdraw_tips2;
    public String user_money;

    public String getWithdraw_tips2() { return withdraw_tips2; }

    public String getUser_money() { return user_money; }
}
