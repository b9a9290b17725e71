package com.garrilix.common.bean.walk;

/** State of the news-reading reward. */
public class DpRewardData {
    public String gold;
    public String redAmount;
    public int redNeedNewsNum;
    public boolean finish;

    public String getGold() { return gold; }
    public void setGold(String gold) { this.gold = gold; }

    public String getRedAmount() { return redAmount; }
    public void setRedAmount(String redAmount) { this.redAmount = redAmount; }

    public int getRedNeedNewsNum() { return redNeedNewsNum; }
    public void setRedNeedNewsNum(int redNeedNewsNum) { this.redNeedNewsNum = redNeedNewsNum; }

    public boolean isFinish() { return finish; }
    public void setFinish(boolean finish) { this.finish = finish; }
}
