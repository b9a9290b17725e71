/*
 * Adapts a TTFeedAd to BaseFeedAd by mapping each getter onto an SDK field and turning SDK
 * interaction and video events into AdItem callbacks. Getters return an empty string, null or 0
 * when the wrapped ad is null. Progress events record currentPosition and totalDuration, which
 * later pause and complete events pass on. Every other video event wraps the event's ad in a new
 * FeedAdWrapper stamped with the current time in milliseconds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信息流广告
 */
public class FeedAdWrapper extends BaseFeedAd {
    private TTFeedAd feedAd;
    private long timestamp;
    /**
     * Last reported playback values, both 0 until the first onProgressUpdate arrives.
     */
    private long currentPosition;
    private long totalDuration;


    public FeedAdWrapper(TTFeedAd feedAd, long timestamp) {
        this.feedAd = feedAd;
        this.timestamp = timestamp;
    }


    @Override
    public String getTitle() {
        if (feedAd == null) {
            return "";
        }
        return feedAd.getTitle();
    }

    @Override
    public String getDescription() {

        if (feedAd == null) {
            return "";
        }
        // The SDK's button text is what this wrapper exposes as the description.
        return feedAd.getButtonText();
    }

    @Override
    public Bitmap getImage() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdLogo();
    }

    @Override
    public View getAdView() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdView();
    }

    @Override
    public long getDuration() {
        // Returns the construction time stamp, not the video length, which getTimestamp reports.
        return timestamp;
    }

    @Override
    public String getButtonText() {
        return AdInfoUtil.getButtonText(feedAd);
    }

    @Override
    public String getSource() {
        if (feedAd == null || feedAd.getIcon() == null) {
            return null;
        }

        // The source is the icon's image URL, and null when the SDK ad has no icon.
        return feedAd.getIcon().getImageUrl();
    }

    @Override
    public String getAuthorName() {
        if (feedAd == null) {
            return null;
        }
        // The SDK description is exposed as the author name.
        return feedAd.getDescription();
    }

    @Override
    public String getLabel() {
        // With no cover object at all this returns null without looking at the image list. The
        // list is consulted only when a cover exists but its URL is empty, and the first non-empty
        // image URL wins.
        if (feedAd == null || feedAd.getVideoCoverImage() == null) {
            return null;
        }
        if (!TextUtils.isEmpty(feedAd.getVideoCoverImage().getImageUrl())) {
            return feedAd.getVideoCoverImage().getImageUrl();
        }
        List<AdItem.ImageItem> imageList = getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return null;
        }
        for (AdItem.ImageItem image : imageList) {
            if (image == null) {
                continue;
            }
            if (!TextUtils.isEmpty(image.getUrl())) {
                return image.getUrl();
            }
        }
        return null;
    }

    @Override
    public long getTimestamp() {
        if (feedAd == null) {
            return 0;
        }
        long duration = (long) feedAd.getVideoDuration();
        // Values under 1000 are taken as seconds and converted to milliseconds: 15 becomes 15000,
        // while 1500 stays as it is. The cast first drops any fraction, so 15.7 becomes 15000.
        return duration < 1000 ? duration * 1000L : duration;
    }

    @Override
    public AdItem.Creative getCreative() {
        if (feedAd == null || feedAd.getCustomVideo() == null) {
            return null;
        }
        return new CustomVideoCreative(feedAd.getCustomVideo());
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdInfoUtil.getExtras(feedAd);
    }

    @Override
    public void bindToViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdItem.AdCallback callback) {
        if (feedAd == null) {
            return;
        }
        // Each SDK interaction event wraps the SDK's ad in a new NativeAdWrapper before it is
        // forwarded to the callback.
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                callback.onClick(view, new NativeAdWrapper(ad));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                callback.onCreativeClick(view, new NativeAdWrapper(ad));
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                callback.onShow(new NativeAdWrapper(ad));
            }
        });
    }

    @Override
    public void setCallback(AdItem.AdCallback2 callback) {
        // A null ad or callback leaves any listener already on the SDK ad in place.
        if (feedAd == null || callback == null) {
            return;
        }
        feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onProgressUpdate(long current, long duration) {
                // The callback sees the new values before the fields are updated, so the fields
                // lag by one update during that call.
                callback.onProgressUpdate(current, duration);
                currentPosition = current;
                totalDuration = duration;
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                // Reports the duration from the last progress update, or 0 if none has arrived.
                callback.onComplete(new FeedAdWrapper(ad, System.currentTimeMillis()), totalDuration);
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                callback.onContinuePlay(new FeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                callback.onPaused(new FeedAdWrapper(ad, System.currentTimeMillis()), currentPosition, totalDuration);
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                callback.onStartPlay(new FeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onVideoError(int what, int extra) {
                callback.onError(what, extra);
            }

            @Override
            public void onVideoLoad(TTFeedAd ad) {
                callback.onLoad(new FeedAdWrapper(ad, System.currentTimeMillis()));
            }
        });
    }


    /**
     * Returns null, not an empty list, when there are no images. A new list of TtImageItem
     * wrappers is built on each call.
     */
    public List<AdItem.ImageItem> getImageList() {
        if ((feedAd == null) || (feedAd.getImageList() == null || feedAd.getImageList().isEmpty())) {
            return null;
        }
        List<AdItem.ImageItem> toimages = new ArrayList<AdItem.ImageItem>();
        for (TTImage image : feedAd.getImageList()) {
            toimages.add(new TtImageItem(image));
        }
        return toimages;
    }
}
