package com.garrilix.common.bean.walk;

import java.util.List;

/** Seven-day sign-in data of the home page. */
public class SignInDataHomeBean {
    public List<DailyGold> daily_gold;
    public boolean signed_finish;
    public boolean bind_ali;
    public boolean homeFlow;

    public List<DailyGold> getDaily_gold() { return daily_gold; }
    public void setDaily_gold(List<DailyGold> daily_gold) { this.daily_gold = daily_gold; }

    public boolean isSigned_finish() { return signed_finish; }
    public void setSigned_finish(boolean signed_finish) { this.signed_finish = signed_finish; }

    public boolean isBind_ali() { return bind_ali; }
    public void setBind_ali(boolean bind_ali) { this.bind_ali = bind_ali; }

    public boolean isHomeFlow() { return homeFlow; }
    public void setHomeFlow(boolean homeFlow) { this.homeFlow = homeFlow; }

    public static class DailyGold {
        public int day;
        public String money;
        public String type;
        public int withdraw_id;
        public int jlsp_num;
        public int itemType;
        public boolean is_today;
        /** The day number of today's entry, set on every entry by the dialog that lists them. */
        public int today;
        public int is_signed;
        public boolean is_verify_phone;
        public boolean is_verify_captcha;
        public String captcha_id;
        public String verify_mode;

        public int getDay() { return day; }
        public void setDay(int day) { this.day = day; }

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }

        public int getWithdraw_id() { return withdraw_id; }
        public void setWithdraw_id(int withdraw_id) { this.withdraw_id = withdraw_id; }

        public int getJlsp_num() { return jlsp_num; }
        public void setJlsp_num(int jlsp_num) { this.jlsp_num = jlsp_num; }

        public int getItemType() { return itemType; }
        public void setItemType(int itemType) { this.itemType = itemType; }

        public boolean isIs_verify_phone() { return is_verify_phone; }
        public void setIs_verify_phone(boolean is_verify_phone) { this.is_verify_phone = is_verify_phone; }

        public boolean isIs_verify_captcha() { return is_verify_captcha; }
        public void setIs_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }

        public String getCaptcha_id() { return captcha_id; }
        public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

        public String getVerify_mode() { return verify_mode; }
        public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }
        public boolean is_today() { return is_today; }
        public int is_signed() { return is_signed; }
    }
}
