package com.garrilix.common.bean.walk;

import java.util.List;

/** Me page item: user info. */
public class HomeMeUserInfo {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public int gold;
        public String nickname;
        public String userhead;
        public String regTime;
        public String money;
        public String withdraw;
        public List<MarqueeViewBean> ad_word;

        public int getGold() { return gold; }
        public void setGold(int gold) { this.gold = gold; }

        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }

        public String getUserhead() { return userhead; }
        public void setUserhead(String userhead) { this.userhead = userhead; }

        public String getRegTime() { return regTime; }
        public void setRegTime(String regTime) { this.regTime = regTime; }

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }

        public String getWithdraw() { return withdraw; }
        public void setWithdraw(String withdraw) { this.withdraw = withdraw; }

        public List<MarqueeViewBean> getAd_word() { return ad_word; }
        public void setAd_word(List<MarqueeViewBean> ad_word) { this.ad_word = ad_word; }
    }
}
