package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: header with user data, tasks and steps. */
public class HomeMainUserInfo {
    public HomeMainUserDataBean data;
    public List<MainHeaderTaskBean> taskBeanList;
    public HomeSignTask homeSignTask;
    public int stepSum;

    public HomeMainUserDataBean getData() { return data; }
    public void setData(HomeMainUserDataBean data) { this.data = data; }

    public List<MainHeaderTaskBean> getTaskBeanList() { return taskBeanList; }
    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) { this.taskBeanList = taskBeanList; }

    public HomeSignTask getHomeSignTask() { return homeSignTask; }
    public void setHomeSignTask(HomeSignTask homeSignTask) { this.homeSignTask = homeSignTask; }

    public int getStepSum() { return stepSum; }
    public void setStepSum(int stepSum) { this.stepSum = stepSum; }
}
