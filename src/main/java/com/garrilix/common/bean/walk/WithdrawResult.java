package com.garrilix.common.bean.walk;

/** Result of a withdraw and what its success dialog shows. */
public class WithdrawResult {
    public String money;
    public String type;
    public int payType;
    public int withdrawType;
    public int btnType;
    public boolean is_big;
    public boolean showCalendarRemind;
    public String detx_btn_text;
    public String waiter_url;
    public String withdraw_tips;
    public String withdraw_tips1;
    public String withdraw_tips2;
    public int risk;
    public String riskTips;
    public int contact_tips;
    public String wechat_account;
    /** The request type the result answers (set by the red-rain withdraw flow). */
    public int status;

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }

    public int getWithdrawType() { return withdrawType; }
    public void setWithdrawType(int withdrawType) { this.withdrawType = withdrawType; }

    public int getBtnType() { return btnType; }
    public void setBtnType(int btnType) { this.btnType = btnType; }

    public boolean isIs_big() { return is_big; }
    public void setIs_big(boolean is_big) { this.is_big = is_big; }

    public boolean isShowCalendarRemind() { return showCalendarRemind; }
    public void setShowCalendarRemind(boolean showCalendarRemind) { this.showCalendarRemind = showCalendarRemind; }

    public String getDetx_btn_text() { return detx_btn_text; }
    public void setDetx_btn_text(String detx_btn_text) { this.detx_btn_text = detx_btn_text; }

    public String getWaiter_url() { return waiter_url; }
    public void setWaiter_url(String waiter_url) { this.waiter_url = waiter_url; }

    public String getWithdraw_tips() { return withdraw_tips; }
    public void setWithdraw_tips(String withdraw_tips) { this.withdraw_tips = withdraw_tips; }

    public String getWithdraw_tips1() { return withdraw_tips1; }
    public void setWithdraw_tips1(String withdraw_tips1) { this.withdraw_tips1 = withdraw_tips1; }

    public String getWithdraw_tips2() { return withdraw_tips2; }
    public void setWithdraw_tips2(String withdraw_tips2) { this.withdraw_tips2 = withdraw_tips2; }

    public int getRisk() { return risk; }
    public void setRisk(int risk) { this.risk = risk; }

    public String getRiskTips() { return riskTips; }
    public void setRiskTips(String riskTips) { this.riskTips = riskTips; }

    public int getContact_tips() { return contact_tips; }
    public void setContact_tips(int contact_tips) { this.contact_tips = contact_tips; }

    public String getWechat_account() { return wechat_account; }
    public void setWechat_account(String wechat_account) { this.wechat_account = wechat_account; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
