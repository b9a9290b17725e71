package com.garrilix.common.event;

import com.garrilix.common.bean.walk.HomeTask;

/** Posted when a task of the list is tapped: claim its reward, run it, or withdraw it. */
public class RecordTaskEvent {
    public HomeTask.DataBean.ListBean data;
    public boolean reward;
    public boolean dayWithdraw;

    public RecordTaskEvent(HomeTask.DataBean.ListBean data, boolean reward, boolean dayWithdraw) {
        this.data = data;
        this.reward = reward;
        this.dayWithdraw = dayWithdraw;
    }

    public HomeTask.DataBean.ListBean getData() { return data; }
    public void setData(HomeTask.DataBean.ListBean data) { this.data = data; }

    public boolean isReward() { return reward; }
    public void setReward(boolean reward) { this.reward = reward; }

    public boolean isDayWithdraw() { return dayWithdraw; }
    public void setDayWithdraw(boolean dayWithdraw) { this.dayWithdraw = dayWithdraw; }
}
