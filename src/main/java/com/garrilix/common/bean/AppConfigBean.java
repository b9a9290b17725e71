package com.garrilix.common.bean;

import com.garrilix.common.bean.walk.TabBean;
import java.util.List;
import java.util.Map;

/** App config from the server; AppConfigLoader keeps the current one. */
public class AppConfigBean {
    public UserDataBean userData;
    public AdCddnList ad_cddn_list;
    public Map<String, Integer> ad_switch_list;
    public Map<String, Integer> appAdSwitchMap;
    public List<TabBean> tab_list;
    public int adSwitch;
    public int toolSwitch;
    public int adHeGui;
    public int redSwitch;
    public int rewardGoldAdSwitch;
    public int xxlWrongClickSwitch;
    public int taSdkSwitch;
    public int shop_switch;
    public int red_need_news_num;
    public int auto_jump_time;
    public int ssp_cp_rate;
    public boolean ssp_cp_switch;
    public boolean useTestAd;
    public boolean useRewardSdkCache;
    public boolean app_open_screen_switch;
    public boolean newConfig;
    public boolean nhtyujm;
    public boolean zfbcxjdj_switch;
    public boolean zfb_rta_switch;
    public boolean rta_is_tx;
    public boolean is_rta_target;
    public boolean is_show_zfb_sign_in;
    public boolean jump_zfb_login;
    public boolean cd_reward_ad;
    public Float rta_money;
    public String withdraw_gold;
    public String splashScreenPicUrl;
    public String yiDunOneClickBusinessId;
    public String ctivity_rules_link;
    public String protocol_url;
    public String conceal_url;
    public String poiuythm;
    public String zxcvbgrew;
    public String mnbvhuiop;
    public String is_guide;

    /** How the charge reward is claimed: 1 after a reward video, 2 without one. */
    public int cdjl_video_ad;

    public int isCdjl_video_ad() { return cdjl_video_ad; }

    public UserDataBean getUserData() { return userData; }
    public void setUserData(UserDataBean userData) { this.userData = userData; }

    public AdCddnList getAd_cddn_list() { return ad_cddn_list; }
    public void setAd_cddn_list(AdCddnList ad_cddn_list) { this.ad_cddn_list = ad_cddn_list; }

    public Map<String, Integer> getAd_switch_list() { return ad_switch_list; }
    public void setAd_switch_list(Map<String, Integer> ad_switch_list) { this.ad_switch_list = ad_switch_list; }

    public Map<String, Integer> getAppAdSwitchMap() { return appAdSwitchMap; }
    public void setAppAdSwitchMap(Map<String, Integer> appAdSwitchMap) { this.appAdSwitchMap = appAdSwitchMap; }

    public List<TabBean> getTab_list() { return tab_list; }
    public void setTab_list(List<TabBean> tab_list) { this.tab_list = tab_list; }

    public int getAdSwitch() { return adSwitch; }
    public void setAdSwitch(int adSwitch) { this.adSwitch = adSwitch; }

    public int getToolSwitch() { return toolSwitch; }
    public void setToolSwitch(int toolSwitch) { this.toolSwitch = toolSwitch; }

    public int getAdHeGui() { return adHeGui; }
    public void setAdHeGui(int adHeGui) { this.adHeGui = adHeGui; }

    public int getRedSwitch() { return redSwitch; }
    public void setRedSwitch(int redSwitch) { this.redSwitch = redSwitch; }

    public int getRewardGoldAdSwitch() { return rewardGoldAdSwitch; }
    public void setRewardGoldAdSwitch(int rewardGoldAdSwitch) { this.rewardGoldAdSwitch = rewardGoldAdSwitch; }

    public int getXxlWrongClickSwitch() { return xxlWrongClickSwitch; }
    public void setXxlWrongClickSwitch(int xxlWrongClickSwitch) { this.xxlWrongClickSwitch = xxlWrongClickSwitch; }

    public int getTaSdkSwitch() { return taSdkSwitch; }
    public void setTaSdkSwitch(int taSdkSwitch) { this.taSdkSwitch = taSdkSwitch; }

    public int getShop_switch() { return shop_switch; }
    public void setShop_switch(int shop_switch) { this.shop_switch = shop_switch; }

    public int getRed_need_news_num() { return red_need_news_num; }
    public void setRed_need_news_num(int red_need_news_num) { this.red_need_news_num = red_need_news_num; }

    public int getAuto_jump_time() { return auto_jump_time; }
    public void setAuto_jump_time(int auto_jump_time) { this.auto_jump_time = auto_jump_time; }

    public int getSsp_cp_rate() { return ssp_cp_rate; }
    public void setSsp_cp_rate(int ssp_cp_rate) { this.ssp_cp_rate = ssp_cp_rate; }

    public boolean isSsp_cp_switch() { return ssp_cp_switch; }
    public void setSsp_cp_switch(boolean ssp_cp_switch) { this.ssp_cp_switch = ssp_cp_switch; }

    public boolean isUseTestAd() { return useTestAd; }
    public void setUseTestAd(boolean useTestAd) { this.useTestAd = useTestAd; }

    public boolean isUseRewardSdkCache() { return useRewardSdkCache; }
    public void setUseRewardSdkCache(boolean useRewardSdkCache) { this.useRewardSdkCache = useRewardSdkCache; }

    public boolean isApp_open_screen_switch() { return app_open_screen_switch; }
    public void setApp_open_screen_switch(boolean app_open_screen_switch) { this.app_open_screen_switch = app_open_screen_switch; }

    public boolean isNewConfig() { return newConfig; }
    public void setNewConfig(boolean newConfig) { this.newConfig = newConfig; }

    public boolean isNhtyujm() { return nhtyujm; }
    public void setNhtyujm(boolean nhtyujm) { this.nhtyujm = nhtyujm; }

    public boolean isZfbcxjdj_switch() { return zfbcxjdj_switch; }
    public void setZfbcxjdj_switch(boolean zfbcxjdj_switch) { this.zfbcxjdj_switch = zfbcxjdj_switch; }

    public boolean isZfb_rta_switch() { return zfb_rta_switch; }
    public void setZfb_rta_switch(boolean zfb_rta_switch) { this.zfb_rta_switch = zfb_rta_switch; }

    public boolean isRta_is_tx() { return rta_is_tx; }
    public void setRta_is_tx(boolean rta_is_tx) { this.rta_is_tx = rta_is_tx; }

    public boolean isIs_rta_target() { return is_rta_target; }
    public void setIs_rta_target(boolean is_rta_target) { this.is_rta_target = is_rta_target; }

    public boolean isIs_show_zfb_sign_in() { return is_show_zfb_sign_in; }
    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) { this.is_show_zfb_sign_in = is_show_zfb_sign_in; }

    public boolean isJump_zfb_login() { return jump_zfb_login; }
    public void setJump_zfb_login(boolean jump_zfb_login) { this.jump_zfb_login = jump_zfb_login; }

    public boolean isCd_reward_ad() { return cd_reward_ad; }
    public void setCd_reward_ad(boolean cd_reward_ad) { this.cd_reward_ad = cd_reward_ad; }

    public Float getRta_money() { return rta_money; }
    public void setRta_money(Float rta_money) { this.rta_money = rta_money; }

    public String getWithdraw_gold() { return withdraw_gold; }
    public void setWithdraw_gold(String withdraw_gold) { this.withdraw_gold = withdraw_gold; }

    public String getSplashScreenPicUrl() { return splashScreenPicUrl; }
    public void setSplashScreenPicUrl(String splashScreenPicUrl) { this.splashScreenPicUrl = splashScreenPicUrl; }

    public String getYiDunOneClickBusinessId() { return yiDunOneClickBusinessId; }
    public void setYiDunOneClickBusinessId(String yiDunOneClickBusinessId) { this.yiDunOneClickBusinessId = yiDunOneClickBusinessId; }

    public String getCtivity_rules_link() { return ctivity_rules_link; }
    public void setCtivity_rules_link(String ctivity_rules_link) { this.ctivity_rules_link = ctivity_rules_link; }

    public String getProtocol_url() { return protocol_url; }
    public void setProtocol_url(String protocol_url) { this.protocol_url = protocol_url; }

    public String getConceal_url() { return conceal_url; }
    public void setConceal_url(String conceal_url) { this.conceal_url = conceal_url; }

    public String getPoiuythm() { return poiuythm; }
    public void setPoiuythm(String poiuythm) { this.poiuythm = poiuythm; }

    public String getZxcvbgrew() { return zxcvbgrew; }
    public void setZxcvbgrew(String zxcvbgrew) { this.zxcvbgrew = zxcvbgrew; }

    public String getMnbvhuiop() { return mnbvhuiop; }
    public void setMnbvhuiop(String mnbvhuiop) { this.mnbvhuiop = mnbvhuiop; }

    public String getIs_guide() { return is_guide; }
    public void setIs_guide(String is_guide) { this.is_guide = is_guide; }

    public static class UserDataBean {
        public String uid;
        public String uname;
        public String pic;
        public String wxOpenId;
        public String gold;
        public String money = "";
        public String new_money_text;
        public int isNew;
        public boolean old;
        public boolean bind_wx;
        public boolean video_close;
        public int bmCgStatus;
        public int nuser_red_time;
        public int nuserRedSwitch;

        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }

        public String getUname() { return uname; }
        public void setUname(String uname) { this.uname = uname; }

        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }

        public String getWxOpenId() { return wxOpenId; }
        public void setWxOpenId(String wxOpenId) { this.wxOpenId = wxOpenId; }

        public String getGold() { return gold; }
        public void setGold(String gold) { this.gold = gold; }

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }

        public String getNew_money_text() { return new_money_text; }
        public void setNew_money_text(String new_money_text) { this.new_money_text = new_money_text; }

        public int getIsNew() { return isNew; }
        public void setIsNew(int isNew) { this.isNew = isNew; }

        public boolean isOld() { return old; }
        public void setOld(boolean old) { this.old = old; }

        public boolean isBind_wx() { return bind_wx; }
        public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }

        public boolean isVideo_close() { return video_close; }
        public void setVideo_close(boolean video_close) { this.video_close = video_close; }

        public int getBmCgStatus() { return bmCgStatus; }
        public void setBmCgStatus(int bmCgStatus) { this.bmCgStatus = bmCgStatus; }

        public int getNuser_red_time() { return nuser_red_time; }
        public void setNuser_red_time(int nuser_red_time) { this.nuser_red_time = nuser_red_time; }

        public int getNuserRedSwitch() { return nuserRedSwitch; }
        public void setNuserRedSwitch(int nuserRedSwitch) { this.nuserRedSwitch = nuserRedSwitch; }
    }

    public static class AdCddnList {
        public int cddn_ad_qdlxjtc;
        public int cddn_ad_ccxjdjymfhcdy;
        public int cddn_ad_cdymcqpgg;
        public int cddn_ad_gbcdymljbtc;
        public int cddn_ad_gbqdtc;
        public int cddn_ad_jbjljgtc;
        public int cddn_ad_jbjljgtcfb;
        public int wc7tqdtx_cqp_switch;
        public int gbfbhb_cqp_switch;
        /** Switches of the interstitial shown on coming back home from a page (1: at most once a day). */
        public int cddn_ad_cxshbyymfhsy;
        public int cddn_ad_ctchbqfhcdy;
        public int cddn_ad_cttchbymfhsy;

        public int getCddn_ad_qdlxjtc() { return cddn_ad_qdlxjtc; }
        public void setCddn_ad_qdlxjtc(int cddn_ad_qdlxjtc) { this.cddn_ad_qdlxjtc = cddn_ad_qdlxjtc; }

        public int getCddn_ad_ccxjdjymfhcdy() { return cddn_ad_ccxjdjymfhcdy; }
        public void setCddn_ad_ccxjdjymfhcdy(int cddn_ad_ccxjdjymfhcdy) { this.cddn_ad_ccxjdjymfhcdy = cddn_ad_ccxjdjymfhcdy; }

        public int getCddn_ad_cdymcqpgg() { return cddn_ad_cdymcqpgg; }
        public void setCddn_ad_cdymcqpgg(int cddn_ad_cdymcqpgg) { this.cddn_ad_cdymcqpgg = cddn_ad_cdymcqpgg; }

        public int getCddn_ad_gbcdymljbtc() { return cddn_ad_gbcdymljbtc; }
        public void setCddn_ad_gbcdymljbtc(int cddn_ad_gbcdymljbtc) { this.cddn_ad_gbcdymljbtc = cddn_ad_gbcdymljbtc; }

        public int getCddn_ad_gbqdtc() { return cddn_ad_gbqdtc; }
        public void setCddn_ad_gbqdtc(int cddn_ad_gbqdtc) { this.cddn_ad_gbqdtc = cddn_ad_gbqdtc; }

        public int getCddn_ad_jbjljgtc() { return cddn_ad_jbjljgtc; }
        public void setCddn_ad_jbjljgtc(int cddn_ad_jbjljgtc) { this.cddn_ad_jbjljgtc = cddn_ad_jbjljgtc; }

        public int getCddn_ad_jbjljgtcfb() { return cddn_ad_jbjljgtcfb; }
        public void setCddn_ad_jbjljgtcfb(int cddn_ad_jbjljgtcfb) { this.cddn_ad_jbjljgtcfb = cddn_ad_jbjljgtcfb; }

        public int getWc7tqdtx_cqp_switch() { return wc7tqdtx_cqp_switch; }
        public void setWc7tqdtx_cqp_switch(int wc7tqdtx_cqp_switch) { this.wc7tqdtx_cqp_switch = wc7tqdtx_cqp_switch; }

        public int getGbfbhb_cqp_switch() { return gbfbhb_cqp_switch; }
        public void setGbfbhb_cqp_switch(int gbfbhb_cqp_switch) { this.gbfbhb_cqp_switch = gbfbhb_cqp_switch; }
    }
}
