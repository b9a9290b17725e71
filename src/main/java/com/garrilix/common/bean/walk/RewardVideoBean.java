package com.garrilix.common.bean.walk;

/** Video reward task: watched count and its token. */
public class RewardVideoBean {
    public int videoNum;
    public String randStr;

    public int getVideoNum() { return videoNum; }
    public void setVideoNum(int videoNum) { this.videoNum = videoNum; }

    public String getRandStr() { return randStr; }
    public void setRandStr(String randStr) { this.randStr = randStr; }
}
