package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * One loaded ad of the content feeds (a feed, draw, express or video ad), as the feed holders see
 * it: its texts, images and view, the video item it is bound to, and the listeners for its render,
 * click, video and close events. The nested listeners have empty defaults, so a holder overrides
 * only the events it cares about.
 */
public interface AdItem {
    VideoItem getOwner();

    String getTitle();

    String getDescription();

    Bitmap getImage();

    String getButtonText();

    String getSource();

    String getAuthorName();

    String getLabel();

    long getTimestamp();

    long getDuration();

    View getAdView();

    Creative getCreative();

    Map<String, Object> getExtras();

    void attachContext(Context context);

    void bindData(AdExtras extras);

    void setListener(AdListener listener);

    void setStatusListener(AdStatusListener listener);

    void setVideoListener(VideoListener listener);

    void setCallback(AdCallback2 callback);

    void bindToViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdCallback callback);

    void show(Activity activity, ActionCallback callback);

    default void show(Activity activity) {
        show(activity, null);
    }

    void open(Activity activity, ActionCallback callback);

    void release();

    /** Hears an express ad's show, clicks and render through bindData. */
    default void setInteractionListener(InteractionListener listener) {
        bindData(new AdExtras() {
            @Override
            public void onShow(View view, AdItem item) {
                listener.onAdShow(item);
            }

            @Override
            public void onClick(View view, AdItem item) {
                listener.onAdClicked(view, item);
            }

            @Override
            public void onRenderFail(AdItem item, String msg, int code) {
                listener.onRenderFail(item, msg, code);
            }

            @Override
            public void onRenderSuccess(AdItem item, float width, float height) {
                listener.onRenderSuccess(item, width, height);
            }
        });
    }

    /** Something with a name. */
    interface Named {
        String getName();
    }

    /** One image of an ad. */
    interface ImageItem {
        String getUrl();
    }

    /** A video the app plays itself, with the play reports the ad network wants. */
    interface Creative {
        String getUrl();

        void onStart();

        void onComplete();

        void reportPause(long position);

        void reportResume(long position);

        void reportStop(long position);

        void reportError(int code, int extra);

        void reportErrorAt(long position, int code, int extra);
    }

    /** Render and interaction of a template ad. */
    interface AdExtras {
        default void onReady() {
        }

        default void onRendered(AdItem item) {
        }

        default void onShow(View view, AdItem item) {
        }

        default void onClick(View view, AdItem item) {
        }

        default void onRenderFail(AdItem item, String msg, int code) {
        }

        default void onRenderSuccess(AdItem item, float width, float height) {
        }
    }

    /** Load and render outcome. */
    interface AdListener {
        default void onAdLoadFail() {
        }

        default void onRenderCancel() {
        }
    }

    /** Video play state of a template or draw ad. */
    interface AdStatusListener {
        default void onVideoLoad() {
        }

        default void onVideoStart() {
        }

        default void onProgressUpdate(long position, long duration) {
        }

        default void onVideoPause(long position, long duration) {
        }

        default void onVideoContinue() {
        }

        default void onVideoComplete(long duration) {
        }

        default void onVideoStop() {
        }

        default void onRetry() {
        }

        default void onVideoError(int code, int extra) {
        }
    }

    /** Full-screen / reward video events. */
    interface VideoListener {
        default void onAdShow(AdItem item) {
        }

        default void onAdVideoBarClick(AdItem item) {
        }

        default void onAdClose(AdItem item) {
        }

        default void onSkippedVideo(AdItem item) {
        }

        default void onVideoComplete(AdItem item) {
        }

        default void onVideoEnd(AdItem item) {
        }
    }

    /** Clicks and show of a self-rendered ad bound to the app's views. */
    interface AdCallback {
        default void onClick(View view, AdItem item) {
        }

        default void onCreativeClick(View view, AdItem item) {
        }

        default void onShow(AdItem item) {
        }
    }

    /** Video play state of a self-rendered ad. */
    interface AdCallback2 {
        default void onLoad(AdItem item) {
        }

        default void onStartPlay(AdItem item) {
        }

        default void onProgressUpdate(long position, long duration) {
        }

        default void onPaused(AdItem item, long position, long duration) {
        }

        default void onContinuePlay(AdItem item) {
        }

        default void onComplete(AdItem item, long duration) {
        }

        default void onError(int code, int extra) {
        }
    }

    /** What happens after show() or open(): the ad's play, its dislike dialog, its close. */
    interface ActionCallback {
        default void onStart() {
        }

        default void onShow() {
        }

        default void onAction(int action, String actionPackage) {
        }

        default void onSelected(int position, String value) {
        }

        default void onCancel() {
        }

        default void onEnd() {
        }

        default void onClose() {
        }

        default void onError(int code, String message) {
        }
    }

    /** Interaction and render of an express ad. */
    interface InteractionListener {
        default void onAdClicked(View view, AdItem item) {
        }

        default void onAdCreativeClick(View view, AdItem item) {
        }

        default void onAdShow(AdItem item) {
        }

        default void onDismiss() {
        }

        default void onRenderFail(AdItem item, String msg, int code) {
        }

        default void onRenderSuccess(AdItem item, float width, float height) {
        }
    }
}
