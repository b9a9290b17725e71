/*
 * Shows one draw-feed ad inside a list item. When the item is bound, the holder registers a
 * visibility listener on the event bus and sets up the overlay layout. It then asks the ad manager
 * for an ad item and puts that item's view into a frame container. Playback callbacks from the ad
 * item go out to the global play reporter, to the listener registered for the ad's code id, to the
 * host's event dispatcher and to a static listener chosen by scene type. Pause and resume detach
 * and re-add a descendant view whose class simple name is "EmptyView". releaseAd undoes the bind:
 * it unregisters the listener, clears the container and releases the ad item.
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
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdSlotConfig;
import unnamed.AdEventParams;
import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.AdPlayReporter;
import unnamed.BusEvent;
import unnamed.EventBus;
import unnamed.BusEventListener;

/**
 * @desc: Draw广告 ViewHolder
 */
public class DrawAdViewHolder extends BaseDrawHolder<EmptyAdHolder> {
    /**
     * Host that supplies the current index, the event dispatcher and click handling; most
     * callbacks null-check it before use.
     */
    private DrawAdapter.Host drawListener;
    private DPWidgetDrawParams drawParams;
    private View adView;
    private FrameLayout adContainer;
    /**
     * Adapter position of the bound item, compared with the host's current index so that start,
     * complete and continue are reported only for the item the host is on.
     */
    private int position;
    private DPDrawAdCommLayout adCommLayout;
    private AdSlotConfig adModel;
    private EmptyAdHolder itemData;
    /**
     * Scene values 1 and 11 route the static callbacks to the grid listener instead of the draw
     * listener.
     */
    private int sceneType;
    /**
     * Reset on every load and set on video start; continue events reach the per-code-id listener
     * only after a start has been seen.
     */
    private boolean adStarted;
    /**
     * Remembered by detachAdView so attachAdView can put the same view back into the same parent.
     */
    private View emptyView;
    private ViewGroup adParent;
    /**
     * Cached ad item, reused across rebinds until releaseAd nulls it, so a rebind does not fetch a
     * new ad.
     */
    private AdItem adController;
    /**
     * Bus listener that hides the ad container when a visibility event carries this holder's
     * position; INVISIBLE keeps the layout space. Exceptions are swallowed.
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
            } catch (Throwable ignore) {
            }
        }
    };

    DrawAdViewHolder(int sceneType, AdSlotConfig adModel, DrawAdapter.Host listener, DPWidgetDrawParams params) {
        this.sceneType = sceneType;
        this.adModel = adModel;
        this.drawListener = listener;
        this.drawParams = params;
    }

    /**
     * Clears the container and the started flag before attaching, so the container holds at most
     * one ad view. An ad is fetched only when none is cached. If the manager has none, the method
     * returns and the container stays empty.
     */
    private void loadAdView(int position) {
        adContainer.removeAllViews();
        adStarted = false;
        if (adController == null) {
            adController = AdManager.getInstance().findAd(adModel);
        }
        if (adController == null) {
            return;
        }
        // The status listener is attached before the view is taken, so callbacks from the new view
        // reach this holder.
        bindAdListener(adController, position);
        adView = adController.getAdView();
        if (adView != null) {
            adContainer.addView(adView);
        }
    }

    /**
     * Returns the ad width in dp: the screen width converted to dp, minus the clamped offset. For
     * a screen that converts to 360dp: offset 20 gives 340, offset -5 gives 360, and offset 500 is
     * clamped to 180, which gives 180.
     */
    public static int getAdWidth(int paddingOffset) {
        paddingOffset = clampOffset(paddingOffset);
        float screenWidthPx = DimenUtils.getScreenWidth(InnerManager.getContext());
        int screenWidth = DimenUtils.px2dp(screenWidthPx);
        return screenWidth - paddingOffset;
    }

    /**
     * Bounds the offset to the range from 0 to half the screen width in dp. The screen is halved
     * in pixels before conversion.
     */
    private static int clampOffset(int paddingOffset) {
        int offset = paddingOffset;
        offset = offset < 0 ? 0 : offset;
        int limit = DimenUtils.px2dp(DimenUtils.getScreenWidth(InnerManager.getContext()) / 2f);
        offset = Math.min(offset, limit);
        return offset;
    }

    /**
     * Replaces the item's status listener. The extras map is read once here and merged last into
     * every event map, so extra keys override the base keys with the same name.
     */
    private void bindAdListener(AdItem adItem, int position) {
        if (adItem == null) {
            return;
        }
        Map ext = adItem.getExtras();
        adItem.setStatusListener(new AdItem.AdStatusListener() {
            @Override
            public void onVideoError(int errorCode, int extraCode) {
                if (drawListener != null && drawListener.getEventDispatcher() != null) {
                    drawListener.getEventDispatcher().handleAdVideoError();
                }
                IDPAdListener sAdListener = LuckInfo.sDrawAdListener;
                // Scenes 1 and 11 use the grid listener; every other scene keeps the draw
                // listener.
                if (sceneType == 1 || sceneType == 11) {
                    sAdListener = LuckInfo.sGridAdListener;
                }
                if (sAdListener != null) {
                    sAdListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoPause(long current, long duration) {
                AdPlayReporter.getInstance().reportPlayPause(adModel);
                if (AdManager.getInstance().adListeners != null && adModel != null) {
                    // The map is built from base fields, then duration and current progress, then
                    // the extras.
                    Map<String, Object> map = new HashMap<>();
                    AdEventParams.putBase(map, adModel, adItem, null);
                    AdEventParams.putDuration(duration, map);
                    AdEventParams.putProgress(current, map);
                    if (ext != null) {
                        map.putAll(ext);
                    }
                    // The listener is looked up by the ad's code id; no entry means no per-code
                    // callback.
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null) {
                        adListener.onDPAdPlayPause(map);
                    }
                }
                if (drawListener != null && drawListener.getEventDispatcher() != null) {
                    drawListener.getEventDispatcher().handleAdVideoPause();
                }
                IDPAdListener sAdListener = LuckInfo.sDrawAdListener;
                if (sceneType == 1 || sceneType == 11) {
                    sAdListener = LuckInfo.sGridAdListener;
                }
                if (sAdListener != null) {
                    sAdListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoComplete(long duration) {
                // Only the holder whose position equals the host's current index reports
                // completion, so off-screen holders stay silent.
                if (drawListener != null && drawListener.getIndex() == position) {
                    AdPlayReporter.getInstance().reportPlayComplete(adModel);
                }
                if (AdManager.getInstance().adListeners != null && adModel != null) {
                    Map<String, Object> map = new HashMap<>();
                    AdEventParams.putBase(map, adModel, adItem, null);
                    AdEventParams.putDuration(duration, map);
                    if (ext != null) {
                        map.putAll(ext);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null && drawListener.getIndex() == position) {
                        adListener.onDPAdPlayComplete(map);
                    }
                }
                if (drawListener != null && drawListener.getEventDispatcher() != null) {
                    drawListener.getEventDispatcher().handleAdVideoComplete();
                }

                IDPAdListener sAdListener = LuckInfo.sDrawAdListener;
                if (sceneType == 1 || sceneType == 11) {
                    sAdListener = LuckInfo.sGridAdListener;
                }
                if (sAdListener != null) {
                    sAdListener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoStart() {
                adStarted = true;
                if (drawListener != null && drawListener.getIndex() == position) {
                    AdPlayReporter.getInstance().reportPlayStart(adModel);
                }
                if (drawListener != null) {
                    drawListener.onItemEvent(itemData);
                }
                if (AdManager.getInstance().adListeners != null && adModel != null) {
                    Map<String, Object> map = new HashMap<>();
                    AdEventParams.putBase(map, adModel, adItem, null);
                    // The item's timestamp is passed as the duration value for the start event.
                    AdEventParams.putDuration(adItem.getTimestamp(), map);
                    if (ext != null) {
                        map.putAll(ext);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null && drawListener.getIndex() == position) {
                        adListener.onDPAdPlayStart(map);
                    }
                }
                if (drawListener != null && drawListener.getEventDispatcher() != null) {
                    drawListener.getEventDispatcher().handleAdVideoPlay();
                }
                IDPAdListener sAdListener = LuckInfo.sDrawAdListener;
                if (sceneType == 1 || sceneType == 11) {
                    sAdListener = LuckInfo.sGridAdListener;
                }
                if (sAdListener != null) {
                    sAdListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onVideoContinue() {
                if (drawListener != null && drawListener.getIndex() == position) {
                    AdPlayReporter.getInstance().reportPlayContinue(adModel);
                }
                // Needs adStarted, so a continue that arrives before any start is not passed to
                // the per-code-id listener; the reporter and dispatcher are still notified.
                if (AdManager.getInstance().adListeners != null && adStarted && adModel != null) {
                    Map<String, Object> map = new HashMap<>();
                    AdEventParams.putBase(map, adModel, adItem, null);
                    if (ext != null) {
                        map.putAll(ext);
                    }
                    IDPAdListener adListener = AdManager.getInstance().adListeners.get(adModel.getCodeId());
                    if (adListener != null && drawListener.getIndex() == position) {
                        adListener.onDPAdPlayContinue(map);
                    }
                }
                if (drawListener != null && drawListener.getEventDispatcher() != null) {
                    drawListener.getEventDispatcher().handleAdVideoContinue();
                }
                IDPAdListener sAdListener = LuckInfo.sDrawAdListener;
                if (sceneType == 1 || sceneType == 11) {
                    sAdListener = LuckInfo.sGridAdListener;
                }
                if (sAdListener != null) {
                    sAdListener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onVideoStop() {
            }

            @Override
            public void onProgressUpdate(long start, long end) {
            }
        });
    }

    /**
     * Depth-first search by simple class name. Each child is checked before the search descends
     * into it, and the first match in child order wins. Example: for root [A, B[EmptyView]], it
     * checks A, searches A's subtree, then checks B and returns B's child. Returns null for a
     * non-ViewGroup or when there is no match.
     */
    private View findEmptyView(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    return child;
                } else {
                    View emptyChild = findEmptyView(child);
                    if (emptyChild != null) {
                        return emptyChild;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Hands the action to the cached ad item; does nothing when no ad is loaded.
     */
    @Override
    public void onAdAction(Activity activity, AdItem.ActionCallback listener) {
        if (adController == null) {
            return;
        }
        adController.show(activity, listener);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    /**
     * Puts back the view removed on pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        attachAdView();
    }

    /**
     * Searches the current ad view on each call and stores both the found view and its parent for
     * attachAdView. Errors are ignored, so a failed detach leaves the view in place.
     */
    public void detachAdView() {
        if (adController == null) {
            return;
        }
        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                adParent = (ViewGroup) parent;
            }
            if (adParent != null && emptyView != null) {
                adParent.removeView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Detaches the EmptyView while paused; onResume re-adds it.
     */
    @Override
    public void onPause() {
        super.onPause();
        detachAdView();
    }

    @Override
    protected void initViews(EmptyAdHolder itemData, int position, @NonNull View view) {
        this.position = position;
        this.itemData = itemData;
        adContainer = view.findViewById(R.id.ttdp_draw_item_ad_frame);
        adCommLayout = view.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    protected void releaseAd() {
        EventBus.getInstance().unregister(eventListener);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (adController != null) {
            adController.release();
            adController = null;
        }
        if (adCommLayout != null) {
            adCommLayout.release();
        }
    }

    /**
     * Removing first prevents a double add. Adding places the view as the parent's last child. The
     * stored references are not cleared, so every resume repeats this.
     */
    public void attachAdView() {
        try {
            if (adParent != null && emptyView != null) {
                adParent.removeView(emptyView);
                adParent.addView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void bindHolder(boolean isPlaying, EmptyAdHolder itemData, int position, @NonNull View view) {
        this.position = position;
        this.itemData = itemData;
        EventBus.getInstance().register(eventListener);
        adCommLayout.setClickDrawListener(drawListener);
        // The bottom offset is derived from the scene type and the widget's configured offset.
        adCommLayout.setBottomOffset(DrawHelper.getBottomOffset(sceneType, drawParams.mBottomOffset));
        adCommLayout.bindView();
        adContainer.setVisibility(View.VISIBLE);
        loadAdView(position);
    }
}
