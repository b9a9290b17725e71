package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/** Error of a YiDun check or withdraw: risk and captcha limits. */
public class YiDunVerifyErrorBean {
    @SerializedName("captcha_verify_out")
    public boolean captchaVerifyOut;
    @SerializedName("captcha_verify_out_text")
    public String captchaVerifyOutText;
    public int contact_tips;
    public String prepay;
    public int risk;
    public String risk_tips;

    public boolean isCaptchaVerifyOut() { return captchaVerifyOut; }
    public void setCaptchaVerifyOut(boolean captchaVerifyOut) { this.captchaVerifyOut = captchaVerifyOut; }

    public String getCaptchaVerifyOutText() { return captchaVerifyOutText; }
    public void setCaptchaVerifyOutText(String captchaVerifyOutText) { this.captchaVerifyOutText = captchaVerifyOutText; }

    public int getContact_tips() { return contact_tips; }
    public void setContact_tips(int contact_tips) { this.contact_tips = contact_tips; }

    public String getPrepay() { return prepay; }
    public void setPrepay(String prepay) { this.prepay = prepay; }

    public int getRisk() { return risk; }
    public void setRisk(int risk) { this.risk = risk; }

    public String getRisk_tips() { return risk_tips; }
    public void setRisk_tips(String risk_tips) { this.risk_tips = risk_tips; }
}
