// Stand-in for the content SDK's bunative.BaseNativeData: a feed item handed to the host for its own rendering.
package com.bytedance.sdk.dp.host.core.bunative;

import com.bytedance.sdk.dp.IDPNativeData;

/** mFeed is the tree's feed item (read by reflection under that name); mCategory its channel. */
public abstract class BaseNativeData implements IDPNativeData {
    protected final Object mFeed;
    protected final String mCategory;

    protected BaseNativeData(Object feed, String category) {
        mFeed = feed;
        mCategory = category;
    }
}
