package com.garrilix.common.bean.walk;

import java.util.List;

/** Withdraw records. */
public class WithdrawBeanList {
    public List<WithdrawInfo> list;

    public List<WithdrawInfo> getList() { return list; }
    public void setList(List<WithdrawInfo> list) { this.list = list; }

    /** One withdrawal: its id, amount (yuan), account, date and status text. */
    public static class WithdrawInfo {
        public String id;
        public String money;
        public String account;
        public String time;
        public String status;

        public String getId() { return id; }
        public String getMoney() { return money; }
        public String getAccount() { return account; }
        public String getTime() { return time; }
        public String getStatus() { return status; }
    }
}
