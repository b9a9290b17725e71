package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.UserProfileBean;

/** Idiom quiz: questions, lives, profile and limits. */
public class QuestionIdiomBean {
    public QuestionsBean questions;
    public LiveBean live;
    public UserProfileBean user_profile;
    public int remove_red_num;
    public String withdrawal_limit;
    public String ti_li_url;
    /** The running challenge, for the challenge answering page. */
    public IdiomCGInfoBean cgInfo;

    public QuestionsBean getQuestions() { return questions; }
    public void setQuestions(QuestionsBean questions) { this.questions = questions; }

    public LiveBean getLive() { return live; }
    public void setLive(LiveBean live) { this.live = live; }

    public UserProfileBean getUser_profile() { return user_profile; }
    public void setUser_profile(UserProfileBean user_profile) { this.user_profile = user_profile; }

    public int getRemove_red_num() { return remove_red_num; }
    public void setRemove_red_num(int remove_red_num) { this.remove_red_num = remove_red_num; }

    public String getWithdrawal_limit() { return withdrawal_limit; }
    public void setWithdrawal_limit(String withdrawal_limit) { this.withdrawal_limit = withdrawal_limit; }

    public String getTi_li_url() { return ti_li_url; }
    public void setTi_li_url(String ti_li_url) { this.ti_li_url = ti_li_url; }

    public IdiomCGInfoBean getCgInfo() { return cgInfo; }
    public void setCgInfo(IdiomCGInfoBean cgInfo) { this.cgInfo = cgInfo; }
}
