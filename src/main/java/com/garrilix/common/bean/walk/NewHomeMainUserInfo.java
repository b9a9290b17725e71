package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: header of the new home page. */
public class NewHomeMainUserInfo {
    public NewHomeMainUserInfoDataBean data;
    public List<MainHeaderTaskBean> taskBeanList;
    public boolean cache;

    public NewHomeMainUserInfoDataBean getData() { return data; }
    public void setData(NewHomeMainUserInfoDataBean data) { this.data = data; }

    public List<MainHeaderTaskBean> getTaskBeanList() { return taskBeanList; }
    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) { this.taskBeanList = taskBeanList; }

    public boolean isCache() { return cache; }
    public void setCache(boolean cache) { this.cache = cache; }

    public static class NewHomeMainUserInfoDataBean {
        public int gold;
        public String nickname;
        public String sign_hot;
        public String sign_day_text;
        public String sign_reward_text;
        public String task_reward_text;
        public String sign_max_reward;
        public int yundong_red_time;
        public int sqhb_residuetime;
        public int app_lunbo_time;
        public int cdljb_cqp_num;
        public String pfhb_icon;
        public String cgpfrk_icon;
        public String kf_url;
        public String rhzq_url;
        public boolean showGuideLmk;
        public boolean baiyuan_guide;
        public boolean sjtx_switch;
        public boolean bind_ali;
        public boolean bind_wx;
        public boolean first_tx_switch;
        public boolean baiyuan_is_join;
        public boolean baiyuan_is_finish;
        public boolean sign_tips;
        public List<JumpAppDataBean> jump_app_data;

        public int getGold() { return gold; }
        public void setGold(int gold) { this.gold = gold; }

        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }

        public String getSign_hot() { return sign_hot; }
        public void setSign_hot(String sign_hot) { this.sign_hot = sign_hot; }

        public String getSign_day_text() { return sign_day_text; }
        public void setSign_day_text(String sign_day_text) { this.sign_day_text = sign_day_text; }

        public String getSign_reward_text() { return sign_reward_text; }
        public void setSign_reward_text(String sign_reward_text) { this.sign_reward_text = sign_reward_text; }

        public String getTask_reward_text() { return task_reward_text; }
        public void setTask_reward_text(String task_reward_text) { this.task_reward_text = task_reward_text; }

        public String getSign_max_reward() { return sign_max_reward; }
        public void setSign_max_reward(String sign_max_reward) { this.sign_max_reward = sign_max_reward; }

        public int getYundong_red_time() { return yundong_red_time; }
        public void setYundong_red_time(int yundong_red_time) { this.yundong_red_time = yundong_red_time; }

        public int getSqhb_residuetime() { return sqhb_residuetime; }
        public void setSqhb_residuetime(int sqhb_residuetime) { this.sqhb_residuetime = sqhb_residuetime; }

        public int getApp_lunbo_time() { return app_lunbo_time; }
        public void setApp_lunbo_time(int app_lunbo_time) { this.app_lunbo_time = app_lunbo_time; }

        public int getCdljb_cqp_num() { return cdljb_cqp_num; }
        public void setCdljb_cqp_num(int cdljb_cqp_num) { this.cdljb_cqp_num = cdljb_cqp_num; }

        public String getPfhb_icon() { return pfhb_icon; }
        public void setPfhb_icon(String pfhb_icon) { this.pfhb_icon = pfhb_icon; }

        public String getCgpfrk_icon() { return cgpfrk_icon; }
        public void setCgpfrk_icon(String cgpfrk_icon) { this.cgpfrk_icon = cgpfrk_icon; }

        public String getKf_url() { return kf_url; }
        public void setKf_url(String kf_url) { this.kf_url = kf_url; }

        public String getRhzq_url() { return rhzq_url; }
        public void setRhzq_url(String rhzq_url) { this.rhzq_url = rhzq_url; }

        public boolean isShowGuideLmk() { return showGuideLmk; }
        public void setShowGuideLmk(boolean showGuideLmk) { this.showGuideLmk = showGuideLmk; }

        public boolean isBaiyuan_guide() { return baiyuan_guide; }
        public void setBaiyuan_guide(boolean baiyuan_guide) { this.baiyuan_guide = baiyuan_guide; }

        public boolean isSjtx_switch() { return sjtx_switch; }
        public void setSjtx_switch(boolean sjtx_switch) { this.sjtx_switch = sjtx_switch; }

        public boolean isBind_ali() { return bind_ali; }
        public void setBind_ali(boolean bind_ali) { this.bind_ali = bind_ali; }

        public boolean isBind_wx() { return bind_wx; }
        public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }

        public boolean isFirst_tx_switch() { return first_tx_switch; }
        public void setFirst_tx_switch(boolean first_tx_switch) { this.first_tx_switch = first_tx_switch; }

        public boolean isBaiyuan_is_join() { return baiyuan_is_join; }
        public void setBaiyuan_is_join(boolean baiyuan_is_join) { this.baiyuan_is_join = baiyuan_is_join; }

        public boolean isBaiyuan_is_finish() { return baiyuan_is_finish; }
        public void setBaiyuan_is_finish(boolean baiyuan_is_finish) { this.baiyuan_is_finish = baiyuan_is_finish; }

        public boolean isSign_tips() { return sign_tips; }
        public void setSign_tips(boolean sign_tips) { this.sign_tips = sign_tips; }

        public List<JumpAppDataBean> getJump_app_data() { return jump_app_data; }
        public void setJump_app_data(List<JumpAppDataBean> jump_app_data) { this.jump_app_data = jump_app_data; }
    }
}
