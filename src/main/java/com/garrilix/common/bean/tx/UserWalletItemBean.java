package com.garrilix.common.bean.tx;

import java.util.List;

/** A withdraw list of the quiz wallet. */
public class UserWalletItemBean {
    public String title;
    public String desc;
    public List<UserWalletRuleListBean> rule_list;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }

    public List<UserWalletRuleListBean> getRule_list() { return rule_list; }
    public void setRule_list(List<UserWalletRuleListBean> rule_list) { this.rule_list = rule_list; }
}
