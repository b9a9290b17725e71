package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: tasks. */
public class HomeTask {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            public int rule_id;
            public String task_id;
            public String url;
            public String title;
            public String icon;
            public String content;
            public String content2;
            public String btnContent;
            public String rewardGold;
            public String rewardIcon;
            public String tagIcon;
            public String apkPackagename;
            public int times;
            public int maxTimes;
            public int countdown;
            public int viewTime;
            public int todaySteps;
            public boolean hasGotStepRed;
            public boolean first;
            public boolean last;
            public boolean hideDivider;
            public int need_num;
            public String finish_num;
            public boolean is_tx;
            public double money;
            public String captcha_id;
            public String verify_mode;
            public boolean is_verify_phone;
            public boolean is_verify_captcha;
            public int bmCgStatus;
            public int lives;

            public int getRule_id() { return rule_id; }
            public void setRule_id(int rule_id) { this.rule_id = rule_id; }

            public String getTask_id() { return task_id; }
            public void setTask_id(String task_id) { this.task_id = task_id; }

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }

            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }

            public String getContent2() { return content2; }
            public void setContent2(String content2) { this.content2 = content2; }

            public String getBtnContent() { return btnContent; }
            public void setBtnContent(String btnContent) { this.btnContent = btnContent; }

            public String getRewardGold() { return rewardGold; }
            public void setRewardGold(String rewardGold) { this.rewardGold = rewardGold; }

            public String getRewardIcon() { return rewardIcon; }
            public void setRewardIcon(String rewardIcon) { this.rewardIcon = rewardIcon; }

            public String getTagIcon() { return tagIcon; }
            public void setTagIcon(String tagIcon) { this.tagIcon = tagIcon; }

            public String getApkPackagename() { return apkPackagename; }
            public void setApkPackagename(String apkPackagename) { this.apkPackagename = apkPackagename; }

            public int getTimes() { return times; }
            public void setTimes(int times) { this.times = times; }

            public int getMaxTimes() { return maxTimes; }
            public void setMaxTimes(int maxTimes) { this.maxTimes = maxTimes; }

            public int getCountdown() { return countdown; }
            public void setCountdown(int countdown) { this.countdown = countdown; }

            public int getViewTime() { return viewTime; }
            public void setViewTime(int viewTime) { this.viewTime = viewTime; }

            public int getTodaySteps() { return todaySteps; }
            public void setTodaySteps(int todaySteps) { this.todaySteps = todaySteps; }

            public boolean isHasGotStepRed() { return hasGotStepRed; }
            public void setHasGotStepRed(boolean hasGotStepRed) { this.hasGotStepRed = hasGotStepRed; }

            public boolean isFirst() { return first; }
            public void setFirst(boolean first) { this.first = first; }

            public boolean isLast() { return last; }
            public void setLast(boolean last) { this.last = last; }

            public boolean isHideDivider() { return hideDivider; }
            public void setHideDivider(boolean hideDivider) { this.hideDivider = hideDivider; }

            public int getNeed_num() { return need_num; }
            public void setNeed_num(int need_num) { this.need_num = need_num; }

            public String getFinish_num() { return finish_num; }
            public void setFinish_num(String finish_num) { this.finish_num = finish_num; }

            public boolean isIs_tx() { return is_tx; }
            public void setIs_tx(boolean is_tx) { this.is_tx = is_tx; }

            public double getMoney() { return money; }
            public void setMoney(double money) { this.money = money; }

            public String getCaptcha_id() { return captcha_id; }
            public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

            public String getVerify_mode() { return verify_mode; }
            public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }

            public boolean isIs_verify_phone() { return is_verify_phone; }
            public void setIs_verify_phone(boolean is_verify_phone) { this.is_verify_phone = is_verify_phone; }

            public boolean isIs_verify_captcha() { return is_verify_captcha; }
            public void setIs_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }

            public int getBmCgStatus() { return bmCgStatus; }
            public void setBmCgStatus(int bmCgStatus) { this.bmCgStatus = bmCgStatus; }

            public int getLives() { return lives; }
            public void setLives(int lives) { this.lives = lives; }
        }
    }
}
