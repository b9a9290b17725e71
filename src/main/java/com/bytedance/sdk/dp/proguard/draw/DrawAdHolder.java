/*
 * Shows one draw-feed page that holds an ad instead of a video. onBind registers a visibility
 * listener on the event bus, sets up the shared comment layout and calls loadAd. loadAd either
 * requests a single ad through AdManager or reuses the one already loaded, and showAd then puts
 * that ad's view into the frame and attaches a status listener. The listener forwards video start,
 * continue, pause, complete and error to the play reporter, the per-code-id listener map, the
 * host's event dispatcher and a global listener chosen by scene. onPause and onResume take an
 * inner view named EmptyView out of its parent and put it back, and onUnbind marks the holder
 * released and frees the ad.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.proguard.event.VisibilityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdSlotConfig;
import unnamed.AdCallbacks;
import unnamed.AdEventParams;
import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.AdPlayReporter;
import unnamed.BusEvent;
import unnamed.ConfigBuilder;
import unnamed.EventBus;
import unnamed.BusEventListener;
import unnamed.VideoItem;

public class DrawAdHolder extends BaseDrawHolder<VideoItem> {

    /**
     * Scene code passed to DrawHelper for the bottom offset and used to choose which global ad
     * listener receives play callbacks.
     */
    private int scene;
    private AdSlotConfig adModel;

    /**
     * Host that receives clicks and item events. Start, continue and complete reporting happens
     * only when its getIndex() equals the position this holder captured when the ad was shown.
     */
    private DrawAdapter.Host clickListener;
    private DPWidgetDrawParams drawParams;

    private int position;
    private FrameLayout adContainer;
    private DPDrawAdCommLayout commLayout;
    private VideoItem drawItem;
    /**
     * Ad now shown. It is kept until onUnbind releases it and sets it to null, and while it is
     * non-null loadAd reuses it instead of sending a new request.
     */
    private AdItem adData;
    private View adView;
    /**
     * Set by onVideoStart and cleared by each showAd. onVideoContinue notifies the code-id
     * listener only while it is true.
     */
    private boolean playStarted;
    /**
     * Set by onUnbind and cleared again by onInit and onBind. A load result that arrives while it
     * is true is released instead of shown.
     */
    private boolean released = false;
    /** Incremented on each load so only the latest request may attach its ad. */
    private int loadToken;

    DrawAdHolder(int scene, AdSlotConfig adModel, DrawAdapter.Host clickListener, DPWidgetDrawParams params) {
        this.scene = scene;
        this.adModel = adModel;
        this.clickListener = clickListener;
        this.drawParams = params;
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    protected void onInit(VideoItem data, int position, @NonNull View view) {
        this.position = position;
        this.drawItem = data;
        // Clearing the flag lets a holder reused after onUnbind accept new load results.
        this.released = false;

        // onBind uses both views without null checks, so onInit must have run before the first
        // bind.
        adContainer = (FrameLayout) view.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = (DPDrawAdCommLayout) view.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-adds the EmptyView removed by the last onPause. It does nothing if no EmptyView has
        // been taken out yet.
        attachAdView();
    }

    @Override
    public void onPause() {
        super.onPause();
        detachAdView();
    }

    @Override
    public void onAdAction(Activity activity, AdItem.ActionCallback ActionCallback) {
        if (adData != null) {
            adData.show(activity, ActionCallback);
        }
    }

    @Override
    protected void onBind(boolean userVisible, VideoItem data, int position, @NonNull View itemView) {
        this.position = position;
        this.drawItem = data;
        this.released = false;

        // Registered on every bind and unregistered in onUnbind, so binds and unbinds must come in
        // pairs.
        EventBus.getInstance().register(eventListener);

        commLayout.setClickDrawListener(clickListener);
        // DrawHelper derives the offset from the scene and the host's configured mBottomOffset.
        commLayout.setBottomOffset(DrawHelper.getBottomOffset(scene, drawParams.mBottomOffset));
        commLayout.refresh();

        // Undoes any INVISIBLE state left by an earlier VisibilityEvent for this position.
        adContainer.setVisibility(View.VISIBLE);
        loadAd();
    }

    private void loadAd() {
        if (adData == null) {
            // The token is taken before the request so the callback can tell whether it is still
            // the newest. For example, with loads 1 and 2 in flight, load 1's result sees token 1
            // != loadToken 2 and is released.
            final int token = ++loadToken;
            ConfigBuilder builder = ConfigBuilder.create();
            // The request config carries only the draw item's name.
            builder.setName(drawItem.getName());
            AdManager.getInstance().loadAd(adModel, builder, new AdCallbacks.HandlerContext() {
                @Override
                public void onAdLoaded(List<AdItem> list) {
                    // The holder was unbound or a newer load started while the request was in
                    // flight, so the result is released and dropped.
                    if (released || token != loadToken) {
                        if (list != null) {
                            for (AdItem item : list) {
                                if (item != null) {
                                    item.release();
                                }
                            }
                        }
                        return;
                    }

                    // A null or empty result leaves adData null, so the next bind requests again.
                    if (list == null || list.isEmpty()) {
                        return;
                    }

                    // Only the first ad in the list is shown.
                    adData = list.get(0);
                    showAd();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            // Reusing the loaded ad skips the request and only rebuilds the frame and the status
            // listener.
            showAd();
        }
    }

    private void showAd() {
        // Clearing first keeps at most one ad view in the frame, and none when getAdView returns
        // null.
        adContainer.removeAllViews();
        // Resetting here means continue events of this showing reach the code-id listener only
        // after a fresh start.
        playStarted = false;
        // The current position is captured as pos, and the index checks in every callback compare
        // against that value.
        attachPlayListener(adData, position);
        adView = adData.getAdView();
        if (adView != null) {
            adContainer.addView(adView);
        }
    }

    @Override
    protected void onUnbind() {
        // Set before anything is released so an in-flight load callback drops its result instead
        // of attaching it.
        released = true;
        EventBus.getInstance().unregister(eventListener);

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        // Releasing and clearing the ad makes the next bind request a fresh one.
        if (adData != null) {
            adData.release();
            adData = null;
        }

        if (commLayout != null) {
            commLayout.release();
        }
    }

    /**
     * Hides or shows the ad frame when a VisibilityEvent carries this holder's position. Any
     * Throwable thrown during handling is caught and ignored.
     */
    private BusEventListener eventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            try {
                if (event instanceof VisibilityEvent) {
                    VisibilityEvent visibilityEvent = (VisibilityEvent) event;
                    if (position == visibilityEvent.getPosition()) {
                        adContainer.setVisibility(visibilityEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable throwable) {

            }
        }
    };

    // 广告 view 中的 EmptyView 及其父布局
    private View emptyView;
    /**
     * Remembered by detachAdView so attachAdView can put the view back. Both fields stay set after
     * an attach, so every later resume removes the view and re-adds it.
     */
    private ViewGroup parentGroup;

    /**
     * 暂停时把广告 view 中的 EmptyView 从父布局中移除，恢复时再加回
     */
    public void detachAdView() {
        // With no loaded ad, emptyView and parentGroup keep their earlier values.
        if (adData == null) {
            return;
        }
        try {
            // The search runs on the current adView each time. A null adView fails the instanceof
            // test and yields null.
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent emptyParent = emptyView.getParent();
            if (emptyParent instanceof ViewGroup) {
                parentGroup = ((ViewGroup) emptyParent);
            }

            if (parentGroup != null && emptyView != null) {
                parentGroup.removeView(emptyView);
            }
        } catch (Throwable throwable) {

        }
    }

    public void attachAdView() {
        // removeView comes first because addView throws when the child already has a parent. That
        // happens, for example, when onResume runs twice without a pause. Re-adding places the
        // view last among its parent's children.
        try {
            if (parentGroup != null && emptyView != null) {
                parentGroup.removeView(emptyView);
                parentGroup.addView(emptyView);
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * Depth-first pre-order search that matches by simple class name, so a class named EmptyView
     * in any package counts. It returns the first match in child order, and returns null for a
     * null or non-ViewGroup view.
     */
    private View findEmptyView(View adView) {
        if (adView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) adView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    return child;
                }
                View emptyView = findEmptyView(child);
                if (emptyView != null) {
                    return emptyView;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the ad's status listener with one bound to pos. extras are read once here and
     * merged last into each event map, so on a key clash they override the base fields.
     */
    private void attachPlayListener(AdItem adItem, final int pos) {
        if (adItem == null) {
            return;
        }

        final Map extras = adItem.getExtras();
        adItem.setStatusListener(new AdItem.AdStatusListener() {
            @Override
            public void onVideoError(int code, int extra) {
                // An error reaches the dispatcher and reaches the global listener as a pause, but
                // it is not sent to the code-id listener.
                if (clickListener != null && clickListener.getEventDispatcher() != null) {
                    clickListener.getEventDispatcher().handleAdVideoError();
                }

                // 场景 1 和 11 使用宫格广告监听，其余使用 draw 广告监听
                IDPAdListener dpAdListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (dpAdListener != null) {
                    dpAdListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoStart() {
                // 广告播放开始
                playStarted = true;

                // The reporter counts the start only if the host's current index is this ad's
                // position.
                if (clickListener != null && clickListener.getIndex() == pos) {
                    AdPlayReporter.getInstance().reportPlayStart(adModel);
                }

                if (clickListener != null) {
                    clickListener.onItemEvent(drawItem);
                }

                if (AdManager.getInstance().adListeners != null && adModel != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdEventParams.putBase(params, adModel, adItem, drawItem);
                    // Start events take their duration from the ad's timestamp, while pause and
                    // complete take it from the callback argument.
                    AdEventParams.putDuration(adItem.getTimestamp(), params);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null && clickListener.getIndex() == pos) {
                        adListener.onDPAdPlayStart(params);
                    }
                }

                if (clickListener != null && clickListener.getEventDispatcher() != null) {
                    clickListener.getEventDispatcher().handleAdVideoPlay();
                }

                // Global listeners always receive null instead of the event parameters.
                IDPAdListener dpAdListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (dpAdListener != null) {
                    dpAdListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onVideoContinue() {
                // 广告播放继续
                if (clickListener != null && clickListener.getIndex() == pos) {
                    AdPlayReporter.getInstance().reportPlayContinue(adModel);
                }
                // Continue events that arrive before any start in this showing are kept from the
                // code-id listener. The reporter, dispatcher and global listener still receive
                // them.
                if (AdManager.getInstance().adListeners != null && playStarted && adModel != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdEventParams.putBase(params, adModel, adItem, drawItem);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null && clickListener.getIndex() == pos) {
                        adListener.onDPAdPlayContinue(params);
                    }
                }
                if (clickListener != null && clickListener.getEventDispatcher() != null) {
                    clickListener.getEventDispatcher().handleAdVideoContinue();
                }

                IDPAdListener dpAdListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (dpAdListener != null) {
                    dpAdListener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onProgressUpdate(long position, long duration) {
            }

            @Override
            public void onVideoStop() {
            }

            @Override
            public void onVideoPause(long position, long duration) {
                // 广告播放暂停
                AdPlayReporter.getInstance().reportPlayPause(adModel);
                // Unlike start, continue and complete, a pause is reported and sent to the code-id
                // listener whatever the host's current index is.
                if (AdManager.getInstance().adListeners != null && adModel != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdEventParams.putBase(params, adModel, adItem, drawItem);
                    AdEventParams.putDuration(duration, params);
                    // Pause events alone carry the playback position, taken from the callback
                    // argument.
                    AdEventParams.putProgress(position, params);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null) {
                        adListener.onDPAdPlayPause(params);
                    }
                }
                if (clickListener != null && clickListener.getEventDispatcher() != null) {
                    clickListener.getEventDispatcher().handleAdVideoPause();
                }
                IDPAdListener dpAdListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (dpAdListener != null) {
                    dpAdListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoComplete(long duration) {
                // The reporter counts the completion only for the page at the host's current
                // index.
                if (clickListener != null && clickListener.getIndex() == pos) {
                    AdPlayReporter.getInstance().reportPlayComplete(adModel);
                }
                if (AdManager.getInstance().adListeners != null && adModel != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdEventParams.putBase(params, adModel, adItem, drawItem);
                    AdEventParams.putDuration(duration, params);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null && clickListener.getIndex() == pos) {
                        adListener.onDPAdPlayComplete(params);
                    }
                }
                if (clickListener != null && clickListener.getEventDispatcher() != null) {
                    clickListener.getEventDispatcher().handleAdVideoComplete();
                }

                IDPAdListener dpAdListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (dpAdListener != null) {
                    dpAdListener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onVideoLoad() {
            }
        });
    }
}
