package com.garrilix.common.bean.tx;

/** Quiz wallet: balance, withdraw lists and limits. */
public class UserWalletBean {
    public double money;
    public int status;
    public String zysm;
    public String withdraw_rule_url;
    public boolean bind_wx;
    public boolean captcha_verify_out;
    public String captcha_verify_out_text;
    public UserWalletItemBean normal_withdraw;
    public UserWalletItemBean level_withdraw;

    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public String getZysm() { return zysm; }
    public void setZysm(String zysm) { this.zysm = zysm; }

    public String getWithdraw_rule_url() { return withdraw_rule_url; }
    public void setWithdraw_rule_url(String withdraw_rule_url) { this.withdraw_rule_url = withdraw_rule_url; }

    public boolean isBind_wx() { return bind_wx; }
    public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }

    public boolean isCaptcha_verify_out() { return captcha_verify_out; }
    public void setCaptcha_verify_out(boolean captcha_verify_out) { this.captcha_verify_out = captcha_verify_out; }

    public String getCaptcha_verify_out_text() { return captcha_verify_out_text; }
    public void setCaptcha_verify_out_text(String captcha_verify_out_text) { this.captcha_verify_out_text = captcha_verify_out_text; }

    public UserWalletItemBean getNormal_withdraw() { return normal_withdraw; }
    public void setNormal_withdraw(UserWalletItemBean normal_withdraw) { this.normal_withdraw = normal_withdraw; }

    public UserWalletItemBean getLevel_withdraw() { return level_withdraw; }
    public void setLevel_withdraw(UserWalletItemBean level_withdraw) { this.level_withdraw = level_withdraw; }
}
