package com.garrilix.common.bean;

/** Withdraw info of the red rain. */
public class RedWithdrawInfoBean {
    public String money;
    public String tid;
    public Integer type;
    public boolean isZf;
    public boolean isWx;
    public boolean verifyCaptcha;
    public boolean verifyPhone;
    public String captchaId;
    public Integer verifyMode;

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }

    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }

    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }

    public boolean isZf() { return isZf; }
    public void setZf(boolean isZf) { this.isZf = isZf; }

    public boolean isWx() { return isWx; }
    public void setWx(boolean isWx) { this.isWx = isWx; }

    public boolean isVerifyCaptcha() { return verifyCaptcha; }
    public void setVerifyCaptcha(boolean verifyCaptcha) { this.verifyCaptcha = verifyCaptcha; }

    public boolean isVerifyPhone() { return verifyPhone; }
    public void setVerifyPhone(boolean verifyPhone) { this.verifyPhone = verifyPhone; }

    public String getCaptchaId() { return captchaId; }
    public void setCaptchaId(String captchaId) { this.captchaId = captchaId; }

    public Integer getVerifyMode() { return verifyMode; }
    public void setVerifyMode(Integer verifyMode) { this.verifyMode = verifyMode; }
}
