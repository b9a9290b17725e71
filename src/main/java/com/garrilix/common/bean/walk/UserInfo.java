package com.garrilix.common.bean.walk;

import java.util.List;

/** Withdraw page user info: balance, bound accounts and the amounts that can be withdrawn. */
public class UserInfo {
    public String user_money;
    public int bind_wx;
    public int bind_zfb;
    public List<Option> list;

    public String getUser_money() { return user_money; }
    public int getBind_wx() { return bind_wx; }
    public int getBind_zfb() { return bind_zfb; }
    public List<Option> getList() { return list; }

    /** One withdraw amount: its id, amount (yuan) and whether it can be taken now. */
    public static class Option {
        public String withdraw_id;
        public String money;
        public int can_withdraw;

        public String getWithdraw_id() { return withdraw_id; }
        public String getMoney() { return money; }
        public int getCan_withdraw() { return can_withdraw; }
    }
}
