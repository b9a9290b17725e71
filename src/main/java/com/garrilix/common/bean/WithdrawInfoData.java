package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/** Withdraw info of the nine-grid lottery, under the JSON keys of WithdrawInfoBean. */
public class WithdrawInfoData {
    public String money;
    public String type;
    public String withdraw_id;
    public Integer prepay;
    public String captcha_id;
    public String verify_mode;
    @SerializedName("bind_wx")
    public Boolean bindWx;
    @SerializedName("bind_zfb")
    public Boolean bindZfb;
    @SerializedName("is_verify_captcha")
    public Boolean verifyCaptcha;
    @SerializedName("is_verify_phone")
    public Boolean verifyPhone;

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getWithdraw_id() { return withdraw_id; }
    public void setWithdraw_id(String withdraw_id) { this.withdraw_id = withdraw_id; }

    public Integer getPrepay() { return prepay; }
    public void setPrepay(Integer prepay) { this.prepay = prepay; }

    public String getCaptcha_id() { return captcha_id; }
    public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

    public String getVerify_mode() { return verify_mode; }
    public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }

    public Boolean getBindWx() { return bindWx; }
    public void setBindWx(Boolean bindWx) { this.bindWx = bindWx; }

    public Boolean getBindZfb() { return bindZfb; }
    public void setBindZfb(Boolean bindZfb) { this.bindZfb = bindZfb; }

    public Boolean getVerifyCaptcha() { return verifyCaptcha; }
    public void setVerifyCaptcha(Boolean verifyCaptcha) { this.verifyCaptcha = verifyCaptcha; }

    public Boolean getVerifyPhone() { return verifyPhone; }
    public void setVerifyPhone(Boolean verifyPhone) { this.verifyPhone = verifyPhone; }
}
