package com.garrilix.common.bean.tx;

/** Result of a quiz wallet withdraw. */
public class UserWithdrawResultBean {
    public String prepay;
    public int risk;
    public String risk_tips;
    public int contact_tips;
    public String withdraw_tips;
    public String withdraw_tips2;
    public int txType;

    public String getPrepay() { return prepay; }
    public void setPrepay(String prepay) { this.prepay = prepay; }

    public int getRisk() { return risk; }
    public void setRisk(int risk) { this.risk = risk; }

    public String getRisk_tips() { return risk_tips; }
    public void setRisk_tips(String risk_tips) { this.risk_tips = risk_tips; }

    public int getContact_tips() { return contact_tips; }
    public void setContact_tips(int contact_tips) { this.contact_tips = contact_tips; }

    public String getWithdraw_tips() { return withdraw_tips; }
    public void setWithdraw_tips(String withdraw_tips) { this.withdraw_tips = withdraw_tips; }

    public String getWithdraw_tips2() { return withdraw_tips2; }
    public void setWithdraw_tips2(String withdraw_tips2) { this.withdraw_tips2 = withdraw_tips2; }

    public int getTxType() { return txType; }
    public void setTxType(int txType) { this.txType = txType; }
}
