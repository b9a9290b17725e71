package com.garrilix.common.bean;

/** Red rain round: its type and the withdraw info. */
public class RedFallInfoBean {
    public Integer isType;
    public RedWithdrawInfoBean txInfo;
    public Integer maximumAvailable;
    public Integer oneGolds;

    public Integer getIsType() { return isType; }
    public void setIsType(Integer isType) { this.isType = isType; }

    public RedWithdrawInfoBean getTxInfo() { return txInfo; }
    public void setTxInfo(RedWithdrawInfoBean txInfo) { this.txInfo = txInfo; }

    public Integer getMaximumAvailable() { return maximumAvailable; }
    public void setMaximumAvailable(Integer maximumAvailable) { this.maximumAvailable = maximumAvailable; }

    public Integer getOneGolds() { return oneGolds; }
    public void setOneGolds(Integer oneGolds) { this.oneGolds = oneGolds; }
}
