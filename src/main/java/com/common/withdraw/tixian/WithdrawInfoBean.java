package com.common.withdraw.tixian;

/** What a withdraw is made of: amount, way, bindings and the checks it still needs. */
public class WithdrawInfoBean {
    public Double money;
    public Double user_money;
    public String type;
    public String withdraw_id;
    public String task_id;
    public int txType;
    public int prepay;
    public boolean bind_wx;
    public boolean bind_zfb;
    public boolean needWithdrawVideo;
    public String tips;
    public String answerTips;
    public String captcha_id;
    public String verify_mode;
    public boolean is_verify_captcha;
    public boolean is_verify_phone;
    public boolean is_big;
    public String big_verify_content;

    public Double getMoney() { return money; }
    public void setMoney(Double money) { this.money = money; }

    public Double getUser_money() { return user_money; }
    public void setUser_money(Double user_money) { this.user_money = user_money; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getWithdraw_id() { return withdraw_id; }
    public void setWithdraw_id(String withdraw_id) { this.withdraw_id = withdraw_id; }

    public String getTask_id() { return task_id; }
    public void setTask_id(String task_id) { this.task_id = task_id; }

    public int getTxType() { return txType; }
    public void setTxType(int txType) { this.txType = txType; }

    public int getPrepay() { return prepay; }
    public void setPrepay(int prepay) { this.prepay = prepay; }

    public boolean isBind_wx() { return bind_wx; }
    public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }

    public boolean isBind_zfb() { return bind_zfb; }
    public void setBind_zfb(boolean bind_zfb) { this.bind_zfb = bind_zfb; }

    public boolean isNeedWithdrawVideo() { return needWithdrawVideo; }
    public void setNeedWithdrawVideo(boolean needWithdrawVideo) { this.needWithdrawVideo = needWithdrawVideo; }

    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }

    public String getAnswerTips() { return answerTips; }
    public void setAnswerTips(String answerTips) { this.answerTips = answerTips; }

    public String getCaptcha_id() { return captcha_id; }
    public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

    public String getVerify_mode() { return verify_mode; }
    public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }

    public boolean is_verify_captcha() { return is_verify_captcha; }
    public void set_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }

    public boolean is_verify_phone() { return is_verify_phone; }
    public void set_verify_phone(boolean is_verify_phone) { this.is_verify_phone = is_verify_phone; }

    /** A big withdrawal shows big_verify_content before the captcha. */
    public boolean isBig() { return is_big; }
    public void setBig(boolean is_big) { this.is_big = is_big; }

    public String getBigVerifyContent() { return big_verify_content; }
    public void setBigVerifyContent(String big_verify_content) { this.big_verify_content = big_verify_content; }
}
