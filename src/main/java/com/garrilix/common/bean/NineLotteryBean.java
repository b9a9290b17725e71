package com.garrilix.common.bean;

import java.util.List;

/** Nine-grid lottery page data. */
public class NineLotteryBean {
    public List<LotteryData> list;
    public List<Lunbo> lunbo;
    public Integer cxjdj_num;
    public Integer lingqu_ad_type;
    public String go_type;
    public Integer in_lingqu_page_ad_type;

    public List<LotteryData> getList() { return list; }
    public void setList(List<LotteryData> list) { this.list = list; }

    public List<Lunbo> getLunbo() { return lunbo; }
    public void setLunbo(List<Lunbo> lunbo) { this.lunbo = lunbo; }

    public Integer getCxjdj_num() { return cxjdj_num; }
    public void setCxjdj_num(Integer cxjdj_num) { this.cxjdj_num = cxjdj_num; }

    public Integer getLingqu_ad_type() { return lingqu_ad_type; }
    public void setLingqu_ad_type(Integer lingqu_ad_type) { this.lingqu_ad_type = lingqu_ad_type; }

    public String getGo_type() { return go_type; }
    public void setGo_type(String go_type) { this.go_type = go_type; }

    public Integer getIn_lingqu_page_ad_type() { return in_lingqu_page_ad_type; }
    public void setIn_lingqu_page_ad_type(Integer in_lingqu_page_ad_type) { this.in_lingqu_page_ad_type = in_lingqu_page_ad_type; }

    public static class Lunbo {
        public String text;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
