package com.garrilix.common.bean.walk;

/** Withdraw info of an opened envelope of the red envelope group: its money, the user's balance, the way to pay. */
public class EnvelopeWithdrawInfoBean {
    public String withdraw_id;
    public String money;
    public String user_money;
    public String pay_type;
    public int is_tx;

    public String getWithdraw_id() { return withdraw_id; }

    public String getMoney() { return money; }

    public String getUser_money() { return user_money; }

    public String getPay_type() { return pay_type; }

    public int getIs_tx() { return is_tx; }
}
