/*
 * Runs one native ad item in a vertical draw feed. It loads an ad for the bound video item and
 * fills the avatar, overlay, small-card and big-card views from it. It then either plays the
 * creative URL in its own DPPlayerView or puts the ad's own view into the player frame;
 * isMixAdPlayable picks the route again at every lifecycle step. The player callbacks and the
 * ad-item callbacks share the flags wasPaused, playEnded and stopped. These flags decide whether a
 * start, pause, continue or complete is sent to AdPlayReporter, to the per-code listener from
 * AdManager and to the LuckInfo listeners. bindViews must set the views before onBind runs,
 * because onBind calls playerView and commLayout directly.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.host.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.host.vod.PlayerCallback;
import com.bytedance.sdk.dp.proguard.event.VisibilityEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdCallbacks;
import unnamed.AdSlotConfig;
import unnamed.AdEventParams;
import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.AdPlayReporter;
import unnamed.BusEvent;
import unnamed.ConfigBuilder;
import unnamed.EventBus;
import unnamed.FeedConfig;
import unnamed.BusEventListener;
import unnamed.VideoItem;

/**
 * Draw 流中的原生（mix）广告条目
 */
public class DrawNativeAdHolder extends BaseDrawHolder<VideoItem> {
    /**
     * Adapter index this holder is bound to. It is compared with drawCallback.getIndex() so that
     * only the current item reports starts and completes, and with VisibilityEvent positions.
     */
    private int position;
    private DPCircleImage avatarView;
    /**
     * Set to true when the ad completes, and by updateTimerState when autoState is 0 or 2. While
     * true, pause reports are skipped and a tap on the player frame replays through the overlay
     * instead of toggling.
     */
    private boolean playEnded;
    private boolean bigCardShown;
    /**
     * True between onResume/onRelease and onPause/onStop. startPlayback only starts the player on
     * its own while this is true.
     */
    private boolean foreground = false;
    /**
     * Set by the timer's second tick and passed to reportHidden, which then clears it.
     */
    private boolean userTriggered = false;
    /**
     * Written from player callbacks. Taps on the player frame are ignored until it is true, and
     * onRecycle reports a stop only when it is true.
     */
    private volatile boolean playReady;
    private ViewGroup parentGroup;
    /**
     * Records that a pause was reported, so that the next resume is reported as a continue rather
     * than a new start.
     */
    private boolean wasPaused;
    /**
     * Cleared by pauseAd and pauseAdPlayback. If the player then reaches onStart, it is paused
     * again at once instead of playing.
     */
    private boolean playerActive;
    private DPDrawAdCommLayout commLayout;
    private ImageView smallCardIcon;
    private ViewGroup smallCardLayout;
    private AdItem adData;
    private ImageView coverView;
    /**
     * View removed by detachAdView. Together with parentGroup it is what reattachAdView puts back.
     */
    private View detachedView;
    private AdSlotConfig adSlot;
    private boolean btnLayoutShown;
    /**
     * One-shot flags for the stages in updateProgress. resetFlags clears them together with
     * bigCardShown and btnLayoutShown.
     */
    private boolean secondStageShown;
    /**
     * Set when the big card's close button is tapped. It stops updateProgress from showing the big
     * card again until an overlay click or a rebind clears it.
     */
    private boolean closedByUser;
    private ViewGroup bigCardLayout;
    private FrameLayout overLayout;
    private Animation fadeInAnimation;
    /**
     * Built only when proType is 2. In that mode it receives every progress update in place of the
     * card stages.
     */
    private DrawAdCardHolder videoController;
    private boolean completed;
    private Animation scaleAnimation;
    private DrawAdapter.Host drawCallback;
    private ImageView playImage;
    private boolean liveSign;
    /**
     * Limits onVisibilityChanged to one report. It is cleared again on bind and on resume.
     */
    private boolean reportedShown = false;
    private RelativeLayout btnLayout;
    private Button smallCardButton;
    private Button bigCardButton;
    private Button ctaButton;
    private TextView titleView;
    private TextView descView;
    private LinearLayout sourceLayout;
    /**
     * Read from the ad extras key "open_ad_pro_type" and defaults to 0. The value 2 selects
     * factory-built views instead of the small and big cards.
     */
    private int proType;
    private View itemView;
    private int drawType;
    private FrameLayout playerFrame;
    /**
     * Shared by onComplete and onAdLoadFail. When onComplete finds it at 2 or more, it hides the
     * ad views and sets it back to 0.
     */
    private int failCount;
    /**
     * Set by onRecycle, so that an ad load finishing after the holder was recycled is dropped.
     */
    private boolean recycled = false;
    private boolean hasCoupon;
    private View adView;
    private DPPlayerView playerView;
    private DPWidgetDrawParams drawParams;
    /**
     * progress is the last reported position. maxPosition is the furthest position reached, and
     * the pause, stop and error reports use it.
     */
    private long progress;
    private long maxPosition;
    private boolean hasStarted;
    private boolean stopped;
    private VideoItem drawItem;
    private volatile boolean resumePending;

    /**
     * Scheduled by updateTimerState, paused and resumed by pauseAdPlayback and resumeAd, reset by
     * pauseAd and released by onRecycle.
     */
    private final PauseableTimer progressTimer = new PauseableTimer();
    /**
     * The first tick replays the ad by clicking the overlay. The second tick marks the action as
     * user-triggered and calls setEnabled(true) on drawCallback.
     */
    private final PauseableTimer.TimerCallback timerListener = new PauseableTimer.TimerCallback() {
        @Override
        public void onFirstTick() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        @Override
        public void onSecondTick() {
            if (drawCallback != null) {
                userTriggered = true;
                drawCallback.setEnabled(true);
            }
        }
    };

    /**
     * Receives events only on the own-player route, because setupPlayer is the only place it is
     * attached.
     */
    private PlayerCallback playerListener = new PlayerCallback() {
        /**
         * 播放器准备完毕
         */
        @Override
        public void onReady() {
            playReady = true;
        }

        /**
         * 播放器开始播放
         */
        @Override
        public void onStart() {
            // drawCallback.onAction runs before the active check. If the holder was paused while
            // the player was preparing, playback is stopped here and nothing is reported.
            if (drawCallback != null) {
                drawCallback.onAction();
            }
            if (!playerActive) {
                playerView.pause();
                return;
            }
            // The creative's start tracking and the per-code listener fire only when a creative
            // exists. The LuckInfo listener below fires regardless.
            if (adData != null && adData.getCreative() != null) {
                adData.getCreative().onStart();
                if (drawCallback != null) {
                    drawCallback.onItemEvent(drawItem);
                }
                notifyPlayStart(adData.getDuration());
            }
            // Clears the pause and stop state, so that later -42 and -41 info codes are handled
            // fresh for this run.
            wasPaused = false;
            stopped = false;
            playEnded = false;
            playReady = true;
            completed = true;
            if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                drawCallback.getEventDispatcher().handleAdVideoPlay();
            }
            // drawType 1 or 11 selects the grid listener and any other value selects the draw
            // listener. These listeners get null parameters, while the per-code listener gets the
            // full map.
            IDPAdListener listener = (drawType == 1 || drawType == 11)
                    ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (listener != null) {
                listener.onDPAdPlayStart(null);
            }
        }

        /**
         * 播放器播放完毕
         */
        @Override
        public void onComplete() {
            wasPaused = false;
            // Runs before the hide step, so that the overlay visibility and playEnded reflect the
            // timer settings when the completion is processed.
            updateTimerState();
            if (FeedConfig.getInstance().isSearchEnabled()) {
                hideAdViews();
            }
            if (adData != null) {
                // Pins maxPosition to the full duration, so that a later stop or error report sees
                // the whole ad as watched.
                maxPosition = adData.getDuration();
                if (adData.getCreative() != null) {
                    adData.getCreative().onComplete();
                    notifyPlayComplete(adData.getDuration());
                }
            }
            if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                drawCallback.getEventDispatcher().handleAdVideoComplete();
            }
            IDPAdListener listener = (drawType == 1 || drawType == 11)
                    ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (listener != null) {
                listener.onDPAdPlayComplete(null);
            }
        }

        /**
         * 播放出错
         *
         * @param code  错误码
         * @param msg   详细信息
         * @param error 异常信息
         */
        @Override
        public void onError(int code, String msg, Throwable error) {
            // When there is a label URL, it is loaded into the cover view at half the screen size.
            // For example, a 1080x2340 px screen requests 540 and 1170 px, each converted to dp.
            if (adData != null && !TextUtils.isEmpty(adData.getLabel())) {
                coverView.setVisibility(View.VISIBLE);
                ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(adData.getLabel());
                request.noAnimate();
                request.size(DimenUtils.pxToDp(DimenUtils.getScreenWidth(InnerManager.getContext()) / 2f),
                        DimenUtils.pxToDp(DimenUtils.getScreenHeight(InnerManager.getContext()) / 2f));
                request.into(coverView);
            }
            if (adData != null && adData.getCreative() != null) {
                // completed chooses between reportErrorAt, which carries maxPosition, and
                // reportError. The error code is passed for both code arguments.
                if (completed) {
                    adData.getCreative().reportErrorAt(maxPosition, code, code);
                } else {
                    adData.getCreative().reportError(code, code);
                }
            }
            if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                drawCallback.getEventDispatcher().handleAdVideoError();
            }
            IDPAdListener listener = (drawType == 1 || drawType == 11)
                    ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (listener != null) {
                listener.onDPAdPlayPause(null);
            }
        }

        /**
         * 播放器状态信息
         *
         * @param code  状态码
         * @param extra 详细信息
         */
        @Override
        public void onInfo(int code, int extra) {
            // Code -42 takes the pause path only while playback has not ended. Code -41 takes the
            // resume path only after a pause and only while not stopped by pauseAd.
            if (code == -42 && !playEnded) {
                if (adData != null && adData.getCreative() != null) {
                    adData.getCreative().reportPause(maxPosition);
                    notifyPlayPause(progress, adData.getDuration());
                }
                wasPaused = true;
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoPause();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayPause(null);
                }
            } else if (code == -41 && wasPaused && !stopped) {
                if (adData != null && adData.getCreative() != null) {
                    adData.getCreative().reportResume(maxPosition);
                    notifyPlayContinue();
                    // wasPaused is cleared only when a creative exists, so without one a later -41
                    // could pass the check again.
                    wasPaused = false;
                }
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoContinue();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayContinue(null);
                }
            }
        }

        /**
         * 播放器进度更新
         *
         * @param position 当前进度
         */
        @Override
        public void onProgress(long position) {
            if (adData != null) {
                // The card stages are updated before maxPosition is raised. maxPosition only
                // grows: after seeking back from 8000 ms to 3000 ms it stays at 8000.
                updateProgress(position, adData.getDuration());
            }
            if (maxPosition < position) {
                maxPosition = position;
            }
            progress = position;
        }

        /**
         * 播放器缓存更新
         *
         * @param currPos    当前进度
         * @param bufferDura 缓存
         */
        @Override
        public void onBufferUpdate(int currPos, int bufferDura) {
        }
    };
    /**
     * Registered by showStaticAd and unregistered in onRecycle. It hides or shows the player frame
     * when a VisibilityEvent names this holder's position, and it swallows any exception.
     */
    private BusEventListener eventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            try {
                if (event instanceof VisibilityEvent) {
                    VisibilityEvent visEvent = (VisibilityEvent) event;
                    if (position == visEvent.getPosition()) {
                        playerFrame.setVisibility(visEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    /**
     * Only stores its arguments. Views arrive later through bindViews and ad data through onBind.
     */
    DrawNativeAdHolder(int drawType, AdSlotConfig adSlot, DrawAdapter.Host callback, DPWidgetDrawParams params) {
        this.drawType = drawType;
        this.adSlot = adSlot;
        this.drawCallback = callback;
        this.drawParams = params;
    }

    /**
     * Each layout is null-checked because btnLayout and sourceLayout are only found once
     * bindSmallCard has run.
     */
    private void hideAdViews() {
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (btnLayout != null) {
            btnLayout.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * All four checks must pass: an ad, a creative, a non-empty URL, and grid mode in FeedConfig.
     * The check is repeated at every lifecycle call, so a change in FeedConfig between calls can
     * switch the route.
     */
    private boolean isMixAdPlayable(AdItem data) {
        if (data == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, ad is null");
            return false;
        }
        if (data.getCreative() == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(data.getCreative().getUrl())) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!FeedConfig.getInstance().isGridMode()) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LG.d("DrawHolderAdNativeMix", "mix ad support tt sdk player");
        return true;
    }

    /**
     * Fills the replay overlay and caches ctaButton, smallCardIcon, titleView and descView, which
     * bindAdContent later registers as creative views.
     */
    private void bindOverlayCard(@NonNull AdItem data, int position) {
        TextView titleView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        titleView.setText(data.getTitle());
        TextView descView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        descView.setText(data.getDescription());
        ctaButton = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        smallCardIcon = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        this.titleView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        this.descView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        // The icon, like the other small icons in this class, is requested at 30 dp square.
        ImageRequest request = ImageLoader.with(smallCardIcon.getContext()).load(data.getLabel());
        request.noAnimate();
        request.size(DimenUtils.dpToPx(30), DimenUtils.dpToPx(30));
        request.into(smallCardIcon);
        // A tap, whether real or performed by the timer's first tick, reports the click, clears
        // the card stages and restarts with onStage true, which resets the player.
        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdPlayReporter.getInstance().reportOverlayClick(adSlot, drawItem);
                closedByUser = false;
                overLayout.setVisibility(View.GONE);
                hideAdViews();
                resetFlags();
                updateLayoutForAd(data);
                startPlayback(true, data, position);
            }
        });
        ctaButton.setText(data.getButtonText());
    }

    /**
     * Sends the continue event to the reporter and to the per-code listener with the full
     * parameter map.
     */
    private void notifyPlayContinue() {
        AdPlayReporter.getInstance().reportPlayContinue(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayContinue(buildAdParams());
        }
    }

    /**
     * 使用自有播放器播放广告视频
     */
    private void setupPlayer(AdItem data) {
        if (data == null) {
            return;
        }
        // Taps before onReady are ignored. After the end, the overlay click replays the ad.
        // Otherwise playback toggles, and the play icon and the comm layout follow the resulting
        // state.
        playerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!playReady) {
                    return;
                }
                if (playEnded && !playerView.isPlaying()) {
                    if (overLayout != null) {
                        overLayout.performClick();
                        return;
                    }
                } else {
                    playerView.togglePlayback();
                }
                playImage.clearAnimation();
                if (playerView.isPlaying()) {
                    playImage.setVisibility(View.GONE);
                    resetCommLayout();
                } else {
                    playImage.setVisibility(View.VISIBLE);
                    playImage.startAnimation(getScaleAnimation());
                    commLayout.release();
                    bindMusicIcon(data);
                }
            }
        });
        // The listener is attached before the URL is set, so that the ready and start callbacks
        // triggered by loading reach this holder.
        playerView.setVideoListener(playerListener);
        playerView.setLooping(false);
        playerView.setVideoUrl(data.getCreative().getUrl(), "");
    }

    /**
     * 显示底部广告卡片
     */
    private void bindSmallCard(@NonNull AdItem data) {
        // Caches btnLayout and sourceLayout. Until this runs, updateLayoutForAd returns early and
        // updateProgress only reaches the stages when proType is 2.
        smallCardButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        btnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        ImageView icon = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        smallCardButton.setText(data.getButtonText());
        TextView title = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(data.getTitle());
        TextView desc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(data.getDescription());
        ImageRequest request = ImageLoader.with(icon.getContext()).load(data.getLabel());
        request.noAnimate();
        request.size(DimenUtils.dpToPx(30), DimenUtils.dpToPx(30));
        request.into(icon);
    }

    private void bindAvatar(@NonNull AdItem data) {
        // The avatar view may be absent from the comm layout. The music icon is bound either way.
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(data.getLabel());
            request.placeholder(R.drawable.ttdp_head);
            request.noAnimate();
            request.size(DimenUtils.dpToPx(30), DimenUtils.dpToPx(30));
            request.into(avatarView);
        }
        bindMusicIcon(data);
    }

    /**
     * Looks up the host's listener by the slot's code id. It returns null when the map or the slot
     * is missing.
     */
    private IDPAdListener getAdListener() {
        if (AdManager.getInstance().adListeners != null && adSlot != null) {
            return AdManager.getInstance().adListeners.get(adSlot.getCodeId());
        }
        return null;
    }

    private void registerAdViews(AdItem data, List<View> clickViews, List<View> creativeViews) {
        if (data == null) {
            return;
        }
        // Sets the card visibility before binding, so that the ad's show callback sees the final
        // layout.
        updateLayoutForAd(data);
        if (avatarView != null && FeedConfig.getInstance().isLargeImage()) {
            creativeViews.add(avatarView);
        }
        // playerFrame is the container given to the ad. Clicks while the overlay is visible are
        // also reported as overlay ad clicks.
        data.bindToViews(playerFrame, clickViews, creativeViews, new AdItem.AdCallback() {
            @Override
            public void onShow(AdItem ad) {
                AdPlayReporter.getInstance().reportShow(adSlot);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdShow(buildAdParams());
                }
            }

            @Override
            public void onClick(View v, AdItem ad) {
                AdPlayReporter.getInstance().reportClick(adSlot);
                if (overLayout != null && overLayout.isShown()) {
                    AdPlayReporter.getInstance().reportAdClick(adSlot, drawItem);
                }
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }

            @Override
            public void onCreativeClick(View v, AdItem ad) {
                AdPlayReporter.getInstance().reportClick(adSlot);
                if (overLayout != null && overLayout.isShown()) {
                    AdPlayReporter.getInstance().reportAdClick(adSlot, drawItem);
                }
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }
        });
    }

    /**
     * The ad duration goes in as the max position and ps as the current position, on top of the
     * base parameters.
     */
    private void notifyPlayPause(long ps, long duration) {
        AdPlayReporter.getInstance().reportPlayPause(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> params = buildAdParams();
            AdEventParams.putMaxPosition(duration, params);
            AdEventParams.putPosition(ps, params);
            listener.onDPAdPlayPause(params);
        }
    }

    private void bindMusicIcon(AdItem data) {
        if (commLayout.getMusicImgView() != null) {
            ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(data.getLabel());
            request.placeholder(R.drawable.ttdp_music_avatar_default);
            request.noAnimate();
            request.size(DimenUtils.dpToPx(30), DimenUtils.dpToPx(30));
            request.into(commLayout.getMusicImgView());
        }
    }

    /**
     * Extras are copied after the base fields, so a key present in both ends up with the extras
     * value. Without a slot or ad data, the map stays empty.
     */
    private Map<String, Object> buildAdParams() {
        Map<String, Object> params = new HashMap<>();
        if (adSlot != null && adData != null) {
            AdEventParams.putBase(params, adSlot, adData, drawItem);
            Map<String, Object> ext = adData.getExtras();
            if (ext != null) {
                params.putAll(ext);
            }
        }
        return params;
    }

    /**
     * 手动获取一次广告数据
     */
    private void loadAdData(int position) {
        // A new load starts only when no ad is cached, so a rebind after onRecycle, which nulls
        // adData, loads a fresh one. Load errors are ignored and the views stay unbound.
        if (adData == null) {
            ConfigBuilder builder = ConfigBuilder.create();
            builder.setName(drawItem.getCategoryName());
            AdManager.getInstance().loadAd(adSlot, builder, new AdCallbacks.HandlerContext() {
                @Override
                public void onAdLoaded(List<AdItem> data) {
                    if (recycled) {
                        return;
                    }
                    if (data != null && !data.isEmpty()) {
                        // Only the first returned ad is used. The three extras-driven flags are
                        // reset first so that values from an earlier ad do not carry over.
                        adData = data.get(0);
                        liveSign = false;
                        proType = 0;
                        hasCoupon = false;
                        Map<String, Object> ext = adData.getExtras();
                        if (ext != null) {
                            if (ext.get("open_ad_live_sign") != null) {
                                liveSign = (Boolean) ext.get("open_ad_live_sign");
                            }
                            if (ext.get("open_ad_pro_type") != null) {
                                proType = (Integer) ext.get("open_ad_pro_type");
                            }
                            if (ext.get("open_ad_coupon") != null) {
                                // hasCoupon becomes true whenever the key is present, whatever its
                                // value is.
                                hasCoupon = true;
                            }
                        }
                        bindAdContent(position);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } else {
            bindAdContent(position);
        }
    }

    /**
     * Clearing these flags lets updateProgress run each card stage again on the next play.
     */
    private void resetFlags() {
        bigCardShown = false;
        secondStageShown = false;
        btnLayoutShown = false;
    }

    /**
     * After the comm layout is reset, the music icon is bound again from the current ad when there
     * is one.
     */
    private void resetCommLayout() {
        commLayout.reset();
        if (adData != null) {
            bindMusicIcon(adData);
        }
    }

    /**
     * Callbacks for the route where the ad plays through its own view rather than the holder's
     * player.
     */
    private void bindAdCallbacks(AdItem data, int position) {
        if (data == null) {
            return;
        }
        data.setCallback(new AdItem.AdCallback2() {
            @Override
            public void onError(int errCode, int extra) {
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoError();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onPaused(AdItem ad, long ps, long duration) {
                // If playback already ended, wasPaused is set back to false and no pause is
                // reported, so the next play is reported as a start.
                wasPaused = true;
                if (commLayout != null) {
                    commLayout.release();
                    bindMusicIcon(ad);
                }
                if (!playEnded) {
                    notifyPlayPause(ps, duration);
                } else {
                    wasPaused = false;
                }
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoPause();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onComplete(AdItem ad, long duration) {
                // The first completion leaves the views as they are. A second completion, or a
                // completion after a load failure, hides the cards and the comm layout and sets
                // the counter back to 0.
                playEnded = true;
                failCount++;
                if (failCount >= 2) {
                    failCount = 0;
                    hideAdViews();
                    commLayout.setVisibility(View.GONE);
                }
                if (drawCallback != null && drawCallback.getIndex() == position) {
                    notifyPlayComplete(duration);
                }
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoComplete();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onContinuePlay(AdItem ad) {
                resetCommLayout();
                if (adData != null) {
                    updateLayoutForAd(adData);
                }
                if (drawCallback != null && drawCallback.getIndex() == position) {
                    if (wasPaused) {
                        notifyPlayContinue();
                        wasPaused = false;
                    } else {
                        notifyPlayStart(ad.getDuration());
                    }
                }
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoContinue();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onStartPlay(AdItem ad) {
                hasStarted = true;
                // With a duration of 0, updateProgress returns before any stage when proType is
                // not 2. When proType is 2, the controller receives (0, 0).
                updateProgress(0, 0);
                resetCommLayout();
                if (drawCallback != null && drawCallback.getIndex() == position) {
                    notifyPlayStart(ad.getDuration());
                }
                if (drawCallback != null) {
                    drawCallback.onItemEvent(drawItem);
                }
                if (drawCallback != null && drawCallback.getEventDispatcher() != null) {
                    drawCallback.getEventDispatcher().handleAdVideoPlay();
                }
                IDPAdListener listener = (drawType == 1 || drawType == 11)
                        ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onLoad(AdItem ad) {

            }

            @Override
            public void onProgressUpdate(long ps, long duration) {
                updateProgress(ps, duration);
            }
        });
        data.setListener(new AdItem.AdListener() {
            @Override
            public void onAdLoadFail() {
                // Raises the same counter as onComplete. When the ad cannot use the own player,
                // the failure is still reported as a start using the ad's duration.
                failCount++;
                hideAdViews();
                resetFlags();
                if (adData != null) {
                    updateLayoutForAd(adData);
                }
                if (!isMixAdPlayable(adData)) {
                    wasPaused = false;
                    playEnded = false;
                    notifyPlayStart(data.getDuration());
                }
            }

            @Override
            public void onRenderCancel() {

            }
        });
    }

    /**
     * The comm layout is always shown, with its marquee hidden only when proType is 2. Ads shorter
     * than 12000 ms show the button row and source at once with the blue button. Longer ads show
     * only the source and leave the button row to updateProgress.
     */
    private void updateLayoutForAd(AdItem data) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(proType != 2);
        if (sourceLayout == null) {
            return;
        }
        if (proType != 2) {
            if (data.getDuration() < 12 * 1000) {
                btnLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            } else {
                sourceLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Depth-first search for the first descendant whose simple class name is "EmptyView".
     * Non-group views and an empty tree return null.
     */
    private View findEmptyView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    return child;
                }
                View found = findEmptyView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Created once with 500 ms, alpha from 0 to 1 and acceleration, then shared by every card
     * stage.
     */
    private Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0f, 1f);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnimation;
    }

    /**
     * 开始 mix 类型广告播放
     */
    private void startPlayback(boolean onStage, AdItem data, int position) {
        if (data == null) {
            return;
        }
        if (isMixAdPlayable(data)) {
            playerView.setVisibility(View.VISIBLE);
            if (onStage) {
                playerView.reset();
                playerView.setLooping(false);
            }
            setupPlayer(data);
            if (drawCallback.getIndex() == position && foreground) {
                startPlayer();
            }
        } else {
            showStaticAd(data, position);
        }
    }

    /**
     * 显示底部大卡片
     */
    private void bindBigCard(@NonNull AdItem data) {
        // Looked up on every bind, like the small-card views, so that the creative list always
        // holds the current button.
        bigCardButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView title = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(data.getTitle());
        TextView desc = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(data.getDescription());
        ImageView icon = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView close = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
        ImageRequest request = ImageLoader.with(icon.getContext()).load(data.getLabel());
        request.noAnimate();
        request.size(DimenUtils.dpToPx(30), DimenUtils.dpToPx(30));
        request.into(icon);
        // The close icon's touch area is widened by 10 dp. Closing it brings back the small-card
        // rows and the marquee and sets closedByUser.
        DimenUtils.expandTouchArea(close, DimenUtils.dpToPx(10));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedByUser = true;
                btnLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });
        bigCardButton.setText(data.getButtonText());
    }

    /**
     * 显示底部简介文本样式
     */
    private void bindSmallCardInfo(@NonNull AdItem data) {
        // The source line shows the title with an "@" in front, for example "Shop" becomes
        // "@Shop". The logo is set from the ad's bitmap directly, not through the image loader.
        TextView sourceTv = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        sourceTv.setText("@" + data.getTitle());
        TextView tv = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView ic = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        tv.setText(data.getDescription());
        ic.setImageBitmap(data.getImage());
        smallCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 更新视频进度 & 卡片显示
     */
    private void updateProgress(long ps, long duration) {
        if (proType == 2) {
            videoController.onProgress(ps, duration);
            return;
        }
        if (duration < 12 * 1000) {
            return;
        }
        if (ps >= 5 * 1000 && ps < 7 * 1000) {
            if (btnLayoutShown) {
                return;
            }
            btnLayoutShown = true;
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
            btnLayout.startAnimation(getFadeInAnimation());
            btnLayout.setVisibility(View.VISIBLE);
        } else if (ps >= 7 * 1000 && ps < 12 * 1000) {
            if (secondStageShown) {
                return;
            }
            secondStageShown = true;
            smallCardButton.startAnimation(getFadeInAnimation());
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else if (ps >= 12 * 1000 && !closedByUser) {
            if (bigCardShown) {
                return;
            }
            bigCardShown = true;
            bigCardLayout.startAnimation(getFadeInAnimation());
            bigCardLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            sourceLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    private void showStaticAd(AdItem data, int position) {
        if (data == null) {
            return;
        }

        // Registers the visibility listener and binds the ad-item callbacks before the ad's view
        // is added.
        EventBus.getInstance().register(eventListener);
        bindAdCallbacks(data, position);
        adView = data.getAdView();
        if (adView != null) {
            /*重置*/
            playerFrame.removeAllViews();
            playerFrame.addView(adView);
        }
    }

    /**
     * Besides the base parameters, only the duration is added, as the max position.
     */
    private void notifyPlayStart(long duration) {
        AdPlayReporter.getInstance().reportPlayStart(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> params = buildAdParams();
            AdEventParams.putMaxPosition(duration, params);
            listener.onDPAdPlayStart(params);
        }
    }

    /**
     * 获取动画
     */
    private Animation getScaleAnimation() {
        // Scales from 1.5x down to 1x around the centre over 150 ms. setFillAfter keeps the final
        // size after the animation ends.
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    private void notifyPlayComplete(long duration) {
        AdPlayReporter.getInstance().reportPlayComplete(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> params = buildAdParams();
            AdEventParams.putMaxPosition(duration, params);
            listener.onDPAdPlayComplete(params);
        }
    }

    private void updateTimerState() {
        // The overlay is shown only when search is enabled and the refresh value is positive, and
        // only then is reportTimerShown sent. refreshSec is 0 whenever search is off.
        if (overLayout == null) {
            return;
        }
        boolean searchEnabled = FeedConfig.getInstance().isSearchEnabled();
        int autoState = FeedConfig.getInstance().getCacheX();
        int refreshSec = searchEnabled ? FeedConfig.getInstance().getRefreshMillis() : 0;
        boolean showCard = searchEnabled && refreshSec > 0;
        overLayout.setVisibility(showCard ? View.VISIBLE : View.GONE);
        if (showCard) {
            AdPlayReporter.getInstance().reportTimerShown(adSlot, drawItem);
        }
        // autoState 0 marks playback ended without a timer. 1 schedules the timer with playEnded
        // false, and 2 schedules it with playEnded true. Any other value leaves playEnded and the
        // timer as they are.
        if (autoState == 0) {
            playEnded = true;
            return;
        }
        if (autoState == 1) {
            playEnded = false;
            progressTimer.schedule(timerListener, autoState, refreshSec);
        } else if (autoState == 2) {
            playEnded = true;
            progressTimer.schedule(timerListener, autoState, refreshSec);
        }
    }

    private void updateMargins() {
        // Negative offsets become 0 and the result is capped at half the screen height. For
        // example, 20 dp at density 3 is 60 px; on a 2400 px screen the cap is 1200, so the small
        // card's margin is 60+108 and the big card's is 60+36 px.
        int offsetDp = DrawHelper.getBottomOffset(drawType, drawParams.mBottomOffset);
        commLayout.setBottomOffset(offsetDp);
        int offsetPx = DimenUtils.dpToPx(offsetDp);
        int maxPx = DimenUtils.getScreenHeight(InnerManager.getContext()) / 2;
        int margin = Math.min(offsetPx < 0 ? 0 : offsetPx, maxPx);
        ViewGroup.MarginLayoutParams smallLp = (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        smallLp.bottomMargin = margin + DimenUtils.dpToPx(36);
        smallCardLayout.setLayoutParams(smallLp);
        ViewGroup.MarginLayoutParams bigLp = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        bigLp.bottomMargin = margin + DimenUtils.dpToPx(12);
        bigCardLayout.setLayoutParams(bigLp);
    }

    private void bindAdContent(int position) {
        // Hides the views a previous proType-2 controller showed before this ad is bound.
        if (videoController != null) {
            videoController.hideViews();
        }
        bindAvatar(adData);
        bindOverlayCard(adData, position);
        startPlayback(false, adData, position);
        // When proType is 2, the factory type is the configured cover count, or 3 for an ad with a
        // coupon and no live sign. The controller's views are then registered with the ad in place
        // of the cards.
        if (proType == 2) {
            int coverCount = FeedConfig.getInstance().getCoverCount();
            int textMode = FeedConfig.getInstance().getTextMode();
            int factory = coverCount;
            if (!liveSign && hasCoupon) {
                factory = 3;
            }
            videoController = new DrawViewFactory(factory, itemView, adData).create();
            videoController.setMode(textMode);
            videoController.setShowTag(!liveSign);
            videoController.showViews();
            registerAdViews(adData, videoController.getAnimatedViews(), videoController.getVisibleViews());
            commLayout.show();
            commLayout.setMarqueeVisible(proType != 2);
        } else {
            bindSmallCard(adData);
            bindSmallCardInfo(adData);
            bindBigCard(adData);
            // The two card layouts are registered as click views. The buttons, icon, title and
            // description are registered as creative views.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(smallCardLayout);
            clickViews.add(bigCardLayout);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(smallCardButton);
            creativeViews.add(bigCardButton);
            creativeViews.add(ctaButton);
            creativeViews.add(smallCardIcon);
            creativeViews.add(titleView);
            creativeViews.add(descView);
            registerAdViews(adData, clickViews, creativeViews);
        }
    }

    public void pauseAd() {
        // Clears playerActive first, so that an onStart arriving after this call pauses again.
        // stopped blocks the -41 continue path until onStart clears it.
        playerActive = false;
        stopped = true;
        completed = false;
        playerView.pause();
        progressTimer.reset();
        playImage.clearAnimation();
        if (btnLayout != null && bigCardLayout != null) {
            smallCardButton.clearAnimation();
            btnLayout.clearAnimation();
            bigCardLayout.clearAnimation();
        }
        overLayout.setVisibility(View.GONE);
        if (isMixAdPlayable(adData)) {
            resetFlags();
            hideAdViews();
            // The pause is reported at most once: only on the own-player route, and only when not
            // already paused or ended.
            if (adData != null && adData.getCreative() != null && !wasPaused && !playEnded) {
                adData.getCreative().reportPause(maxPosition);
                notifyPlayPause(progress, adData.getDuration());
            }
        }
        // After this, onResume's startPlayer and the next continue are reported as a continue
        // rather than a new start.
        if (!playEnded) {
            wasPaused = true;
        }
    }

    @Override
    public void onAdAction(Activity activity, AdItem.ActionCallback callback) {
        // Without loaded ad data the request is dropped and the callback is never called.
        if (adData != null) {
            adData.show(activity, callback);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only the first change after a bind or resume is reported, and only while the overlay is
        // on screen. A hide report carries and then clears the timer's user-triggered flag.
        if (!reportedShown && overLayout != null && overLayout.isShown()) {
            if (visible) {
                AdPlayReporter.getInstance().reportVisible(adSlot, drawItem);
            } else {
                AdPlayReporter.getInstance().reportHidden(adSlot, drawItem, userTriggered);
                userTriggered = false;
            }
            /*only report once*/
            reportedShown = true;
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume allows auto-start, and visibility may be reported again. The own-player route
        // starts at once; the static route rebinds the ad after an end and then puts back any
        // detached view.
        foreground = true;
        reportedShown = false;
        if (isMixAdPlayable(adData)) {
            startPlayer();
        } else {
            if (playEnded) {
                resetCommLayout();
                if (adData != null) {
                    updateLayoutForAd(adData);
                }
                showStaticAd(adData, position);
                playEnded = false;
            }
            reattachAdView();
        }
    }

    public void resumeAd() {
        // Playback restarts only after pauseAdPlayback and only when the timer is idle, the own
        // player applies and the ad has not ended. The timer resumes whenever the own player
        // applies.
        if (resumePending) {
            if (playerView != null) {
                resumePending = false;
                if (!progressTimer.isRunning() && isMixAdPlayable(adData) && !playEnded) {
                    startPlayer();
                }
            }
        }
        if (isMixAdPlayable(adData)) {
            progressTimer.resume();
        }
    }

    public void pauseAdPlayback() {
        // Marks resumePending so that resumeAd can restart playback later. The play icon's
        // animation is cleared only if the player was actually playing.
        progressTimer.pause();
        playerActive = false;
        resumePending = true;
        if (playerView != null && playerView.isPlaying()) {
            playerView.pausePlayer();
            playImage.clearAnimation();
        }
    }

    public void detachAdView() {
        if (adData == null) {
            return;
        }
        try {
            // Removes the ad view's "EmptyView" child and remembers its parent for reattachAdView.
            // Nothing happens if there is no such child, and exceptions are swallowed.
            detachedView = findEmptyView(adView);
            if (detachedView == null) {
                return;
            }
            ViewParent parent = detachedView.getParent();
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            }
            if (parentGroup != null && detachedView != null) {
                parentGroup.removeView(detachedView);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        foreground = false;
        // On the static route the ad's EmptyView is detached. On the own-player route, playback is
        // paused and the pause is reported.
        if (!isMixAdPlayable(adData)) {
            detachAdView();
        } else {
            pauseAd();
        }
    }

    public void reattachAdView() {
        try {
            if (parentGroup != null && detachedView != null) {
                // Removing the view first means addView never gets a child that still has a
                // parent. The view ends up as the parent's last child.
                parentGroup.removeView(detachedView);
                parentGroup.addView(detachedView);
            }
        } catch (Throwable e) {
        }
    }

    public void startPlayer() {
        // playerActive is set before play, so onStart proceeds instead of pausing. The overlay and
        // play icon are hidden for the new run.
        playerActive = true;
        playEnded = false;
        playImage.clearAnimation();
        playImage.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);
        resetCommLayout();
        if (adData != null) {
            updateLayoutForAd(adData);
        }
        playerView.setLooping(false);
        playerView.play();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops auto-start and pauses playback without reporting, leaving resumePending set for
        // resumeAd.
        foreground = false;
        pauseAdPlayback();
    }

    @Override
    protected void onRecycle() {
        // The stop report runs before the player and ad are released. The listener is detached
        // first so release fires no callbacks, and nulling adData makes the next bind load a fresh
        // ad.
        recycled = true;
        wasPaused = false;
        failCount = 0;
        if (playerFrame != null) {
            playerFrame.removeAllViews();
        }
        progressTimer.release();
        EventBus.getInstance().unregister(eventListener);
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideAdViews();
        if (playReady && !playEnded && isMixAdPlayable(adData)) {
            if (adData != null && adData.getCreative() != null) {
                adData.getCreative().reportStop(maxPosition);
            }
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }
        if (adData != null) {
            adData.release();
            adData = null;
        }
        if (commLayout != null) {
            commLayout.release();
        }
    }

    @Override
    protected void onBind(boolean onStage, VideoItem data, int position, @NonNull View rootView) {
        // A bind on stage clears the player state. Per-item counters and flags are reset before
        // the margins are set and the ad is loaded.
        if (onStage) {
            playerView.clearState();
        }
        drawItem = data;
        this.position = position;
        recycled = false;
        failCount = 0;
        maxPosition = 0;
        playerActive = false;
        playReady = false;
        closedByUser = false;
        userTriggered = false;
        reportedShown = false;
        resetFlags();
        updateMargins();
        commLayout.setClickDrawListener(drawCallback);
        loadAdData(position);
    }

    @Override
    protected void bindViews(VideoItem data, int position, @NonNull View rootView) {
        // Resets the same per-item state as onBind and looks up every view that the rest of the
        // class uses without null checks.
        itemView = rootView;
        drawItem = data;
        this.position = position;
        recycled = false;
        failCount = 0;
        maxPosition = 0;
        playerActive = false;
        playReady = false;
        userTriggered = false;
        reportedShown = false;
        /*自定义广告布局*/
        playImage = rootView.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = rootView.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = rootView.findViewById(R.id.ttdp_draw_item_ad_player);
        playerFrame = rootView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = rootView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        smallCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    @Override
    public void onRelease() {
        // Returning to the foreground allows auto-start again, and any playback paused by
        // pauseAdPlayback is restarted.
        super.onRelease();
        foreground = true;
        resumeAd();
    }
}
