/*
 * Wraps a feed item for an in-app push entry so that opening it hands the feed, two configured ad
 * codes and the push parameters to a DPDrawPlayActivity static call. It then reports a component
 * event and the scene. The reporter is built once per instance with the category and the fixed
 * source "inapp_push".
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;

public class InnerPushNativeData extends BaseNativeData {

    private final DPWidgetInnerPushParams params;
    private final FeedReporter tracker;

    public InnerPushNativeData(VideoItem feed, String category, DPWidgetInnerPushParams params) {
        super(feed, category);
        this.params = params;
        this.tracker = new FeedReporter(null, mCategory, "inapp_push",null);
    }

    @Override
    public void enterDetail() {
        // Without a feed there is nothing to open or report, so the method returns before any
        // call.
        if (mFeed == null) {
            return;
        }
        String adCodeA = ContentWidgetAdConfig.getInstance().getAdCodeA();
        String adCodeB = ContentWidgetAdConfig.getInstance().getAdCodeB();
        DPDrawPlayActivity.ᓒ(mFeed, adCodeA, adCodeB, params.mScene, params.mListener, params.mAdListener);
        ComponentEventReporter.report("video_inner_push", params.mComponentPosition, params.mScene, mFeed, null);
        tracker.trackScene(params.mScene);
    }
}
