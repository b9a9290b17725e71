package com.garrilix.common.bean;

import java.util.List;

/** Red rain home page data. */
public class RedInfoBean {
    public Integer updateType;
    public List<Renwu> renwu;
    public Long nextTime;
    public String red;
    public Boolean is_zf;
    public Boolean is_wx;
    public String user_pic;
    public String user_name;
    public Integer wt_gold;
    public Integer wt_gold_cha;
    public String cha;
    public Integer cha_gold;
    public String shengYuTimes;
    public Integer is_over;
    public Integer is_cool;
    public Long cooling_duration;
    public String gz_url;
    public String kefu_url;

    public Integer getUpdateType() { return updateType; }
    public void setUpdateType(Integer updateType) { this.updateType = updateType; }

    public List<Renwu> getRenwu() { return renwu; }
    public void setRenwu(List<Renwu> renwu) { this.renwu = renwu; }

    public Long getNextTime() { return nextTime; }
    public void setNextTime(Long nextTime) { this.nextTime = nextTime; }

    public String getRed() { return red; }
    public void setRed(String red) { this.red = red; }

    public Boolean getIs_zf() { return is_zf; }
    public void setIs_zf(Boolean is_zf) { this.is_zf = is_zf; }

    public Boolean getIs_wx() { return is_wx; }
    public void setIs_wx(Boolean is_wx) { this.is_wx = is_wx; }

    public String getUser_pic() { return user_pic; }
    public void setUser_pic(String user_pic) { this.user_pic = user_pic; }

    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }

    public Integer getWt_gold() { return wt_gold; }
    public void setWt_gold(Integer wt_gold) { this.wt_gold = wt_gold; }

    public Integer getWt_gold_cha() { return wt_gold_cha; }
    public void setWt_gold_cha(Integer wt_gold_cha) { this.wt_gold_cha = wt_gold_cha; }

    public String getCha() { return cha; }
    public void setCha(String cha) { this.cha = cha; }

    public Integer getCha_gold() { return cha_gold; }
    public void setCha_gold(Integer cha_gold) { this.cha_gold = cha_gold; }

    public String getShengYuTimes() { return shengYuTimes; }
    public void setShengYuTimes(String shengYuTimes) { this.shengYuTimes = shengYuTimes; }

    public Integer getIs_over() { return is_over; }
    public void setIs_over(Integer is_over) { this.is_over = is_over; }

    public Integer getIs_cool() { return is_cool; }
    public void setIs_cool(Integer is_cool) { this.is_cool = is_cool; }

    public Long getCooling_duration() { return cooling_duration; }
    public void setCooling_duration(Long cooling_duration) { this.cooling_duration = cooling_duration; }

    public String getGz_url() { return gz_url; }
    public void setGz_url(String gz_url) { this.gz_url = gz_url; }

    public String getKefu_url() { return kefu_url; }
    public void setKefu_url(String kefu_url) { this.kefu_url = kefu_url; }
}
