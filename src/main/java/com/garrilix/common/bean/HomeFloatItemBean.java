package com.garrilix.common.bean;

/** One task of the home floating red packet. */
public class HomeFloatItemBean {
    public Integer status;
    public Integer needNum;
    public Integer finishNum;
    public Boolean isTx;
    public Integer ruleId;
    public Object tixian;
    public Integer bmCgStatus;
    public Integer lives;
    public Integer videoDayNum;
    public String freePowerNumAdmin;
    public Integer freePowerNum;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }

    public Integer getNeedNum() { return needNum; }
    public void setNeedNum(Integer needNum) { this.needNum = needNum; }

    public Integer getFinishNum() { return finishNum; }
    public void setFinishNum(Integer finishNum) { this.finishNum = finishNum; }

    public Boolean getIsTx() { return isTx; }
    public void setIsTx(Boolean isTx) { this.isTx = isTx; }

    public Integer getRuleId() { return ruleId; }
    public void setRuleId(Integer ruleId) { this.ruleId = ruleId; }

    public Object getTixian() { return tixian; }
    public void setTixian(Object tixian) { this.tixian = tixian; }

    public Integer getBmCgStatus() { return bmCgStatus; }
    public void setBmCgStatus(Integer bmCgStatus) { this.bmCgStatus = bmCgStatus; }

    public Integer getLives() { return lives; }
    public void setLives(Integer lives) { this.lives = lives; }

    public Integer getVideoDayNum() { return videoDayNum; }
    public void setVideoDayNum(Integer videoDayNum) { this.videoDayNum = videoDayNum; }

    public String getFreePowerNumAdmin() { return freePowerNumAdmin; }
    public void setFreePowerNumAdmin(String freePowerNumAdmin) { this.freePowerNumAdmin = freePowerNumAdmin; }

    public Integer getFreePowerNum() { return freePowerNum; }
    public void setFreePowerNum(Integer freePowerNum) { this.freePowerNum = freePowerNum; }
}
