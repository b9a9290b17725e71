/*
 * Holds the banner items for one carousel, the shown index (starting at 0) and an expanded flag
 * for each index.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.host.core.view.DPBanner;

import java.util.HashMap;
import java.util.List;

public class BannerData {
    public List<DPBanner.BannerItem> banners;
    public int currentIndex = 0;
    public HashMap<Integer, Boolean> expandedStates = new HashMap<>();

    public BannerData(List<DPBanner.BannerItem> banners) {
        this.banners = banners;
    }
}
