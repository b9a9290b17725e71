package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/** Error of a YiDun check or withdraw: risk and captcha limits. */
public class YiDunVerifyErrorBean {
    @SerializedName("captcha_verify_out")
    public boolean captchaVerifyOut;
    @SerializedName("captcha_verify_out_text")
    public String captchaVerifyOutText;

    public boolean isCaptchaVerifyOut() { return captchaVerifyOut; }
    public void setCaptchaVerifyOut(boolean captchaVerifyOut) { this.captchaVerifyOut = captchaVerifyOut; }

    public String getCaptchaVerifyOutText() { return captchaVerifyOutText; }
    public void setCaptchaVerifyOutText(String captchaVerifyOutText) { this.captchaVerifyOutText = captchaVerifyOutText; }
}
