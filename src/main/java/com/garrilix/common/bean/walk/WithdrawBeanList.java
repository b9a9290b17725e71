package com.garrilix.common.bean.walk;

import java.util.List;

/** Withdraw records. */
public class WithdrawBeanList {
    public List<WithdrawInfo> list;

    public List<WithdrawInfo> getList() { return list; }
    public void setList(List<WithdrawInfo> list) { this.list = list; }

    public static class WithdrawInfo {
    }
}
