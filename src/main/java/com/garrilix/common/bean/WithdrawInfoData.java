package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/** Withdraw info of the nine-grid lottery, under the JSON keys of WithdrawInfoBean. */
public class WithdrawInfoData {
    public String money;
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

    public Boolean getBindWx() { return bindWx; }
    public void setBindWx(Boolean bindWx) { this.bindWx = bindWx; }

    public Boolean getBindZfb() { return bindZfb; }
    public void setBindZfb(Boolean bindZfb) { this.bindZfb = bindZfb; }

    public Boolean getVerifyCaptcha() { return verifyCaptcha; }
    public void setVerifyCaptcha(Boolean verifyCaptcha) { this.verifyCaptcha = verifyCaptcha; }

    public Boolean getVerifyPhone() { return verifyPhone; }
    public void setVerifyPhone(Boolean verifyPhone) { this.verifyPhone = verifyPhone; }
}
