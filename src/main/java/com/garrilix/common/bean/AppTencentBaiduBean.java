package com.garrilix.common.bean;

/** One set of ad platform ids. */
public class AppTencentBaiduBean {
    public String baidu_qweasdzxcrfv;
    public String tencent_poiulkjhmnb;
    public String tyuighjkbnm;
    public String poiuytrewqasdf;
    public String lkjhgfdsasdf;
    public String mnbvzxcasd;

    public String getBaidu_qweasdzxcrfv() { return baidu_qweasdzxcrfv; }
    public void setBaidu_qweasdzxcrfv(String baidu_qweasdzxcrfv) { this.baidu_qweasdzxcrfv = baidu_qweasdzxcrfv; }

    public String getTencent_poiulkjhmnb() { return tencent_poiulkjhmnb; }
    public void setTencent_poiulkjhmnb(String tencent_poiulkjhmnb) { this.tencent_poiulkjhmnb = tencent_poiulkjhmnb; }

    public String getTyuighjkbnm() { return tyuighjkbnm; }
    public void setTyuighjkbnm(String tyuighjkbnm) { this.tyuighjkbnm = tyuighjkbnm; }

    public String getPoiuytrewqasdf() { return poiuytrewqasdf; }
    public void setPoiuytrewqasdf(String poiuytrewqasdf) { this.poiuytrewqasdf = poiuytrewqasdf; }

    public String getLkjhgfdsasdf() { return lkjhgfdsasdf; }
    public void setLkjhgfdsasdf(String lkjhgfdsasdf) { this.lkjhgfdsasdf = lkjhgfdsasdf; }

    public String getMnbvzxcasd() { return mnbvzxcasd; }
    public void setMnbvzxcasd(String mnbvzxcasd) { this.mnbvzxcasd = mnbvzxcasd; }
}
