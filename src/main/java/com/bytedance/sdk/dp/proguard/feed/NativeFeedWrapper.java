/*
 * getFeed looks up the BaseNativeData class by name with this class's loader on every call, and
 * reads its mFeed field from the wrapped object.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.utils.Reflector;

import unnamed.VideoItem;

/**
 * 包装原生数据，以便接入 DPBanner；其中的 feed 通过反射读取。
 */
public class NativeFeedWrapper implements DPBanner.BannerItem<VideoItem> {
    public BaseNativeData nativeData;

    public NativeFeedWrapper(BaseNativeData data) {
        nativeData = data;
    }

    /**
     * Returns null when the reflective lookup or the field read fails; the cast throws if the
     * field holds another type.
     */
    public VideoItem getFeed() {
        try {
            VideoItem feed = (VideoItem) Reflector.on("com.bytedance.sdk.dp.host.core.bunative.BaseNativeData", true,
                    this.getClass().getClassLoader()).field("mFeed").get(nativeData);
            return feed;
        } catch (Reflector.DPReflectedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
