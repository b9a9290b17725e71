/*
 * Wraps a TTNativeExpressAd, a template ad that the SDK renders itself, as a BaseFeedAd. Render
 * and display events arrive through innerListener, which forwards each one to the listener last
 * passed to bindData and drops it while none is bound. show and open both route dislike events to
 * an ActionCallback: show only registers the callback on the ad, while open also displays the
 * dislike dialog. setStatusListener relays video events and caches the latest progress and
 * duration, which getDuration and the pause and complete events then read.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

/**
 * 渲染自定义模板广告
 */
public class ExpressAd extends BaseFeedAd {

    /**
     * Most methods return early or do nothing when this is null; getButtonText and getExtras pass
     * it straight to AdInfoUtil.
     */
    protected TTNativeExpressAd expressAd;

    private long createTime;

    /**
     * Set by bindData and null until then; each forwarding method in innerListener returns early
     * while it is null.
     */
    protected AdItem.AdExtras expressListener;

    /**
     * Last position from onProgressUpdate, reported again with onVideoPause because the pause
     * event carries no position of its own.
     */
    private long currentProgress;

    /**
     * Last duration from onProgressUpdate. It stays 0 until the first update, so getDuration and
     * onVideoComplete report 0 for a video that never sent progress.
     */
    private long totalDuration;

    public ExpressAd(TTNativeExpressAd expressAd, long createTime) {
        this.expressAd = expressAd;
        this.createTime = createTime;
    }

    @Override
    public View getAdView() {
        // Without an ad there is no view, so callers must handle null.
        if (expressAd == null) {
            return null;
        }
        return expressAd.getExpressAdView();
    }

    @Override
    public long getDuration() {
        return totalDuration;
    }

    @Override
    public String getButtonText() {
        return AdInfoUtil.getButtonText(expressAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdInfoUtil.getExtras(expressAd);
    }

    @Override
    public void release() {
        // Destroys the SDK ad; without an ad this does nothing.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * A fixed forwarder that can be handed out before bindData. It reads expressListener on every
     * call, so a listener bound later still receives events, and rebinding switches the target.
     */
    private final AdItem.AdExtras innerListener = new AdItem.AdExtras() {

        @Override
        public void onReady() {
            if (expressListener == null) {
                return;
            }
            expressListener.onReady();
        }

        @Override
        public void onRendered(AdItem item) {
            if (expressListener == null) {
                return;
            }
            expressListener.onRendered(item);
        }

        @Override
        public void onShow(View view, AdItem item) {
            if (expressListener == null) {
                return;
            }
            expressListener.onShow(view, item);
        }

        @Override
        public void onClick(View view, AdItem item) {
            if (expressListener == null) {
                return;
            }
            expressListener.onClick(view, item);
        }

        @Override
        public void onRenderFail(AdItem item, String msg, int code) {
            if (expressListener == null) {
                return;
            }
            expressListener.onRenderFail(item, msg, code);
        }

        @Override
        public void onRenderSuccess(AdItem item, float width, float height) {
            if (expressListener == null) {
                return;
            }
            expressListener.onRenderSuccess(item, width, height);
        }
    };

    /**
     * Package-private access to the forwarder above.
     */
    AdItem.AdExtras getInnerListener() {
        return innerListener;
    }

    @Override
    public void bindData(AdItem.AdExtras listener) {
        // The base class gets the listener first; this class then keeps it as the target of
        // innerListener.
        super.bindData(listener);
        this.expressListener = listener;
    }

    @Override
    public void show(Activity activity, final AdItem.ActionCallback callback) {
        if (expressAd == null) {
            return;
        }
        // Only registers the callback with the ad for this activity; no dialog is shown here. The
        // SDK's enforce flag is dropped when onSelected is forwarded, and a null callback turns
        // every event into a no-op.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (callback != null) {
                    callback.onSelected(position, value);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void open(Activity activity, final AdItem.ActionCallback callback) {
        if (expressAd == null) {
            return;
        }
        // The ad may return no dialog, in which case open does nothing. The callback is attached
        // before showDislikeDialog so that the dialog's own events are forwarded.
        TTAdDislike adDislike = expressAd.getDislikeDialog(activity);
        if (adDislike != null) {
            adDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    if (callback != null) {
                        callback.onShow();
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (callback != null) {
                        callback.onSelected(position, value);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
            adDislike.showDislikeDialog();
        }
    }

    public void setSlideInterval(int intervalTime) {
        if (expressAd != null) {
            // The interval is passed to the SDK unchanged.
            expressAd.setSlideIntervalTime(intervalTime);
        }
    }

    @Override
    public void setStatusListener(final AdItem.AdStatusListener listener) {
        // A null listener returns before setVideoAdListener, so any video listener set earlier
        // stays in place.
        if (expressAd == null || listener == null) {
            return;
        }
        expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {

            @Override
            public void onClickRetry() {
                listener.onRetry();
            }

            @Override
            public void onProgressUpdate(long position, long duration) {
                listener.onProgressUpdate(position, duration);
                // Cached after forwarding so the pause and complete events can report the numbers.
                // For example, after an update of (4000, 15000), a pause reports (4000, 15000).
                currentProgress = position;
                totalDuration = duration;
            }

            @Override
            public void onVideoAdComplete() {
                // Reports the duration from the last progress update, not a value supplied by this
                // SDK event.
                listener.onVideoComplete(totalDuration);
            }

            @Override
            public void onVideoAdContinuePlay() {
                listener.onVideoContinue();
            }

            @Override
            public void onVideoAdPaused() {
                listener.onVideoPause(currentProgress, totalDuration);
            }

            @Override
            public void onVideoAdStartPlay() {
                listener.onVideoStart();
            }

            @Override
            public void onVideoError(int code, int extra) {
                listener.onVideoError(code, extra);
            }

            @Override
            public void onVideoLoad() {
                listener.onVideoLoad();
            }
        });
    }
}
