package com.garrilix.common.bean;

/** The two sets of ad platform ids (slots 2 and 3). */
public class AppTencentBaiduListBean {
    public AppTencentBaiduBean qwertypoiu;
    public AppTencentBaiduBean asdfglkjh;

    public AppTencentBaiduBean getQwertypoiu() { return qwertypoiu; }
    public void setQwertypoiu(AppTencentBaiduBean qwertypoiu) { this.qwertypoiu = qwertypoiu; }

    public AppTencentBaiduBean getAsdfglkjh() { return asdfglkjh; }
    public void setAsdfglkjh(AppTencentBaiduBean asdfglkjh) { this.asdfglkjh = asdfglkjh; }
}
