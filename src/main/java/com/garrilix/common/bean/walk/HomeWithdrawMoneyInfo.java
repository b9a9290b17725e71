package com.garrilix.common.bean.walk;

/** Zero-threshold withdraw info of the home page. */
public class HomeWithdrawMoneyInfo {
    public double money;
    public int hongbao;
    public String tips;
    public int txType;
    public boolean bind_ali;
    public boolean bind_wx;
    public boolean is_verify_captcha;
    public boolean is_verify_phone;
    public String captcha_id;
    public String verify_mode;

    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }

    public int getHongbao() { return hongbao; }
    public void setHongbao(int hongbao) { this.hongbao = hongbao; }

    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }

    public int getTxType() { return txType; }
    public void setTxType(int txType) { this.txType = txType; }

    public boolean isBind_ali() { return bind_ali; }
    public void setBind_ali(boolean bind_ali) { this.bind_ali = bind_ali; }

    public boolean isBind_wx() { return bind_wx; }
    public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }

    public boolean isIs_verify_captcha() { return is_verify_captcha; }
    public void setIs_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }

    public boolean isIs_verify_phone() { return is_verify_phone; }
    public void setIs_verify_phone(boolean is_verify_phone) { this.is_verify_phone = is_verify_phone; }

    public String getCaptcha_id() { return captcha_id; }
    public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

    public String getVerify_mode() { return verify_mode; }
    public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }
}
