/*
 * Single-card item backed by one VideoItem. The constructor registers a bus listener; destroy
 * unregisters it and removes the AdManager entry keyed by the card params' hash code. getView
 * creates the DPVideoSingleCardView on first use and reuses it afterwards. Bus events replace the
 * held video and, once the view exists, rebind it, so the getters and later reports use the newest
 * data. The getters fall back to 0 or an empty string when no video is held.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.host.core.base.u1d1f;
import com.bytedance.sdk.dp.proguard.bo.u1721;
import com.bytedance.sdk.dp.proguard.bo.u1bc1;

class VideoCardItem extends u1d1f {

    private VideoItem videoData;
    private int sourceType = 0;  // 0: video pop, otherwise single card
    private DPVideoSingleCardView view;
    private DPWidgetVideoSingleCardParams cardParams;
    private String cardTag;

    private BusEventListener eventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof u1721) {
                // For this event the held video is replaced only when the first video the event
                // carries has the same id. The second video takes its place and may be null, in
                // which case the view is rebound with no data.
                u1721 de = (u1721) event;
                VideoItem old = de.Ꮿ();
                VideoItem to = de.ሼ();
                if (old == null) {
                    return;
                }
                if (videoData != null && old.getId() == videoData.getId()) {
                    videoData = to;
                    if (view == null) return;
                    if (to == null) {
                        view.bind(sourceType, null, cardParams, null);
                    } else {
                        view.bind(sourceType, videoData, cardParams, videoData.getPageName());
                    }
                }
            } else if (event instanceof u1bc1) {
                // This event replaces the held video whenever it carries a non-null one, with no
                // id check.
                u1bc1 ie = (u1bc1) event;
                VideoItem y = ie.Ꮿ();
                if (y != null) {
                    videoData = y;
                    if (view != null) view.bind(sourceType, videoData, cardParams, videoData.getPageName());
                }
            }
        }
    };

    public VideoCardItem(int sourceType, VideoItem videoData, DPWidgetVideoSingleCardParams cardParams, String cardTag) {
        this.sourceType = sourceType;
        this.videoData = videoData;
        this.cardParams = cardParams;
        this.cardTag = cardTag;
        EventBus.getInstance().register(eventListener);
    }

    @Override
    public void destroy() {
        if (cardParams != null) {
            AdManager.getInstance().remove(cardParams.hashCode());
        }
        EventBus.getInstance().unregister(eventListener);
    }

    @Override
    public int getCommentCount() {
        return videoData == null ? 0 : videoData.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        // The stored value is scaled by 1000, so 60 becomes 60000.
        return videoData == null ? 0 : (videoData.getPublishTime() * 1000L);
    }

    @Override
    public String getTitle() {
        return videoData == null ? "" : videoData.getTitle();
    }

    @Override
    public String getUserName() {
        return videoData == null || videoData.getAuthor() == null ? "" : videoData.getAuthor().getName();
    }

    @Override
    public View getView() {
        if (view == null) {
            view = DPVideoSingleCardView.create(cardParams, videoData, sourceType, cardTag);
        }
        return view;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        String type = sourceType == 0 ? "video_pop" : "video_single_card";
        ComponentEventReporter
                .report(type, cardParams.mComponentPosition, cardParams.mScene, videoData, null);
    }
}
