/*
 * Native banner item whose enterDetail passes the held feed, two ad code IDs from
 * ContentWidgetAdConfig, and the banner scene and listeners to DPDrawPlayActivity.Ⴃ. It then
 * reports the event through ComponentEventReporter and through a FeedReporter tagged "banner".
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;

public class BannerNativeData extends BaseNativeData {

    private final DPWidgetBannerParams params;
    private final FeedReporter tracker;

    public BannerNativeData(VideoItem feed, String tabCategory, DPWidgetBannerParams params) {
        super(feed, tabCategory);
        this.params = params;
        // mCategory is read only after the superclass constructor has run.
        this.tracker = new FeedReporter(null, mCategory, "banner", null);
    }

    @Override
    public void enterDetail() {
        // A null feed skips the call and both reports. params has no null check, so it must be
        // non-null here.
        if (mFeed == null) {
            return;
        }
        DPDrawPlayActivity.Ⴃ(
                mFeed,
                ContentWidgetAdConfig.getInstance().getDrawAdCodeId(),
                ContentWidgetAdConfig.getInstance().getDrawNativeAdCodeId(),
                params.mScene,
                params.mListener,
                params.mAdListener
        );
        ComponentEventReporter.report("video_banner", params.mComponentPosition, params.mScene, mFeed, null);
        tracker.reportScene(params.mScene);
    }
}
