/*
 * Holds the parameters of an ad request, built through create() and setters that each return this
 * so calls can be chained. Fields are public, so code holding the builder reads them directly.
 * expireTime, limit and adSlot start at -1 and pageTag at an empty string, while other fields keep
 * Java defaults until set. setAdList and setSingleAd share one lazily created LinkedList and
 * replace its contents, and hasAds reports whether that list holds anything.
 */
package com.bytedance.sdk.dp.proguard.draw;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.VideoItem;

public class AdRequestBuilder {

    // ===== 成员变量 =====
    public int adStyle;
    public List<VideoItem> adList;
    public int pageIndex;
    public String logId;
    public String source;
    public Map<String, Object> extras;
    public long expireTime = -1;
    public String scene;
    public int limit = -1;
    public String pageTag = "";
    public String tag;
    public int type;
    public int adPosition;
    public int adSlot = -1;
    public int count;
    public VideoItem primaryAd = null;

    /**
     * A private constructor makes create() the only way to get an instance.
     */
    private AdRequestBuilder() {
    }

    // ===== 静态工厂方法 =====
    public static AdRequestBuilder create() {
        return new AdRequestBuilder();
    }

    public AdRequestBuilder setPageTag(String pageTag) {
        this.pageTag = pageTag;
        return this;
    }

    public AdRequestBuilder setPrimaryAd(VideoItem value) {
        this.primaryAd = value;
        return this;
    }

    public AdRequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdRequestBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public AdRequestBuilder setAdPosition(int adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    /**
     * A null argument leaves the current list untouched instead of clearing it. Otherwise the
     * items are copied into the builder's own list, so later changes to the caller's list do not
     * reach the builder. For example, setAdList([a, b]) followed by setSingleAd(c) leaves [c].
     */
    public AdRequestBuilder setAdList(List<VideoItem> adList) {
        if (adList == null) {
            return this;
        }
        if (this.adList == null) {
            this.adList = new LinkedList<>();
        }
        this.adList.clear();
        this.adList.addAll(adList);
        return this;
    }

    /**
     * A null item is ignored and keeps any earlier list. Otherwise the list becomes exactly one
     * element.
     */
    public AdRequestBuilder setSingleAd(VideoItem single) {
        if (single == null) {
            return this;
        }
        if (adList == null) {
            adList = new LinkedList<>();
        }
        adList.clear();
        adList.add(single);
        return this;
    }

    public AdRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * False before any list is set, and also after setAdList with an empty list.
     */
    public boolean hasAds() {
        return adList != null && !adList.isEmpty();
    }

    /**
     * The map is stored by reference, so later changes by the caller are seen here.
     */
    public AdRequestBuilder setExtras(Map<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    public AdRequestBuilder setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public AdRequestBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AdRequestBuilder setLogId(String logId) {
        this.logId = logId;
        return this;
    }

    public AdRequestBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public AdRequestBuilder setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public AdRequestBuilder setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public AdRequestBuilder setAdSlot(int slot) {
        this.adSlot = slot;
        return this;
    }

    public AdRequestBuilder setAdStyle(int style) {
        this.adStyle = style;
        return this;
    }
}
