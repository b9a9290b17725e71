package com.garrilix.common.bean.tx;

/** One withdraw amount of the quiz wallet. */
public class UserWalletRuleListBean {
    public int withdraw_id;
    public double money;
    public String describe;
    public int level;
    public int user_level;
    public int withdraw_status;
    public String withdraw_error_msg;
    public String captcha_id;
    public String verify_mode;
    public boolean is_verify_captcha;
    public int is_verify_phone;
    public boolean is_big;
    public boolean select;

    public int getWithdraw_id() { return withdraw_id; }
    public void setWithdraw_id(int withdraw_id) { this.withdraw_id = withdraw_id; }

    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }

    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    public int getUser_level() { return user_level; }
    public void setUser_level(int user_level) { this.user_level = user_level; }

    public int getWithdraw_status() { return withdraw_status; }
    public void setWithdraw_status(int withdraw_status) { this.withdraw_status = withdraw_status; }

    public String getWithdraw_error_msg() { return withdraw_error_msg; }
    public void setWithdraw_error_msg(String withdraw_error_msg) { this.withdraw_error_msg = withdraw_error_msg; }

    public String getCaptcha_id() { return captcha_id; }
    public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

    public String getVerify_mode() { return verify_mode; }
    public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }

    public boolean isIs_verify_captcha() { return is_verify_captcha; }
    public void setIs_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }

    public int getIs_verify_phone() { return is_verify_phone; }
    public void setIs_verify_phone(int is_verify_phone) { this.is_verify_phone = is_verify_phone; }

    public boolean isIs_big() { return is_big; }
    public void setIs_big(boolean is_big) { this.is_big = is_big; }

    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
