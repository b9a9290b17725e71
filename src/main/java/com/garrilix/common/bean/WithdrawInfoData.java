package com.garrilix.common.bean;

/** Withdraw info of the nine-grid lottery. */
public class WithdrawInfoData {
    public Boolean bindWx;
    public Boolean bindZfb;
    public Boolean verifyCaptcha;
    public Boolean verifyPhone;

    public Boolean getBindWx() { return bindWx; }
    public void setBindWx(Boolean bindWx) { this.bindWx = bindWx; }

    public Boolean getBindZfb() { return bindZfb; }
    public void setBindZfb(Boolean bindZfb) { this.bindZfb = bindZfb; }

    public Boolean getVerifyCaptcha() { return verifyCaptcha; }
    public void setVerifyCaptcha(Boolean verifyCaptcha) { this.verifyCaptcha = verifyCaptcha; }

    public Boolean getVerifyPhone() { return verifyPhone; }
    public void setVerifyPhone(Boolean verifyPhone) { this.verifyPhone = verifyPhone; }
}
