// Stand-in for the content SDK's bunewsdetail.NewsDetailParams: what the article page opens with.
package com.bytedance.sdk.dp.host.core.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

public class NewsDetailParams {
    public boolean mIsRelated;
    public long mRelatedGroupId;
    public Object mFeed;
    public String mCategory;
    public DPWidgetNewsParams mWidgetParams;

    public static NewsDetailParams obtain() {
        return new NewsDetailParams();
    }

    public NewsDetailParams setRelated(boolean related, long groupId) {
        mIsRelated = related;
        mRelatedGroupId = groupId;
        return this;
    }

    public NewsDetailParams setFeed(Object feed) { mFeed = feed; return this; }
    public NewsDetailParams setCategory(String category) { mCategory = category; return this; }
    public NewsDetailParams setWidgetParams(DPWidgetNewsParams params) { mWidgetParams = params; return this; }
}
