/*
 * Drives one full-screen video page in a vertically paged feed: it binds a VideoItem to the
 * player, cover, author row, description, music label and counters, then reacts to player
 * callbacks, gestures and lifecycle calls. initView looks up the child views and wires the seek
 * bar. bindData resets per-item state, fills the views, sets the player source and starts loading
 * up to three kinds of ad. Playback begins through startPlay; the player callback fades the cover
 * out on the first frame, tracks the furthest position reached, and on each progress tick checks
 * FeedConfig percentage thresholds that decide when ads appear. Play, pause, continue and over
 * reports go through the reportVideo* methods to the EventReporter, the host's event dispatcher,
 * the widget listener and a luck listener, while the started, playerReady, pausedByHome and
 * *Showing flags gate when the player may run.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.act.DPBrowserActivity;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPSearchActivity;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowSuccLayout;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.host.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.DPExpandableTextView;
import com.bytedance.sdk.dp.host.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.host.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.host.core.view.MaxHeightScrollView;
import com.bytedance.sdk.dp.host.core.view.NoDoubleClickListener;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.host.core.view.like.OnLikeListener;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.host.vod.PlayerCallback;
import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.event.LikeChangeEvent;
import com.bytedance.sdk.dp.proguard.event.LoadingShowEvent;
import com.bytedance.sdk.dp.proguard.event.RecommendSwitchEvent;
import com.bytedance.sdk.dp.proguard.event.SeekEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.author.DPWidgetParamsBuilder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AdCallbacks;
import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.AdSlotConfig;
import unnamed.AdUtils;
import unnamed.AuthorItem;
import unnamed.BusEvent;
import unnamed.BusEventListener;
import unnamed.ConfigBuilder;
import unnamed.DrawEventTracker;
import unnamed.EventBuilder;
import unnamed.EventBus;
import unnamed.FeedConfig;
import unnamed.FeedRepository;
import unnamed.FollowManager;
import unnamed.IntCallback;
import unnamed.ItemList;
import unnamed.LiveConfig;
import unnamed.ResultCallback;
import android.animation.AnimatorListenerAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoInfo;
import unnamed.VideoItem;

/**
 * Constructed with feed settings, the host and three ad slot configs. bindData resets every
 * per-item field, so the same holder can be bound again for another item, and onRecycled releases
 * the player, ads and images.
 */
class DrawVideoHolder extends BaseDrawHolder<VideoItem> {

    /**
     * The bound item, replaced on each bindData. Most listeners read this field when they fire
     * rather than capturing the item, so they act on whatever item is bound at that moment.
     */
    private VideoItem itemData;
    /**
     * Adapter position of the bound item. It is compared with host.getIndex() before any follow or
     * video ad is shown and before onDPSeekTo is reported, and with host.getOffset() to decide
     * when the follow tip appears.
     */
    private int position;

    /**
     * Feed kind code passed to every reporter. Values 1 and 11 route luck callbacks to
     * LuckInfo.sGridListener instead of sDrawListener, 2 makes author taps finish the current
     * activity, and 19 or 20 select the inner mix bar.
     */
    private int feedType = 0;
    private int sourceType = 0;
    private String scene;
    private DrawAdapter.Host host;
    private DPWidgetDrawParams drawParams;
    private int categoryId;
    private String pageTag;
    /**
     * Automatic retries done for the current item. onError allows one retry (retryCount < 1), and
     * both initView and bindData reset the count to 0.
     */
    private int retryCount = 0;
    /**
     * Set by onPrepared or onRenderStart and cleared on each bind. It gates seeking, tap-to-toggle
     * and focus toggling, and it stops the delayed line bar and loading spinner scheduled in
     * startPlay from appearing once the video is ready.
     */
    private volatile boolean playerReady = false;
    /**
     * Set by pauseByHome and cleared only in resumeIfNeeded. While it is true, onProgress pauses
     * the player on every tick, and the ad close and dismiss handlers do not restart playback.
     */
    private volatile boolean pausedByHome = false;
    /**
     * True from startPlay until the next pause or stop. If the first frame renders while it is
     * false, onRenderStart stops the player instead of revealing the video.
     */
    private boolean started = false;
    /**
     * Set when the player reports info code -42, which is reported as a pause, so that a later -41
     * is reported as a continue. It is cleared on render start and in onPause, so a continue is
     * only sent after a pause.
     */
    private boolean interrupted = false;
    private EventReporter statsHelper = new EventReporter();
    /**
     * Furthest playback position seen. Integer.MAX_VALUE is written on completion and acts as a
     * sentinel: onProgress and reportVideoOver never lower or replace it, and the watched percent
     * then clamps to 100.
     */
    private long maxPlayedPosition = 0;
    /**
     * Watched duration at the previous over report, with -1 meaning none yet. It lets
     * reportVideoOver send only the time added since the last report, and it is reset to -1 on
     * bind and on pause.
     */
    private long lastWatchedDuration = -1;

    // control
    private LinearLayout controlLayout;
    private DPCircleImage avatarImage;
    private ImageView followIcon;
    private TextView nameText;
    private DPExpandableTextView descText;
    private TextView expandText;
    private View copyLinkView;
    private TextView publishTimeText;
    private ImageView commentIcon;
    private TextView commentText;
    private ImageView shareIcon;
    private TextView shareText;
    private DPLikeButton likeButton;
    private TextView likeCount;
    private MaxHeightScrollView descScrollView;

    // seek
    private DPDrawSeekLayout seekLayout;
    /**
     * True while the user drags the seek bar. It suppresses the ad threshold checks in onProgress
     * so that positions passed during a drag do not trigger ads.
     */
    private boolean seeking = false;
    /**
     * Bar progress when the drag began. It is sent with the end progress in the progress-bar click
     * report.
     */
    private long seekStartProgress;

    // player
    private DPPlayerView playerView;

    // music
    private DPMusicLayout musicLayout;
    private DPMarqueeView marqueeView;
    private LinearLayout musicNameLayout;

    // ringtone
    private TextView ringtoneText;
    private ImageView ringtoneIcon;
    private DPDrawRingtoneView ringtoneTitle;

    // cover
    private DPDrawCoverView coverView;
    private ImageView playIcon;
    private DPErrorView errorView;
    private DPDmtLoadingLayout loadingLayout;
    private DPDrawLineBar lineBar;
    private DPLikeAnimLayout likeAnimLayout;

    // ad
    private boolean interstitialShowing = false;
    /**
     * Each *Showing flag marks an ad of that kind currently on screen. The *Attached flags below
     * mark that an ad of that kind was already shown during this play, so threshold checks do not
     * show it again. bindData and onPause reset the attached flags.
     */
    private boolean followAdShowing = false;
    private boolean videoAdShowing = false;
    private boolean followAdAttached = false;
    private boolean videoAdAttached = false;
    private boolean interstitialAttached = false;
    private Map<String, Object> extras;
    /**
     * Loaded ad objects and their slot configs. Each ad reference is cleared after it is shown or
     * on rebind, and its load method returns early while the reference is non-null, so at most one
     * request per kind is outstanding per bind.
     */
    private AdItem interstitialAd;
    private AdSlotConfig interstitialConfig;
    private FrameLayout adContainer;
    private AdSlotConfig followAdConfig;
    private AdItem followAd;
    private AdItem videoAd;
    private AdSlotConfig videoAdConfig;

    /**
     * Bar shown above the controls after a successful follow. For non-mix items controlLayout
     * reserves BAR_HEIGHT of top padding for this bar.
     */
    private DPDrawFollowSuccLayout followSuccLayout;

    // animation
    private Animation alphaAnimation;
    private Animation zoomAnimation;
    /**
     * Kept so onPause, onRecycled and a repeated follow can cancel the slide-and-hold sequence
     * started by showFollowSuccess.
     */
    private AnimatorSet followAnimator;

    private DPDrawFollowTip1 followTip;
    private View mixLayout;
    private TextView mixTitle;
    private View mixInnerLayout;
    private TextView mixInnerTitle;

    /**
     * Shared by the ringtone text and the ringtone icon. Only items for which isSpecialChannel()
     * holds report the click, and the browser opens only when the item also carries a ringtone.
     */
    private View.OnClickListener ringtoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isSpecialChannel()) {
                statsHelper.reportRingtoneButtonClick(itemData);
            }
            if (isSpecialChannel() && itemData.getRingtone() != null) {
                DPBrowserActivity.open(itemData.getRingtone().getUrl());
            }
        }
    };

    /**
     * Share icon and share count both delegate to host.onItemClick with the bound item, and they
     * do nothing when there is no host.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (host != null) {
                host.onItemClick(v, itemData);
            }
        }
    };

    /**
     * Comment icon and comment count both call host.onItemShow, log the enter-comment event, and
     * then send onDPClickComment to the widget listener with the group id and category name.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (host != null) {
                host.onItemShow(v, itemData);
            }
            statsHelper.reportEnterComment(itemData, feedType, categoryId);
            if (drawParams != null
                    && drawParams.mListener != null
                    && itemData != null) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("group_id", itemData.getGroupId());
                extra.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
                drawParams.mListener.onDPClickComment(extra);
                LG.d("DrawHolder", "onDPClickComment map = " + extra.toString());
            }
        }
    };

    /**
     * Tapping the like count acts as a tap on the like button, so both paths run the same
     * OnLikeListener.
     */
    private View.OnClickListener likeCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (likeButton != null) {
                likeButton.performClick();
            }
        }
    };

    /**
     * Registered on the EventBus in bindData and unregistered in onRecycled. It keeps this page in
     * step with like and follow changes made elsewhere for the same video or author.
     */
    private BusEventListener busListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof LikeChangeEvent) {
                LikeChangeEvent likeEvent = (LikeChangeEvent) event;
                // Only like events for the bound video's group id apply. The item's liked flag and
                // count are overwritten with the event's values before the views are updated.
                if (likeEvent.getGroupId() == itemData.getGroupId()) {
                    itemData.setLiked(likeEvent.isLiked());
                    itemData.setLikeCount(likeEvent.getLikeCount());
                    // setLiked is called only when the button state differs from the event, which
                    // avoids resetting a button that already matches.
                    if (likeButton.isLiked() != likeEvent.isLiked()) {
                        likeButton.setLiked(likeEvent.isLiked());
                    }
                    likeCount.setText(CountFormatter.formatCount(itemData.getLikeCount(), 2));
                }
            } else if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent updateEvent = (ItemUpdateEvent) event;
                // Follow updates are matched by author user id. Events with an empty id, and items
                // without an author, are ignored.
                if (TextUtils.isEmpty(updateEvent.getUserId())) {
                    return;
                }
                if (itemData.getAuthor() == null
                        || !updateEvent.getUserId().equals(itemData.getAuthor().getUserId())) {
                    return;
                }
                AdUtils.applyFollowEvent(itemData, updateEvent);
                updateFollowIcon();
                // When a non-mix item's author is no longer followed, this hides the
                // follow-success bar and restores the top padding that the bar's slot needs.
                if (!itemData.isMix() && !AdUtils.isFollowed(itemData.getAuthor())) {
                    followSuccLayout.setVisibility(View.GONE);
                    if (controlLayout != null) {
                        controlLayout.setPadding(0, DPDrawFollowSuccLayout.BAR_HEIGHT, 0, 0);
                    }
                }
            }
        }
    };

    /**
     * Player callbacks that drive the cover, the spinner, the reports and the ad threshold checks
     * for the bound item.
     */
    private PlayerCallback playerCallback = new PlayerCallback() {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (coverView != null) {
                coverView.setVideoSize(width, height);
            }
        }

        // First rendered frame: hides the spinner and notifies the host. If the page is no longer
        // started, the player is stopped; otherwise playback is reported and the cover fades out
        // over 300 ms.
        @Override
        public void onRenderStart() {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.INVISIBLE);
            }
            if (host != null) {
                host.onAction();
            }
            // started is false when the page was paused or hidden after startPlay but before the
            // first frame arrived. Stopping here keeps an off-screen page from playing on.
            if (!started) {
                playerView.stop();
                return;
            }
            if (host != null) {
                host.onItemEvent(itemData);
            }
            if (musicLayout != null) {
                musicLayout.start();
            }
            DrawVideoHolder.this.reportVideoPlay();
            interrupted = false;
            playerReady = true;
            lineBar.stop();
            // The alpha animation object is shared, so any earlier fade is cleared before a new
            // listener is attached to it.
            coverView.clearAnimation();
            Animation alpha = getAlphaAnimation();
            alpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The cover is set to GONE once the fade ends. Without this, clearing the
                    // fill-after animation would show the cover again over the video.
                    coverView.setVisibility(View.GONE);
                    coverView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            coverView.startAnimation(alpha);
        }

        @Override
        public void onCompletion() {
            // Completion sets the sentinel, so any later over report computes percent as 100
            // regardless of where the player position ends up.
            maxPlayedPosition = Integer.MAX_VALUE;
            Map<String, Object> map = new HashMap<>();
            if (itemData != null) {
                map.put("group_id", itemData.getGroupId());
                map.put("extra", itemData.getExtra());
                if (statsHelper != null) {
                    map.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
                }
                map.put("title", itemData.getTitle());
                map.put("content_type", itemData.getContentType());
                map.put("video_duration", itemData.getVideoDuration());
                map.put("video_size", itemData.getVideoSize());
                map.put("category", itemData.getCategory());
                if (itemData.getAuthor() != null) {
                    map.put("author_name", itemData.getAuthor().getName());
                }
                map.put("is_stick", itemData.isStick());
                map.put("cover_list", itemData.getCoverList());
            }
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoCompletion(map);
                LG.d("DrawHolder", "onDPVideoCompletion map = " + map.toString());
            }
            if (host != null && host.getEventDispatcher() != null) {
                host.getEventDispatcher().handleVideoComplete(itemData);
            }
            IDPLuckListener luckListener;
            // Feed types 1 and 11 notify the grid luck listener; every other feed type notifies
            // the draw luck listener.
            if (feedType == 1 || feedType == 11) {
                luckListener = LuckInfo.sGridListener;
            } else {
                luckListener = LuckInfo.sDrawListener;
            }
            // mDisableLuckView suppresses the luck callback. When drawParams is null, the callback
            // still goes through.
            if (luckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
                luckListener.onDPVideoCompletion(map);
            }
            if (host != null) {
                host.setEnabled(false);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable error) {
            // these player errors are worth one retry with a refreshed video url
            boolean canRetry = code == -9999 || code == -9997 || code == -9959 || code == -499981;
            // -9990 is retried only when the item has no VideoInfo. The retry budget is one per
            // bind: the first eligible error raises retryCount to 1, and a second one falls
            // through to the error view and an over report.
            if (!canRetry && code == -9990) {
                canRetry = itemData.getVideo() == null;
            }
            boolean needRetry = retryCount < 1;
            if (canRetry && needRetry) {
                retryCount++;
                // -499981 does not refresh the URL. Instead it hides the error view and calls
                // errorView.retry() after 500 ms; onRecycled removes this pending runnable.
                if (code == -499981) {
                    LG.d("DrawHolder", "retry delay 500 by -499981");
                    if (errorView != null) {
                        errorView.show(false);
                        errorView.postDelayed(retryRunnable, 500L);
                    }
                } else {
                    DrawVideoHolder.this.retryLoad();
                }
                return;
            }
            // Errors that cannot be retried, or that come after the single retry, show the error
            // view with its retry button and close the watch segment with an over report.
            errorView.show(true);
            DrawVideoHolder.this.reportVideoOver();
        }

        @Override
        public void onInfo(int mesCode, int mesInfo) {
            // Info code -42 is reported as a pause and marks the play interrupted. Code -41 is
            // reported as a continue only after such a pause.
            if (mesCode == -42) {
                DrawVideoHolder.this.reportVideoPause();
                interrupted = true;
            } else if (mesCode == -41) {
                if (interrupted) {
                    DrawVideoHolder.this.reportVideoContinue();
                }
            }
        }

        @Override
        public void onProgress(long pos) {
            // Raises the furthest position to pos when pos is larger. The completion sentinel is
            // never replaced.
            if (maxPlayedPosition < pos
                    && maxPlayedPosition != Integer.MAX_VALUE) {
                maxPlayedPosition = pos;
            }
            if (seekLayout != null) {
                // In bindData the bar's max is set from getVideoDuration() × 1000, and pos is
                // written to it unchanged.
                seekLayout.setProgress(Long.valueOf(pos).intValue());
            }
            // Home pause and a visible interstitial force a pause on every tick. This catches a
            // player that some other path restarted while either one is in effect.
            if (pausedByHome) {
                if (playerView != null && playerView.isPlaying()) {
                    playerView.pause();
                }
            }
            if (interstitialShowing) {
                if (playerView != null && playerView.isPlaying()) {
                    playerView.pause();
                }
            }
            // Threshold checks run only when the user is not dragging; onStopTrackingTouch runs
            // the same checks once the drag ends.
            if (!seeking) {
                DrawVideoHolder.this.checkInterstitial(false);
                DrawVideoHolder.this.checkAdPlayTime(false);
                DrawVideoHolder.this.checkVideoAdTrigger(true);
            }
        }

        @Override
        public void onPrepared() {
            // Preparation alone sets playerReady, which is enough to allow seeking and
            // tap-to-toggle before the first frame renders.
            playerReady = true;
        }
    };

    /**
     * Posted with a 500 ms delay by onError for code -499981. It calls the error view's retry, and
     * onRecycled removes it.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (errorView != null) {
                errorView.retry();
            }
        }
    };

    DrawVideoHolder(int feedType,
                    int sourceType,
                    DrawAdapter.Host host,
                    DPWidgetDrawParams params,
                    int categoryId,
                    String scene,
                    String pageTag,
                    AdSlotConfig adConfig,
                    AdSlotConfig interstitialConfig,
                    Map<String, Object> extras,
                    AdSlotConfig followAdConfig,
                    AdSlotConfig videoAdConfig) {
        this.feedType = feedType;
        this.sourceType = sourceType;
        this.scene = scene;
        this.pageTag = pageTag;
        this.categoryId = categoryId;
        this.host = host;
        drawParams = params;
        this.interstitialConfig = interstitialConfig;
        this.extras = extras;
        this.followAdConfig = followAdConfig;
        this.videoAdConfig = videoAdConfig;
        // An empty scene falls back to drawParams.mScene, or to an empty string when params are
        // null. The reporter is initialised with this final scene.
        if (TextUtils.isEmpty(scene)) {
            this.scene = drawParams == null ? "" : drawParams.mScene;
        }
        this.statsHelper.init(this.scene, pageTag, extras);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }

    protected VideoItem getItemData() {
        return itemData;
    }

    /**
     * Runs when the view is set up. It looks up the child views, wires the follow tip and the seek
     * bar, and resets retryCount, maxPlayedPosition, playerReady and started, as bindData also
     * does.
     */
    @Override
    protected void initView(VideoItem itemData, int position, @NonNull View view) {
        retryCount = 0;
        this.position = position;
        maxPlayedPosition = 0;
        this.itemData = itemData;
        playerReady = false;
        started = false;
        errorView = (DPErrorView) view.findViewById(R.id.ttdp_draw_item_error);
        playerView = (DPPlayerView) view.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = (LinearLayout) view.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = (DPDrawLineBar) view.findViewById(R.id.ttdp_draw_item_line_bar);
        playIcon = (ImageView) view.findViewById(R.id.ttdp_draw_item_play);
        coverView = (DPDrawCoverView) view.findViewById(R.id.ttdp_draw_item_cover);
        avatarImage = (DPCircleImage) view.findViewById(R.id.ttdp_draw_item_avatar);
        followIcon = (ImageView) view.findViewById(R.id.ttdp_draw_item_follow);
        nameText = (TextView) view.findViewById(R.id.ttdp_draw_item_name);
        publishTimeText = (TextView) view.findViewById(R.id.ttdp_draw_item_publish_time);
        commentIcon = (ImageView) view.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentText = (TextView) view.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = (ImageView) view.findViewById(R.id.ttdp_draw_item_share_icon);
        shareText = (TextView) view.findViewById(R.id.ttdp_draw_item_share);
        likeButton = (DPLikeButton) view.findViewById(R.id.ttdp_draw_item_like_button);
        likeCount = (TextView) view.findViewById(R.id.ttdp_draw_item_like);
        descScrollView = (MaxHeightScrollView) view.findViewById(R.id.ttdp_draw_item_desc_scroll_view);
        descText = (DPExpandableTextView) view.findViewById(R.id.ttdp_draw_item_desc);
        expandText = (TextView) view.findViewById(R.id.ttdp_draw_item_expand_text);
        copyLinkView = view.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = (DPDrawSeekLayout) view.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = (DPMusicLayout) view.findViewById(R.id.ttdp_draw_item_music_layout);
        marqueeView = (DPMarqueeView) view.findViewById(R.id.ttdp_draw_item_music_name);
        musicNameLayout = (LinearLayout) view.findViewById(R.id.ttdp_draw_item_music_name_layout);
        ringtoneText = (TextView) view.findViewById(R.id.ttdp_draw_item_ringtone);
        ringtoneIcon = (ImageView) view.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneTitle = (DPDrawRingtoneView) view.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = (DPLikeAnimLayout) view.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        adContainer = (FrameLayout) view.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        followSuccLayout = (DPDrawFollowSuccLayout) view.findViewById(R.id.ttdp_draw_item_follow_succ);
        followTip = (DPDrawFollowTip1) findViewById(R.id.ttdp_draw_item_follow_tip1);
        loadingLayout = (DPDmtLoadingLayout) view.findViewById(R.id.ttdp_loading_view);
        mixLayout = view.findViewById(R.id.ttdp_draw_mix_layout);
        mixTitle = (TextView) view.findViewById(R.id.ttdp_draw_mix_title);
        mixInnerLayout = view.findViewById(R.id.ttdp_draw_mix_inner_layout);
        mixInnerTitle = (TextView) view.findViewById(R.id.ttdp_draw_mix_inner_title);

        // A tap on the tip acts as a tap on the video area, through the like-animation layout's
        // listener. The tip's button hides the tip, restores the controls and posts a
        // RecommendSwitchEvent.
        followTip.setListener(new DPDrawFollowTip1.Listener() {
            @Override
            public void onTipClick(View v) {
                if (likeAnimLayout != null
                        && likeAnimLayout.getListener() != null) {
                    likeAnimLayout.getListener().onClick();
                }
            }

            @Override
            public void onButtonClick(View v) {
                followTip.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);
                new RecommendSwitchEvent().post();
            }
        });

        if (drawParams != null) {
            // The seek bar style comes from the widget params when they are present; otherwise the
            // layout keeps its own style.
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            // Posts a SeekEvent with seeking set to true, hides the controls through setSeekingUi,
            // and remembers the start progress for the click report.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SeekEvent event = new SeekEvent();
                event.setSeeking(true);
                event.post();

                seeking = true;
                setSeekingUi(true);
                seekStartProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SeekEvent event = new SeekEvent();
                event.setSeeking(false);
                event.post();

                seeking = false;
                setSeekingUi(false);
                // Threshold checks run before playback resumes. A drag that lands past an ad
                // threshold therefore shows the ad right away instead of waiting for the next
                // progress tick.
                checkAdPlayTime(true);
                checkVideoAdTrigger(true);
                checkInterstitial(true);
                // The seek applies only after the player has prepared; before that, a drag moves
                // just the bar. startPlay(false) restarts playback without scheduling the loading
                // spinner.
                if (playerReady) {
                    startPlay(false);
                    playerView.seekTo(seekBar.getProgress());
                    // The widget listener hears about the seek only when this page is the host's
                    // current index.
                    if (host != null
                            && host.getIndex() == DrawVideoHolder.this.position
                            && drawParams != null
                            && drawParams.mListener != null) {
                        drawParams.mListener.onDPSeekTo(DrawVideoHolder.this.position, seekBar.getProgress());
                    }
                }
                // Compares the drop point with the buffered part of the bar. For example, 40%
                // buffered on a 30000 max gives 12000, so a drop at 20000 lies past the buffer,
                // and if the network is down a toast warns about it.
                float bufferProgress = playerView.getBufferedPercentage() / 100f * seekBar.getMax();
                if (seekBar.getProgress() > bufferProgress) {
                    boolean active = NetworkUtils.isActive(InnerManager.getContext());
                    if (!active) {
                        ToastUtil.show(InnerManager.getContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
                    }
                }
                statsHelper.reportClickProgressBar(itemData, feedType, seekStartProgress, seekBar.getProgress());
            }
        });
    }

    /**
     * Binds one item. It registers the bus listener, resets playback and ad state, fills every
     * view, sets the player source and starts the ad loads. It does not start playback; that
     * happens in onResume, a retry, a seek or resumeIfNeeded.
     */
    @Override
    protected void bindData(boolean onlyLoadCover, VideoItem data, int position, @NonNull View view) {
        EventBus.getInstance().register(busListener);

        // When only the cover is wanted, the player is released before the fields are reset and
        // the source is set again below.
        if (onlyLoadCover) {
            playerView.release();
        }

        retryCount = 0;
        this.position = position;
        maxPlayedPosition = 0;
        // The reporter's play state and lastWatchedDuration are reset here, so the first over
        // report for this item counts the whole watched time.
        lastWatchedDuration = -1;
        statsHelper.resetVideoPlayState();
        statsHelper.init(scene, pageTag, extras);
        itemData = data;
        playerReady = false;
        started = false;
        // Ads held for the previous item are dropped and all attached flags are cleared, so the ad
        // loads at the end of this method start fresh.
        interstitialAd = null;
        followAd = null;
        videoAd = null;
        followAdAttached = videoAdAttached = interstitialAttached = false;
        seeking = false;

        // The cover is given the video's dimensions before the image loads, so its aspect matches
        // the video.
        if (itemData.getVideo() != null) {
            coverView.setVideoSize(itemData.getVideo().getVideoWidth(), itemData.getVideo().getVideoHeight());
        }
        errorView.show(false);
        controlLayout.setVisibility(View.VISIBLE);

        playIcon.clearAnimation();
        coverView.clearAnimation();
        playIcon.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
        lineBar.stop();
        loadingLayout.setVisibility(View.INVISIBLE);

        // music
        musicLayout.reset();
        marqueeView.reset();
        // The music disc follows isShowVideo. Its name row additionally needs the item to have
        // music.
        musicLayout.setVisibility(FeedConfig.getInstance().isShowVideo() ? View.VISIBLE : View.GONE);
        musicNameLayout.setVisibility(data.hasMusic() && FeedConfig.getInstance().isShowVideo() ? View.VISIBLE : View.GONE);
        // ringtone
        ringtoneText.setVisibility(isSpecialChannel() ? View.VISIBLE : View.GONE);
        ringtoneText.setOnClickListener(ringtoneClickListener);

        // ringtone icon
        ringtoneIcon.setVisibility(isSpecialChannel() ? View.VISIBLE : View.GONE);
        ringtoneIcon.setOnClickListener(ringtoneClickListener);

        ringtoneTitle.showRingtone(isSpecialChannel());
        ringtoneTitle.setTextSize(FeedConfig.getInstance().getTitleLineSpacing());
        if (isSpecialChannel() && itemData.getRingtone() != null) {
            ringtoneTitle.setTitle(data.getRingtone().getTitle());
        }
        ringtoneTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecialChannel()) {
                    statsHelper.reportRingtoneLabelClick(itemData);
                }
                if (isSpecialChannel() && itemData.getRingtone() != null) {
                    DPBrowserActivity.open(itemData.getRingtone().getDetailUrl());
                }
            }
        });

        updateLayoutMargins();

        // The interstitial container is two thirds of the screen width, for example 720 px on a
        // 1080 px screen, with wrap-content height. When the container has no params yet, new ones
        // are created.
        if (adContainer != null) {
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = DimenUtils.getScreenWidth(adContainer.getContext()) * 2 / 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adContainer.setLayoutParams(params);
        }

        controlLayout.setVisibility(View.VISIBLE);
        // The seek bar is shown and draggable only when getVideoDuration() is above 15. For
        // example, a duration of 15 hides and disables it, while 16 shows it.
        seekLayout.setVisibility(data.getVideoDuration() > 15 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(data.getVideoDuration() > 15);
        seekLayout.setPauseState(false);
        seekLayout.setMax(data.getVideoDuration() * 1000);
        // The bar starts from the player's current position, which keeps a rebind onto an
        // already-played player consistent.
        seekLayout.setProgress(Long.valueOf(playerView.getCurrentPosition()).intValue());

        if (data.getAuthor() != null) {
            nameText.setText(StringUtils.format("@%s", data.getAuthor().getName()));
        }
        nameText.setTextSize(FeedConfig.getInstance().getTitleSize());
        // Publish time is shown only for a non-zero feedType and a non-zero time. getPublishTime()
        // is multiplied by 1000, so it is treated as seconds since the epoch.
        if (feedType != 0 && itemData.getPublishTime() != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            String time = formatter.format(itemData.getPublishTime() * 1000);
            publishTimeText.setText("·" + time);
        }

        // Counts of zero or less show the placeholder string instead of a number. The same rule is
        // applied again in onCommentCountChanged.
        if (data.getCommentCount() > 0) {
            commentText.setText(CountFormatter.formatCount(data.getCommentCount(), 2));
        } else {
            commentText.setText(R.string.ttdp_str_comment_tag1);
        }
        if (data.getShareCount() > 0) {
            shareText.setText(CountFormatter.formatCount(data.getShareCount(), 2));
        } else {
            shareText.setText(R.string.ttdp_str_share_tag1);
        }
        likeCount.setText(CountFormatter.formatCount(data.getLikeCount(), 2));

        boolean noDesc = TextUtils.isEmpty(data.getTitle());

        // The expand button is shown only when the description overflows its collapsed line limit.
        descText.setOnLineCountListener(new DPExpandableTextView.OnLineCountListener() {
            @Override
            public void onLineCountChanged(int lineCount, boolean isOver) {
                if (isOver) {
                    expandText.setVisibility(View.VISIBLE);
                } else {
                    expandText.setVisibility(View.GONE);
                }
            }
        });
        descScrollView.setMaxHeight(DimenUtils.dp2px(315));
        // When the description is taller than its scroll view, this walks every ancestor, asks
        // each not to intercept, and tells any DPRefreshLayout to stop intercepting. A drag then
        // scrolls the text instead of paging the feed. Returning false lets the scroll view still
        // handle the touch.
        descScrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int descHeight = descText.getHeight();
                int max = descScrollView.getHeight();
                // 点击的是滑动的那个ScrollView的时候再分发事件
                if (v.getId() == R.id.ttdp_draw_item_desc_scroll_view) {
                    if (max < descHeight) {
                        ViewParent parent = v.getParent();
                        while (parent != null) {
                            if (parent instanceof DPRefreshLayout) {
                                DPRefreshLayout temp = (DPRefreshLayout) parent;
                                temp.setNeedStopIntercept(true);
                            }
                            parent.requestDisallowInterceptTouchEvent(true);
                            parent = parent.getParent();
                        }
                    }
                }
                return false;
            }
        });
        // String.valueOf turns a null title into the text "null". In that case noDesc is true and
        // the view is hidden just below.
        descText.setRawContent(String.valueOf(data.getTitle()));
        // Toggling also moves the button: when contracted it aligns to the scroll view's bottom
        // edge, and when expanded it sits below the scroll view. onPause restores the contracted
        // layout.
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expandText.getLayoutParams();
                if (descText.getStatus() == DPExpandableTextView.Status.EXPAND) {
                    expandText.setText(getItemView().getResources().getString(R.string.ttdp_expand_text));
                    params.removeRule(RelativeLayout.BELOW);
                    params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
                    descText.setStatus(DPExpandableTextView.Status.CONTRACT);
                } else {
                    expandText.setText(getItemView().getResources().getString(R.string.ttdp_contract_text));
                    params.addRule(RelativeLayout.BELOW, R.id.ttdp_draw_item_desc_scroll_view);
                    params.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    descText.setStatus(DPExpandableTextView.Status.EXPAND);
                }
                expandText.setLayoutParams(params);
            }
        });
        descText.setTextSize(FeedConfig.getInstance().getCardSpacing());
        if (!noDesc) {
            descText.setVisibility(View.VISIBLE);
        } else {
            descText.setVisibility(View.GONE);
            expandText.setVisibility(View.GONE);
        }

        marqueeView.setTextSize(FeedConfig.getInstance().getTitleTextSize());
        if (data.hasMusic()) {
            // Music titles get exactly one leading "@". A title that already starts with it is
            // used as is, and a null title is passed to the formatter.
            if (data.getMusic().getTitle() != null && data.getMusic().getTitle().startsWith("@")) {
                marqueeView.setText(data.getMusic().getTitle());
            } else {
                marqueeView.setText(StringUtils.format("@%s", data.getMusic().getTitle()));
            }
            marqueeView.start();
        }

        // Name taps report a username click for the special item type, open the author page, tell
        // the widget listener, and log an avatar-id click.
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecialChannel()) {
                    statsHelper.reportUsernameClick(itemData);
                }
                openAuthor("click_user_name", v, data);
                if (drawParams != null
                        && drawParams.mListener != null
                        && itemData != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put("group_id", itemData.getGroupId());
                    extra.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
                    drawParams.mListener.onDPClickAuthorName(extra);
                    LG.d("DrawHolder", "onDPClickAuthorName map = " + extra.toString());
                }
                statsHelper.reportClickAvatarId(itemData, feedType, categoryId);
            }
        });

        // NoDoubleClickListener filters repeated taps. An item without a share URL does nothing;
        // otherwise the URL is copied to the clipboard and a success toast is shown.
        copyLinkView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick() {
                super.onNoDoubleClick();
                String url = itemData.getShareUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                CountFormatter.copyToClipboard(InnerManager.getContext(), url);
                Context context = InnerManager.getContext();
                ToastUtil.show(context, context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        });

        // Avatar taps follow the same route as name taps, but report with the avatar source and
        // event names.
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecialChannel()) {
                    statsHelper.reportRingtoneIconClick(itemData);
                }
                openAuthor("click_user_avatar", v, data);
                if (drawParams != null
                        && drawParams.mListener != null
                        && itemData != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put("group_id", itemData.getGroupId());
                    extra.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
                    drawParams.mListener.onDPClickAvatar(extra);
                    LG.d("DrawHolder", "onDPClickAvatar: map = " + extra.toString());
                }
                statsHelper.reportClickAvatar(itemData, feedType, categoryId);
            }
        });

        updateFollowIcon();
        followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when checkNetwork reports true, when there is no author, when the
                // author is already followed, or while a follow for this user is in flight.
                // Otherwise the author is marked followed and cached before the request is sent.
                if (FollowManager.getInstance().checkNetwork(getItemView().getContext(), true)) {
                    return;
                }
                if (itemData.getAuthor() == null) {
                    return;
                }
                boolean shouldHideFollow = AdUtils.isFollowed(itemData.getAuthor());
                if (shouldHideFollow) {
                    return;
                }

                if (FollowManager.getInstance().isFollowing(itemData.getAuthor().getUserId())) {
                    return;
                }

                itemData.getAuthor().setFollowed(true);
                FollowManager.getInstance().cacheUser(itemData.getAuthor());
                FollowManager.getInstance().followWithCallback(itemData.getGroupId(), itemData.getAuthor().getUserId(), 92, pageTag, new IntCallback() {
                    @Override
                    public void onResult(int code) {
                        // Result 0 plays the follow animation and, for non-mix items, slides in
                        // the follow-success bar. Result 11 shows the blocked-author toast, and
                        // any other result shows the generic failure toast.
                        if (code == 0) {
                            playFollowAnimation(); // 关注动画
                            if (!itemData.isMix()) {
                                showFollowSuccess();
                            }
                        } else if (code == 11) {
                            Context context = getItemView().getContext();
                            ToastUtil.show(context, context.getResources().getString(R.string.ttdp_follow_when_author_blocked));
                        } else {
                            Context context = getItemView().getContext();
                            ToastUtil.show(context, context.getResources().getString(R.string.ttdp_follow_failed_tips));
                        }
                    }
                });
            }
        });

        followTip.setVisibility(View.GONE);
        // Mix items drop the top padding and hide the follow bar. Feed types 19 and 20 use the
        // inner mix bar, which forwards to host.onItemLongClick; other feed types use the outer
        // bar, which opens the mix in DPDrawPlayActivity.
        if (data.isMix()) {
            controlLayout.setPadding(0, 0, 0, 0);
            followSuccLayout.setVisibility(View.GONE);
            if (feedType == 19 || feedType == 20) {
                mixInnerLayout.setVisibility(View.VISIBLE);
                mixLayout.setVisibility(View.GONE);
                mixInnerTitle.setText("合集 · " + itemData.getMixInfo().getTitle());

                mixInnerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (host != null) {
                            host.onItemLongClick(v, itemData);
                        }
                    }
                });

            } else {
                mixInnerLayout.setVisibility(View.GONE);
                mixLayout.setVisibility(View.VISIBLE);
                mixTitle.setText("合集 · " + itemData.getMixInfo().getTitle());

                mixLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DPDrawPlayActivity.startMix(itemData, feedType, drawParams.mAdCodeId,drawParams.mNativeAdCodeId, drawParams.mScene, drawParams.mListener, drawParams.mAdListener, drawParams.mDisableLuckView);
                    }
                });
            }

            // The seek layout's drag height is 24 for mix items and 60 otherwise, set in the
            // non-mix branch below.
            seekLayout.setDragHeight(24);
        } else {
            // Non-mix items reserve BAR_HEIGHT at the top of the controls. showFollowSuccess
            // removes that padding while the bar is visible.
            controlLayout.setPadding(0, DPDrawFollowSuccLayout.BAR_HEIGHT, 0, 0);
            mixLayout.setVisibility(View.GONE);
            mixInnerLayout.setVisibility(View.GONE);

            // Tapping the follow-success bar hides it, restores the padding, logs the bottom-bar
            // click and opens the author page with the source "click_bottom_bar".
            followSuccLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followSuccLayout.setVisibility(View.GONE);
                    controlLayout.setPadding(0, DPDrawFollowSuccLayout.BAR_HEIGHT, 0, 0);
                    statsHelper.reportClickBottomProfileBar(feedType, itemData, categoryId);
                    VideoItem video = itemData;
                    AuthorItem author = itemData.getAuthor();
                    String authorPageTag = pageTag;
                    String authorScene = scene;
                    DPWidgetParamsBuilder builder = DPWidgetParamsBuilder.create();
                    builder.setType(1);
                    builder.setDrawParams(drawParams);
                    builder.setSource("click_bottom_bar");
                    DPAuthor2Activity.start(video, author, authorPageTag, authorScene, builder, extras);
                }
            });

            seekLayout.setDragHeight(60);
        }

        commentText.setOnClickListener(commentClickListener);
        commentIcon.setOnClickListener(commentClickListener);

        shareText.setOnClickListener(shareClickListener);
        shareIcon.setOnClickListener(shareClickListener);

        likeButton.reset();
        // Both directions run onFollowClick, which flips the like from the item's current state
        // rather than from the button, and then report the new state to the widget listener.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onLiked(DPLikeButton likeButton) {
                DrawVideoHolder.this.onFollowClick();
                DrawVideoHolder.this.reportLike(true);
            }

            @Override
            public void onUnliked(DPLikeButton likeButton) {
                DrawVideoHolder.this.onFollowClick();
                DrawVideoHolder.this.reportLike(false);
            }

            @Override
            public boolean canLike(DPLikeButton likeButton) {
                // The button may change only when AdActionHelper.checkLike approves the target
                // state, which is the opposite of what is currently liked or recorded as done.
                boolean isLiked = itemData.isLiked() || AdActionHelper.isActionDone(itemData.getGroupId());
                return AdActionHelper.checkLike(getItemView().getContext(), !isLiked);
            }
        });
        likeCount.setOnClickListener(likeCountClickListener);

        // An item counts as liked if either its own flag or AdActionHelper's record for the group
        // id says so.
        if (data.isLiked() || AdActionHelper.isActionDone(data.getGroupId())) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }

        // isShowTitle governs the like controls, isShowHeader the share controls, and
        // isShowComments the comment controls. Comment controls are never shown for the special
        // item type.
        boolean showLike = FeedConfig.getInstance().isShowTitle();
        boolean showShare = FeedConfig.getInstance().isShowHeader();
        boolean showComment = (FeedConfig.getInstance().isShowComments() && !isSpecialChannel()) ? true : false;

        // With the like controls visible, the comment icon, and the ringtone icon for the special
        // type, get a 14 dp top margin. Without them the margin is 0, so the column closes the
        // gap.
        if (showLike) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            params.topMargin = DimenUtils.dp2px(14f);
            commentIcon.setLayoutParams(params);

            if (isSpecialChannel()) {
                ViewGroup.MarginLayoutParams ringtoneParams = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringtoneParams.topMargin = DimenUtils.dp2px(14f);
                ringtoneIcon.setLayoutParams(ringtoneParams);
            }

            likeCount.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            params.topMargin = 0;
            commentIcon.setLayoutParams(params);

            if (isSpecialChannel()) {
                ViewGroup.MarginLayoutParams ringtoneParams = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringtoneParams.topMargin = 0;
                ringtoneIcon.setLayoutParams(ringtoneParams);
            }

            likeCount.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
        }

        if (showComment) {
            commentText.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }

        if (showShare) {
            shareText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }

        // Covers load as RGB_565 and, when the video has dimensions, at half size and
        // center-cropped; for example, 1080×1920 loads at 540×960. Without dimensions the image
        // loads unresized.
        ImageRequest request = ImageLoader.with(view.getContext())
                .load(data.getCoverUrl());
        request.tag("draw_video");
        request.config(Bitmap.Config.RGB_565);
        VideoInfo videoInfo = itemData.getVideo();
        if (videoInfo != null
                && videoInfo.getVideoWidth() > 0
                && videoInfo.getVideoHeight() > 0) {
            request.resize(videoInfo.getVideoWidth() / 2, videoInfo.getVideoHeight() / 2);
            request.centerCrop();
        }
        request.into(coverView);

        String avatar = null;
        if (data.getAuthor() != null) {
            avatar = data.getAuthor().getAvatarUrl();
        }

        // A null avatar URL is still passed to the loader, and the avatar image shows the head
        // placeholder.
        ImageRequest iconRequest = ImageLoader.with(view.getContext()).load(avatar);
        iconRequest.tag("draw_video");
        iconRequest.config(Bitmap.Config.RGB_565);
        iconRequest.resize(DimenUtils.dp2px(24.5f), DimenUtils.dp2px(24.5f));
        iconRequest.placeholder(R.drawable.ttdp_head);
        iconRequest.centerInside();
        iconRequest.into(avatarImage);

        String url;
        // The music disc uses the music cover when there is one and falls back to the author
        // avatar otherwise.
        if (data.hasMusic()) {
            url = data.getMusic().getCoverUrl();
        } else {
            url = avatar;
        }

        ImageRequest musicRequest = ImageLoader.with(view.getContext()).load(url);
        musicRequest.tag("draw_video");
        musicRequest.placeholder(R.drawable.ttdp_music_avatar_default);
        musicRequest.resize(DimenUtils.dp2px(13.5f), DimenUtils.dp2px(13.5f));
        musicRequest.config(Bitmap.Config.RGB_565);
        musicRequest.centerInside();
        musicRequest.into(musicLayout.getIconView());

        likeAnimLayout.reset();

        // A tap toggles play for any role except USER, once the player is ready. Music animation
        // resumes with playback, but it is paused only for role NONE.
        likeAnimLayout.setListener(new DPLikeAnimLayout.Listener() {
            @Override
            public void onClick() {
                if (drawParams.mRole == DPRole.USER) {
                    return;
                }
                if (!playerReady) {
                    return;
                }
                playerView.togglePlay();
                playIcon.clearAnimation();
                if (playerView.isPlaying()) {
                    playIcon.setVisibility(View.GONE);
                    if (itemData.hasMusic()) {
                        marqueeView.start();
                    }
                    musicLayout.start();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getZoomAnimation());
                    if (drawParams.mRole == DPRole.NONE) {
                        if (itemData.hasMusic()) {
                            marqueeView.pause();
                        }
                        musicLayout.pause();
                    }
                }
            }

            @Override
            public void onDoubleClick() {
                // Double tap likes only for role NONE, only while the like controls are shown, and
                // only when the item is not already liked. It never unlikes.
                if (drawParams.mRole != DPRole.NONE) {
                    return;
                }
                if (FeedConfig.getInstance().isShowTitle()
                        && !itemData.isLiked()
                        && !AdActionHelper.isActionDone(itemData.getGroupId())) {
                    if (likeButton != null) {
                        likeButton.performClick();
                    }
                }
            }

            @Override
            public void onLongPress() {
                // Long press is handled only for role NONE and goes to host.onItemClick, the same
                // call that share uses.
                if (drawParams.mRole != DPRole.NONE) {
                    return;
                }
                host.onItemClick(view, itemData);
            }
        });

        // Retry checks the network first, resets the player to the item's source and starts again
        // with the long-wait spinner.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = InnerManager.getContext();
                boolean isActive = NetworkUtils.isActive(context);
                if (!isActive) {
                    ToastUtil.show(context, context.getString(R.string.ttdp_str_no_network_tip));
                    return;
                }
                playerView.reset();
                if (data.getVideoModel() != null) {
                    playerView.setUrl(data.getVideoModel());
                } else {
                    playerView.setUrl(data.getVideo());
                }
                startPlay(true);
            }
        });

        playerView.setVideoListener(playerCallback);
        // A VideoModel, when present, takes precedence over the plain VideoInfo. The error retry
        // listener above uses the same rule.
        if (data.getVideoModel() != null) {
            playerView.setUrl(data.getVideoModel());
        } else {
            playerView.setUrl(data.getVideo());
        }

        // Each load returns early for roles other than NONE, for a missing slot or ad name, or
        // when an ad is already held.
        loadFollowAd();
        loadAdVideo();
        loadInterstitial();
        // Applies the role-based hiding last, so it overrides the visibility set earlier in
        // bindData.
        updateControlVisibility();
    }

    /**
     * Fetches a fresh VideoInfo for the item's video id and swaps it into the player. It falls
     * back to the error view and an over report when there is no id, the response is incomplete,
     * the vid differs, the request fails, or anything throws.
     */
    private void retryLoad() {
        if (itemData == null || itemData.getVideoId() == null) {
            errorView.show(true);
            DrawVideoHolder.this.reportVideoOver();
            return;
        }
        FeedRepository.getInstance().refreshVideo(pageTag, itemData.getVideoId(), new ResultCallback<ItemList>() {
            @Override
            public void onSuccess(ItemList data) {
                try {
                    VideoInfo video = data.getData();
                    if (itemData == null || video == null || video.getVid() == null || video.getUrlList() == null) {
                        errorView.show(true);
                        DrawVideoHolder.this.reportVideoOver();
                        return;
                    }
                    // The new video is accepted when the item had no video or vid yet, or when the
                    // vids match. A different vid is treated as a failure.
                    if (itemData.getVideo() == null || TextUtils.isEmpty(itemData.getVideo().getVid()) || video.getVid().equals(itemData.getVideo().getVid())) {
                        itemData.setVideo(video);
                        playerView.reset();
                        playerView.setUrl(itemData.getVideo());
                        errorView.show(false);
                        startPlay(false);
                        if (host != null) {
                            // The host receives the refreshed VideoInfo once playback has
                            // restarted.
                            host.onVideoInfo(video);
                        }
                    } else {
                        errorView.show(true);
                        DrawVideoHolder.this.reportVideoOver();
                    }
                } catch (Throwable e) {
                    errorView.show(true);
                    DrawVideoHolder.this.reportVideoOver();
                }
            }

            @Override
            public void onError(int code, String message, @Nullable ItemList data) {
                errorView.show(true);
                DrawVideoHolder.this.reportVideoOver();
            }
        });
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        if (isVisible) {
            if (followTip != null) {
                followTip.setVisibility(View.VISIBLE);
                followTip.setTips("没有更多关注内容了", "去推荐页");
                followTip.setButtonVisible(!isDrawChannel());
            }
            if (controlLayout != null) {
                controlLayout.setVisibility(View.GONE);
            }

        } else {
            if (followTip != null) {
                followTip.setVisibility(View.GONE);
            }
            if (controlLayout != null) {
                controlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts playback with the long-wait spinner, re-shows the name and description that an
     * interstitial hid, and shows any ad whose FeedConfig threshold is 0 at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
        if (drawParams.mRole == DPRole.NONE) {
            if (nameText != null) {
                nameText.setVisibility(View.VISIBLE);
            }
            if (descText != null) {
                descText.setVisibility(View.VISIBLE);
            }
        }
        if (FeedConfig.getInstance().getCacheLimit() == 0) {
            checkFollowAd();
        }
        if (FeedConfig.getInstance().getPreloadSeconds() == 0) {
            tryShowAd();
        }
        if (FeedConfig.getInstance().getCoverId() == 0) {
            showInterstitial();
        }
        if (drawParams.mRole == DPRole.NONE) {
            if (itemData != null && !itemData.isFollowTipShown()) {
                if (host != null) {
                    // The follow tip is shown at most once per item: only for role NONE, and when
                    // host.getOffset() is positive and equals position + 1. For example, an offset
                    // of 5 shows it on position 4.
                    if (host.getOffset() > 0) {
                        if (host.getOffset() == position + 1) {
                            itemData.setFollowTipShown(true);
                            showFollowTip();
                        }
                    }
                }
            }
        }
        updateControlVisibility();
    }

    /**
     * Stops playback with an over report and resets the per-play flags so ads can trigger again on
     * the next resume. It also clears the interstitial container and undoes the tip, the follow
     * bar and an expanded description.
     */
    @Override
    public void onPause() {
        super.onPause();
        onHiddenPause();
        interrupted = false;
        lastWatchedDuration = -1;
        followAdAttached = videoAdAttached = interstitialAttached = false;
        seeking = false;
        interstitialShowing = false;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (followTip != null) {
            followTip.setVisibility(View.GONE);
        }
        if (controlLayout != null) {
            controlLayout.setVisibility(View.VISIBLE);
            if (!itemData.isMix()) {
                controlLayout.setPadding(0, DPDrawFollowSuccLayout.BAR_HEIGHT, 0, 0);
            }
        }
        if (followSuccLayout != null) {
            followSuccLayout.setVisibility(View.GONE);
        }
        if (followAnimator != null) {
            followAnimator.cancel();
            followAnimator.removeAllListeners();
        }

        if (descText != null) {
            // An expanded description is collapsed and the expand button is moved back to the
            // scroll view's bottom edge, matching the contracted branch of the expand listener.
            if (descText.isExpandable() && !DPExpandableTextView.Status.CONTRACT.equals(descText.getStatus())) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expandText.getLayoutParams();
                descText.setStatus(DPExpandableTextView.Status.CONTRACT);
                expandText.setText(getItemView().getResources().getString(R.string.ttdp_expand_text));
                params.removeRule(RelativeLayout.BELOW);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
                expandText.setLayoutParams(params);
            }
        }

        updateControlVisibility();
    }

    /**
     * Stopping pauses rather than stops playback, keeping the position, and sets pausedByHome so
     * resumeIfNeeded can continue later.
     */
    @Override
    public void onStop() {
        super.onStop();
        pauseByHome();
    }

    /**
     * Tears down everything bound to the item: the bus listener, the pending retry, the player and
     * its callback, the interstitial ad, animations, images and the follow animator.
     */
    @Override
    protected void onRecycled() {
        EventBus.getInstance().unregister(busListener);
        if (errorView != null) {
            errorView.removeCallbacks(retryRunnable);
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.release();
            interstitialAd = null;
        }
        if (likeButton != null) {
            likeButton.reset();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (playIcon != null) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
        }
        if (musicLayout != null) {
            musicLayout.reset();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (marqueeView != null) {
            marqueeView.reset();
        }
        if (lineBar != null) {
            lineBar.release();
        }
        if (likeAnimLayout != null) {
            likeAnimLayout.reset();
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        if (followAnimator != null) {
            followAnimator.cancel();
            followAnimator.removeAllListeners();
        }
    }

    /**
     * On release, playback is resumed if it was paused by onStop.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        resumeIfNeeded();
    }

    /**
     * Flips the like optimistically: the count changes by one, the label updates, and the request
     * goes through AdActionHelper. It is ignored while an earlier request for the same group is
     * still running. For example, a liked item with count 10 becomes unliked with count 9.
     */
    private void onFollowClick() {
        if (AdActionHelper.isActionRunning(itemData.getGroupId())) {
            return;
        }
        boolean like = itemData.isLiked() || AdActionHelper.isActionDone(itemData.getGroupId());
        if (like) {
            itemData.setLiked(false);
            itemData.setLikeCount(itemData.getLikeCount() - 1);
            likeCount.setText(CountFormatter.formatCount(itemData.getLikeCount(), 2));
            AdActionHelper.dislikeAd(itemData, pageTag);
        } else {
            itemData.setLiked(true);
            itemData.setLikeCount(itemData.getLikeCount() + 1);
            likeCount.setText(CountFormatter.formatCount(itemData.getLikeCount(), 2));
            AdActionHelper.likeAd(itemData, pageTag);
        }
        statsHelper.reportLikeToggle(!like, itemData, feedType, position, categoryId);
    }

    /**
     * For roles other than NONE this hides the controls, the follow tip and the like animation,
     * and role USER also hides the seek bar. It makes nothing visible for role NONE.
     */
    private void updateControlVisibility() {
        if (drawParams.mRole != DPRole.NONE) {
            controlLayout.setVisibility(View.GONE);
            followTip.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
            if (drawParams.mRole == DPRole.USER) {
                seekLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pauses without stopping, so the position is kept. Clearing started makes a late first frame
     * stop the player in onRenderStart.
     */
    private void pauseByHome() {
        started = false;
        pausedByHome = true;
        LG.i("DrawHolder", "pause3 mIsPlaying = " + false + ", mIsPauseByHome = " + true);
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
            coverView.clearAnimation();
        }
    }

    /**
     * The over report runs before the stop, so it reads the player's position and watched duration
     * while the player still holds them.
     */
    private void onHiddenPause() {
        reportVideoOver();
        started = false;
        playerView.stop();
        playIcon.clearAnimation();
        coverView.clearAnimation();
    }

    /**
     * The reporter's play state is reset before each resume, so the next render counts as a fresh
     * play.
     */
    private void resumePlayback() {
        statsHelper.resetVideoPlayState();
        startPlay(true);
        if (isSpecialChannel()) {
            statsHelper.reportRingtoneVideoShow(itemData);
        }
    }

    /**
     * Returns true while a follow or video ad is on screen, or when this page is the host's
     * current index and has a follow or video ad slot whose ad is not yet used.
     */
    public boolean isAdPending() {
        if (followAdShowing || videoAdShowing) {
            return true;
        }
        if (itemData.getFollowAdSlot() != null && host != null && host.getIndex() == position) {
            return !itemData.isAdUsed();
        }
        if (itemData.getVideoAdSlot() != null && host != null && host.getIndex() == position) {
            return !itemData.isAdUsed();
        }
        return false;
    }

    /**
     * External seeks apply only after the player has prepared, and they restart playback without
     * the spinner.
     */
    public void seekFromOutside(long progress) {
        if (playerReady) {
            startPlay(false);
            playerView.seekTo(progress);
        }
    }

    /**
     * Brings the playing state in line with window focus and does nothing when they already agree.
     * For example, losing focus while playing toggles to paused and shows the zooming play icon.
     */
    public void onWindowFocus(boolean hasFocus) {
        if (!playerReady) {
            return;
        }
        if (playerView.isPlaying() == hasFocus) {
            return;
        }
        playerView.togglePlay();
        playIcon.clearAnimation();
        if (playerView.isPlaying()) {
            playIcon.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.startAnimation(getZoomAnimation());
        }
    }

    /**
     * Requests the video ad for the item's video ad slot. On load, it pauses the player while the
     * ad shows and resumes on close unless home-paused. With a preload threshold of 0, the ad is
     * shown as soon as it loads.
     */
    private void loadAdVideo() {
        if (itemData == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        final VideoItem data = itemData.getVideoAdSlot();
        if (data == null) {
            return;
        }
        final String name = data.getAdName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (videoAd != null) {
            return;
        }
        ConfigBuilder builder = ConfigBuilder.create();
        builder.setName(name);
        builder.setVideoItem(itemData);

        AdManager.getInstance().loadAd(videoAdConfig, builder, new AdCallbacks.HandlerContext() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onAdLoaded(List<AdItem> list) {
                // Only the first loaded ad is used; an empty or null list leaves videoAd unset.
                if (list == null || list.isEmpty()) {
                    return;
                }
                AdItem item = list.get(0);
                videoAd = item;
                if (videoAd != null) {
                    videoAd.setVideoListener(new AdItem.VideoListener() {
                        @Override
                        public void onSkippedVideo(AdItem item) {
                            LG.d("DrawHolder", "onSkippedVideo");
                        }

                        @Override
                        public void onAdClose(AdItem item) {
                            LG.d("DrawHolder", "onAdClose");
                            videoAdShowing = false;
                            if (!pausedByHome) {
                                if (playerView != null && !playerView.isPlaying()) {
                                    playerView.start();
                                }
                            }
                        }

                        @Override
                        public void onAdVideoBarClick(AdItem item) {
                            LG.d("DrawHolder", "onAdVideoBarClick");
                        }

                        @Override
                        public void onAdShow(AdItem item) {
                            LG.d("DrawHolder", "onAdShow");
                            videoAdShowing = true;
                            if (playerView != null
                                    && playerView.isPlaying()) {
                                playerView.pause();
                            }
                        }

                        @Override
                        public void onVideoComplete(AdItem item) {
                            LG.d("DrawHolder", "onVideoComplete");
                        }
                    });
                }
                if (FeedConfig.getInstance().getPreloadSeconds() == 0
                        && videoAd != null) {
                    tryShowAd();
                }
            }
        });
    }

    /**
     * Requests the interstitial ad. Its show pauses nothing directly, but onAdShow sets
     * interstitialShowing, which makes onProgress pause, and hides the name and description until
     * the ad is dismissed or an option is selected.
     */
    private void loadInterstitial() {
        if (itemData == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        final VideoItem data = itemData.getInterstitialAdSlot();
        if (data == null) {
            return;
        }
        final String name = data.getAdName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (interstitialAd != null) {
            return;
        }
        ConfigBuilder builder = ConfigBuilder.create();
        builder.setName(name);
        builder.setVideoItem(itemData);

        AdManager.getInstance().loadAd(interstitialConfig, builder, new AdCallbacks.HandlerContext() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onAdLoaded(List<AdItem> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                interstitialAd = list.get(0);
                if (interstitialAd != null) {
                    interstitialAd.setInteractionListener(new AdItem.InteractionListener() {
                        @Override
                        public void onAdShow(AdItem item) {
                            interstitialShowing = true;
                            if (nameText != null) {
                                nameText.setVisibility(View.INVISIBLE);
                            }
                            if (descText != null) {
                                descText.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            interstitialShowing = false;
                            if (!pausedByHome && playerView != null && !playerView.isPlaying()) {
                                playerView.start();
                            }
                        }

                        @Override
                        public void onAdClicked(View view, AdItem item) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, AdItem item) {
                        }

                        @Override
                        public void onRenderFail(AdItem item, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(AdItem item, float width, float height) {
                        }
                    });
                    // The ad's show call with an action callback is made only when the host
                    // context is an Activity, and the callback forwards visibility to the host.
                    if (host.getContext() instanceof Activity) {
                        interstitialAd.show((Activity) host.getContext(), new AdItem.ActionCallback() {
                            @Override
                            public void onShow() {
                                host.onVisibilityChanged(true);
                            }

                            @Override
                            public void onCancel() {
                                host.onVisibilityChanged(false);
                            }

                            @Override
                            public void onSelected(int position, String value) {
                                // Selecting an option ends the interstitial: playback resumes
                                // unless home-paused, the container is emptied, and the name and
                                // description return.
                                host.onVisibilityChanged(false);
                                interstitialShowing = false;
                                if (!pausedByHome && playerView != null && !playerView.isPlaying()) {
                                    playerView.start();
                                }
                                if (adContainer != null) {
                                    adContainer.removeAllViews();
                                }
                                if (nameText != null) {
                                    nameText.setVisibility(View.VISIBLE);
                                }
                                if (descText != null) {
                                    descText.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
                // With a threshold of 0, the interstitial view is placed as soon as the ad loads.
                if (FeedConfig.getInstance().getCoverId() == 0) {
                    showInterstitial();
                }
            }
        });
    }

    /**
     * Requests the follow ad. It follows the same pause-on-show and resume-on-close pattern as the
     * video ad, and shows at once when the getCacheLimit threshold is 0.
     */
    private void loadFollowAd() {
        if (itemData == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        final VideoItem data = itemData.getFollowAdSlot();
        if (data == null) {
            return;
        }
        final String name = data.getAdName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (followAd != null) {
            return;
        }
        ConfigBuilder builder = ConfigBuilder.create();
        builder.setName(name);
        builder.setVideoItem(itemData);

        AdManager.getInstance().loadAd(followAdConfig, builder, new AdCallbacks.HandlerContext() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onAdLoaded(List<AdItem> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                AdItem item = list.get(0);
                followAd = item;
                if (followAd != null) {
                    followAd.setVideoListener(new AdItem.VideoListener() {
                        @Override
                        public void onSkippedVideo(AdItem item) {
                            LG.d("DrawHolder", "onSkippedVideo");
                        }

                        @Override
                        public void onAdClose(AdItem item) {
                            LG.d("DrawHolder", "onAdClose");
                            followAdShowing = false;
                            if (!pausedByHome) {
                                if (playerView != null && !playerView.isPlaying()) {
                                    playerView.start();
                                }
                            }
                        }

                        @Override
                        public void onAdVideoBarClick(AdItem item) {
                            LG.d("DrawHolder", "onAdVideoBarClick");
                        }

                        @Override
                        public void onAdShow(AdItem item) {
                            LG.d("DrawHolder", "onAdShow");
                            followAdShowing = true;
                            if (playerView != null
                                    && playerView.isPlaying()) {
                                playerView.pause();
                            }
                        }

                        @Override
                        public void onVideoComplete(AdItem item) {
                            LG.d("DrawHolder", "onVideoComplete");
                        }
                    });
                }
                if (FeedConfig.getInstance().getCacheLimit() == 0
                        && followAd != null) {
                    checkFollowAd();
                }
            }
        });
    }

    /**
     * Shows the follow ad once playback passes getCacheLimit percent. For example, bar progress
     * 9000 against duration 30000 gives 30, so a limit of 30 or less triggers it. A limit of 0 or
     * below is handled by onResume and the load callback instead.
     */
    private void checkAdPlayTime(boolean seek) {
        if (followAdAttached) {
            return;
        }
        if (playerView == null) {
            return;
        }
        if (FeedConfig.getInstance().getCacheLimit() <= 0) {
            return;
        }
        long total = playerView != null ? playerView.getDuration() : 0;
        long progress = seekLayout.getProgress();
        long pro = total == 0 ? 0 : (progress * 100 / total);
        if (pro < FeedConfig.getInstance().getCacheLimit()) {
            return;
        }
        checkFollowAd();
    }

    /**
     * Same percentage check for the video ad, using getPreloadSeconds as the threshold. For
     * example, a threshold of 50 triggers at progress 15000 of 30000.
     */
    private void checkVideoAdTrigger(boolean seek) {
        if (videoAdAttached) {
            return;
        }
        if (playerView == null) {
            return;
        }
        if (FeedConfig.getInstance().getPreloadSeconds() <= 0) {
            return;
        }
        long total = playerView != null ? playerView.getDuration() : 0;
        long progress = seekLayout.getProgress();
        long pro = total == 0 ? 0 : (progress * 100 / total);
        if (pro < FeedConfig.getInstance().getPreloadSeconds()) {
            return;
        }
        tryShowAd();
    }

    /**
     * Shows the follow ad only when this page is the current index, the item's ad is unused, and
     * the ad belongs to this item by group id with its owner unused. After showing, the reference
     * is dropped and followAdAttached blocks further attempts until the next bind or pause.
     */
    private void checkFollowAd() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (followAdShowing) {
            return;
        }
        if (followAdAttached) {
            return;
        }
        // The load is asynchronous. When no ad is held yet, this call only starts the request, and
        // the show happens later from the load callback or a later check.
        loadFollowAd();
        if (followAd != null && host != null && host.getIndex() == position) {
            if (itemData.isAdUsed()) {
                return;
            }
            if (followAd.getOwner() != null && followAd.getOwner().getGroupId() == itemData.getGroupId()) {
                if (followAd.getOwner().isAdUsed()) {
                    return;
                }
                followAd.show((Activity) host.getContext());
                followAd = null;
                followAdAttached = true;
            }
        }
    }

    /**
     * Same percentage check with getCoverId as the threshold. interstitialAttached is set before
     * showInterstitial runs, so each play gets one attempt even when that method returns early.
     */
    private void checkInterstitial(boolean seek) {
        if (interstitialAttached) {
            return;
        }
        if (playerView == null) {
            return;
        }
        if (FeedConfig.getInstance().getCoverId() <= 0) {
            return;
        }
        long total = playerView != null ? playerView.getDuration() : 0;
        long progress = seekLayout.getProgress();
        long pro = total == 0 ? 0 : (progress * 100 / total);
        if (pro < FeedConfig.getInstance().getCoverId()) {
            return;
        }
        interstitialAttached = true;
        showInterstitial();
    }

    /**
     * Video-ad counterpart of checkFollowAd, with the same current-index, unused and owner checks.
     * After a show, videoAdAttached blocks repeats.
     */
    private void tryShowAd() {
        if (videoAdShowing) {
            return;
        }
        if (videoAdAttached) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        loadAdVideo();
        if (videoAd != null && host != null && host.getIndex() == position) {
            if (itemData.isAdUsed()) {
                return;
            }
            if (videoAd.getOwner() != null && videoAd.getOwner().getGroupId() == itemData.getGroupId()) {
                if (videoAd.getOwner().isAdUsed()) {
                    return;
                }
                videoAd.show((Activity) host.getContext());
                videoAd = null;
                videoAdAttached = true;
            }
        }
    }

    /**
     * Places the interstitial's view in the container only for role NONE, when the container is
     * empty, when both the item and the ad's owner are unused and match by group id, and when the
     * view is not already attached to another parent.
     */
    private void showInterstitial() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (interstitialAd == null) {
            return;
        }
        if (adContainer == null) {
            return;
        }
        if (adContainer.getChildCount() != 0) {
            return;
        }
        if (itemData.isAdUsed()) {
            return;
        }
        if (interstitialAd.getOwner() == null) {
            return;
        }
        if (interstitialAd.getOwner().getGroupId() != itemData.getGroupId()) {
            return;
        }

        if (interstitialAd.getOwner().isAdUsed()) {
            return;
        }
        View ad = interstitialAd.getAdView();
        if (ad != null
                && ad.getParent() == null) {
            adContainer.removeAllViews();
            adContainer.addView(ad);
        }
    }

    /**
     * Bottom margin comes from the feed's bottom offset, clamped between 0 and half the screen
     * height. For example, 1200 px on a 2000 px screen becomes 1000. Mix items longer than 15 add
     * 24 dp to the controls only.
     */
    private void updateLayoutMargins() {
        int margin = DimenUtils.dp2px(DrawHelper.getBottomOffset(feedType, drawParams.mBottomOffset));
        margin = margin < 0 ? 0 : margin;
        int max = DimenUtils.getScreenHeight(InnerManager.getContext()) / 2;
        margin = Math.min(margin, max);

        int extraMargin = 0;
        if (itemData.getVideoDuration() > 15) {
            if (itemData.isMix()) {
                extraMargin = DimenUtils.dp2px(24);
            }
        }

        // update control layout margin
        ViewGroup.MarginLayoutParams controlLayoutParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        controlLayoutParams.bottomMargin = margin + extraMargin;
        controlLayout.setLayoutParams(controlLayoutParams);

        ViewGroup.MarginLayoutParams seekLayoutParams = (ViewGroup.MarginLayoutParams) seekLayout.getLayoutParams();
        seekLayoutParams.bottomMargin = margin;
        seekLayout.setLayoutParams(seekLayoutParams);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        params.bottomMargin = margin;
        lineBar.setLayoutParams(params);
    }

    /**
     * Over 400 ms the follow icon shrinks to 0.2, rotates to 90 degrees and springs back,
     * switching to the followed image once the animated value passes 0.75. A 150 ms animator
     * delayed 400 ms then calls updateFollowIcon, which hides the icon now that the author is
     * followed.
     */
    private void playFollowAnimation() {
        ObjectAnimator scaleProgressX = ObjectAnimator.ofFloat(followIcon, "scaleX", 1f, 0.7f, 0.4f, 0.2f, 1f);
        ObjectAnimator scaleProgressY = ObjectAnimator.ofFloat(followIcon, "scaleY", 1f, 0.7f, 0.4f, 0.2f, 1f);
        ObjectAnimator rotationDegree = ObjectAnimator.ofFloat(followIcon, "rotation", 0f, 30f, 60f, 90f, 0);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                followIcon.setImageResource(value > 0.75f ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        set.playTogether(scaleProgressX, scaleProgressY, rotationDegree, valueAnimator);
        set.start();
        ValueAnimator updateAnimator = ValueAnimator.ofFloat(0, 0).setDuration(150);
        updateAnimator.setStartDelay(400);
        updateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                updateFollowIcon();
            }
        });
        updateAnimator.start();
    }

    /**
     * Play-icon pop: scales from 1.5 to 1 about its center in 150 ms and keeps the final state.
     */
    private Animation getZoomAnimation() {
        if (zoomAnimation == null) {
            zoomAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoomAnimation.setFillAfter(true);
            zoomAnimation.setDuration(150);
            zoomAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return zoomAnimation;
    }

    /**
     * Cover fade from opaque to transparent in 300 ms, shared by every render start.
     */
    private Animation getAlphaAnimation() {
        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(300);
        }
        return alphaAnimation;
    }

    /**
     * Starts the player and after 300 ms shows the line bar if the video is still not ready. With
     * waitLong it also posts a LoadingShowEvent and shows the spinner under the same condition.
     */
    private void startPlay(boolean waitLong) {
        started = true;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        errorView.show(false);
        playerView.start();
        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!playerReady) {
                    lineBar.start();
                }
            }
        }, 300);
        if (waitLong && loadingLayout != null) {
            loadingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!playerReady) {
                        new LoadingShowEvent().post();
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }, 300);
        }
    }

    /**
     * Compares mDrawChannelType with 3; this decides whether the follow tip's button is hidden.
     */
    private boolean isDrawChannel() {
        return drawParams.mDrawChannelType == 3;
    }

    /**
     * Items of type 171 get the ringtone controls and reports, and lose the comment controls.
     */
    private boolean isSpecialChannel() {
        return itemData.getItemType() == 171;
    }

    /**
     * Replaces the controls with the follow tip, using different tip text from
     * onUserVisibleChanged.
     */
    private void showFollowTip() {
        if (followTip != null) {
            followTip.setVisibility(View.VISIBLE);
            followTip.setTips("近期关注更新都看完了", "去推荐页");
            followTip.setButtonVisible(!isDrawChannel());
        }
        if (controlLayout != null) {
            controlLayout.setVisibility(View.GONE);
        }
    }

    private boolean isHideFollow() {
        return drawParams.mIsHideFollow;
    }

    /**
     * The follow icon is VISIBLE only when the author is not followed and follow is not hidden.
     * Otherwise it is INVISIBLE, which keeps its layout space. Roles other than NONE leave the
     * icon untouched.
     */
    private void updateFollowIcon() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (followIcon != null) {
            boolean followed = AdUtils.isFollowed(itemData.getAuthor());
            followIcon.setVisibility(!followed && !isHideFollow() ? View.VISIBLE : View.INVISIBLE);
            followIcon.setImageResource(followed ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
        }
    }

    /**
     * videoType and the cache label come from the host, defaulting to "online_video". The widget,
     * dispatcher and luck callbacks fire only when the reporter's reportVideoPlay returns true.
     */
    private void reportVideoPlay() {
        String videoType = host != null ? host.getItemText(itemData) : "online_video";
        String cacheKey = "null";
        if ("cache_video".equals(videoType) && host != null) {
            cacheKey = host.getLabel();
        }
        long startTime = host != null ? host.getTime() : 0;
        if (statsHelper != null) {
            if (statsHelper.reportVideoPlay(itemData, feedType, sourceType,
                    position, categoryId, videoType, cacheKey, startTime, drawParams != null ? drawParams.mRole : DPRole.NONE)) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", itemData.getGroupId());
                map.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
                map.put("extra", itemData.getExtra());
                map.put("title", itemData.getTitle());
                map.put("content_type", itemData.getContentType());
                map.put("video_duration", itemData.getVideoDuration());
                map.put("video_size", itemData.getVideoSize());
                map.put("category", itemData.getCategory());
                if (itemData.getAuthor() != null) {
                    map.put("author_name", itemData.getAuthor().getName());
                }
                map.put("is_stick", itemData.isStick());
                map.put("cover_list", itemData.getCoverList());
                if (itemData.getVideo() != null) {
                    map.put("video_width", itemData.getVideo().getVideoWidth());
                    map.put("video_height", itemData.getVideo().getVideoHeight());
                }
                if (drawParams != null
                        && drawParams.mListener != null) {
                    drawParams.mListener.onDPVideoPlay(map);
                    LG.d("DrawHolder", "onDPVideoPlay map = " + map.toString());
                }
                if (host != null && host.getEventDispatcher() != null) {
                    host.getEventDispatcher().handleVideoPlay(itemData);
                }
                IDPLuckListener listener;
                if (feedType == 1 || feedType == 11) {
                    listener = LuckInfo.sGridListener;
                } else {
                    listener = LuckInfo.sDrawListener;
                }
                if (listener != null) {
                    if (drawParams != null) {
                        if (drawParams.mDisableLuckView) {
                            return;
                        }
                    }
                    listener.onDPVideoPlay(map);
                }
            }
        }
    }

    /**
     * Clears the seek bar's paused look and, for role USER, hides the play icon. It then sends the
     * continue report to the reporter, the widget listener, the dispatcher (as a video start) and
     * the luck listener.
     */
    private void reportVideoContinue() {
        seekLayout.setPauseState(false);
        if (drawParams.mRole == DPRole.USER) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }
        String categoryName = "";
        if (statsHelper != null) {
            statsHelper.reportShortVideoContinue(itemData, feedType, categoryId);
            categoryName = DrawEventTracker.getCategoryName(feedType, categoryId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", itemData.getGroupId());
        map.put("category_name", categoryName);
        map.put("extra", itemData.getExtra());
        map.put("title", itemData.getTitle());
        map.put("content_type", itemData.getContentType());
        map.put("video_duration", itemData.getVideoDuration());
        map.put("video_size", itemData.getVideoSize());
        map.put("category", itemData.getCategory());
        if (itemData.getAuthor() != null) {
            map.put("author_name", itemData.getAuthor().getName());
        }
        map.put("is_stick", itemData.isStick());
        map.put("cover_list", itemData.getCoverList());
        if (drawParams != null) {
            if (drawParams.mListener != null) {
                if (itemData != null) {
                    drawParams.mListener.onDPVideoContinue(map);
                    LG.d("DrawHolder", "onDPVideoContinue map = " + map.toString());
                }
            }
        }
        if (host != null && host.getEventDispatcher() != null) {
            host.getEventDispatcher().handleVideoStart(itemData);
        }
        IDPLuckListener listener;
        if (feedType == 1 || feedType == 11) {
            listener = LuckInfo.sGridListener;
        } else {
            listener = LuckInfo.sDrawListener;
        }
        if (listener != null) {
            if (drawParams != null) {
                if (drawParams.mDisableLuckView) {
                    return;
                }
            }
            listener.onDPVideoContinue(map);
        }
    }

    /**
     * Marks the seek bar paused and sends the pause to every listener with the current position.
     * It ends with an over report, so each pause closes a watch segment.
     */
    private void reportVideoPause() {
        seekLayout.setPauseState(true);
        String categoryName = "";
        if (statsHelper != null) {
            statsHelper.reportShortVideoPause(itemData, feedType, categoryId);
            categoryName = DrawEventTracker.getCategoryName(feedType, categoryId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", itemData.getGroupId());
        map.put("category_name", categoryName);
        map.put("duration", playerView != null ? playerView.getCurrentPosition() : 0L);
        map.put("extra", itemData.getExtra());
        map.put("title", itemData.getTitle());
        map.put("content_type", itemData.getContentType());
        map.put("video_duration", itemData.getVideoDuration());
        map.put("video_size", itemData.getVideoSize());
        map.put("category", itemData.getCategory());
        if (itemData.getAuthor() != null) {
            map.put("author_name", itemData.getAuthor().getName());
        }
        map.put("is_stick", itemData.isStick());
        map.put("cover_list", itemData.getCoverList());
        if (drawParams != null) {
            if (drawParams.mListener != null) {
                if (itemData != null) {
                    drawParams.mListener.onDPVideoPause(map);
                    LG.d("DrawHolder", "onDPVideoPause map = " + map.toString());
                }
            }
        }
        if (host != null && host.getEventDispatcher() != null) {
            host.getEventDispatcher().handleVideoPause(itemData);
        }
        IDPLuckListener listener;
        if (feedType == 1 || feedType == 11) {
            listener = LuckInfo.sGridListener;
        } else {
            listener = LuckInfo.sDrawListener;
        }
        if (listener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            listener.onDPVideoPause(map);
        }
        reportVideoOver();
    }

    /**
     * Example: duration 30000 and furthest position 15000 give percent 50. Watched 8000 on the
     * first report (last is -1) sends 8000, and watched 12000 on the next sends 4000. After
     * completion the sentinel pushes the ratio far past 100, which is clamped to 100.
     */
    private void reportVideoOver() {
        if (maxPlayedPosition < playerView.getCurrentPosition() && maxPlayedPosition != Integer.MAX_VALUE) {
            maxPlayedPosition = playerView.getCurrentPosition();
        }
        long duration = playerView != null ? playerView.getDuration() : 0;
        long watchedDuration = playerView != null ? playerView.getWatchedDuration() : 0;
        // only the time watched since the previous report counts
        long playDuration = watchedDuration;
        if (lastWatchedDuration > -1 && watchedDuration > 0) {
            playDuration = watchedDuration - lastWatchedDuration;
        }
        lastWatchedDuration = watchedDuration;
        // A zero duration also forces the sent duration to 0, and the percent is 0 as well.
        if (duration == 0) {
            playDuration = 0;
        }
        int percent = Math.min(Float.valueOf((duration == 0 ? 0f : (float) maxPlayedPosition / duration) * 100f).intValue(), 100);
        String videoType = host != null ? host.getItemText(itemData) : "online_video";
        String cacheKey = "null";
        if ("cache_video".equals(videoType) && host != null) {
            cacheKey = host.getLabel();
        }
        long startTime = host != null ? host.getTime() : 0;
        if (statsHelper != null) {
            if (statsHelper.reportVideoOver(itemData, feedType, sourceType, position, playDuration, percent,
                    categoryId, videoType, cacheKey, startTime, drawParams != null ? drawParams.mRole : DPRole.NONE)) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", itemData.getGroupId());
                map.put("percent", percent);
                map.put("duration", playDuration);
                map.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
                map.put("extra", itemData.getExtra());
                map.put("title", itemData.getTitle());
                map.put("content_type", itemData.getContentType());
                map.put("video_duration", itemData.getVideoDuration());
                map.put("video_size", itemData.getVideoSize());
                map.put("category", itemData.getCategory());
                if (itemData.getAuthor() != null) {
                    map.put("author_name", itemData.getAuthor().getName());
                }
                map.put("is_stick", itemData.isStick());
                map.put("cover_list", itemData.getCoverList());
                if (drawParams != null
                        && drawParams.mListener != null) {
                    drawParams.mListener.onDPVideoOver(map);
                    LG.d("DrawHolder", "onDPVideoOver map = " + map.toString());
                }
                if (host != null && host.getEventDispatcher() != null) {
                    host.getEventDispatcher().handleVideoOver(itemData);
                }
                IDPLuckListener listener;
                if (feedType == 1 || feedType == 11) {
                    listener = LuckInfo.sGridListener;
                } else {
                    listener = LuckInfo.sDrawListener;
                }
                if (listener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
                    listener.onDPVideoOver(map);
                }
            }
        }
    }

    /**
     * Undoes pauseByHome. Playback restarts only if the play icon is not showing, meaning the user
     * had not paused by tap, and not while an interstitial is up. Music resumes for role NONE.
     */
    private void resumeIfNeeded() {
        if (pausedByHome) {
            if (playerView != null) {
                pausedByHome = false;
                if (!playIcon.isShown()) {
                    if (!interstitialShowing) {
                        startPlay(false);
                    }
                    if (drawParams.mRole == DPRole.NONE) {
                        if (itemData.hasMusic()) {
                            marqueeView.start();
                        }
                        musicLayout.start();
                    }
                }
            }
        }
    }

    /**
     * Tells the widget listener about a like toggle with the new state, the group id and the
     * category name.
     */
    private void reportLike(boolean like) {
        if (drawParams != null
                && drawParams.mListener != null
                && itemData != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("group_id", itemData.getGroupId());
            extra.put("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
            drawParams.mListener.onDPClickLike(like, extra);
            LG.d("DrawHolder", "onDPClickLike isLike = " + like + ", map = " + extra.toString());
        }
    }

    /**
     * Opens the author page only when isLargeImage holds. In feed type 2, the current activity is
     * finished instead of opening a new author page.
     */
    private void openAuthor(String from, View anchor, VideoItem data) {
        if (anchor == null) {
            return;
        }
        if (!FeedConfig.getInstance().isLargeImage()) {
            return;
        }
        if (feedType == 2 && anchor.getContext() instanceof Activity) {
            Activity host = (Activity) anchor.getContext();
            host.finish();
            return;
        }
        VideoItem video = data;
        AuthorItem author = data.getAuthor();
        String authorPageTag = pageTag;
        String authorScene = scene;
        DPWidgetParamsBuilder builder = DPWidgetParamsBuilder.create();
        builder.setType(1);
        builder.setDrawParams(drawParams);
        builder.setSource(from);
        DPAuthor2Activity.start(video, author, authorPageTag, authorScene, builder, extras);
    }

    /**
     * Dragging hides the controls and the play icon. Ending the drag restores the controls only
     * for role NONE, and the play icon stays hidden.
     */
    private void setSeekingUi(boolean seeking) {
        if (seeking) {
            controlLayout.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        } else {
            if (drawParams.mRole == DPRole.NONE) {
                controlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCommentCountChanged(long commentId, int commentCount) {
        super.onCommentCountChanged(commentId, commentCount);
        if (itemData.getGroupId() != commentId) {
            return;
        }
        if (itemData.getCommentCount() > 0) {
            commentText.setText(CountFormatter.formatCount(itemData.getCommentCount(), 2));
        } else {
            commentText.setText(R.string.ttdp_str_comment_tag1);
        }
    }

    /**
     * Shows the follow bar, slides the controls up from BAR_HEIGHT below over 400 ms, holds for
     * 3000 ms, then hides the bar and restores the padding. Any earlier sequence is cancelled
     * first, so repeated follows do not overlap.
     */
    private void showFollowSuccess() {
        followSuccLayout.setVisibility(View.VISIBLE);
        controlLayout.setPadding(0, 0, 0, 0);
        if (followAnimator != null) {
            followAnimator.cancel();
            followAnimator.removeAllListeners();
        }

        float start = controlLayout.getY() + DPDrawFollowSuccLayout.BAR_HEIGHT;
        float end = controlLayout.getY();
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(controlLayout, "y", start, end).setDuration(400);
        ValueAnimator delay = ValueAnimator.ofInt(0, 1).setDuration(3000);
        delay.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeAllListeners();
                if (followSuccLayout != null) {
                    followSuccLayout.setVisibility(View.GONE);
                }
                if (controlLayout != null) {
                    controlLayout.setPadding(0, DPDrawFollowSuccLayout.BAR_HEIGHT, 0, 0);
                }
            }
        });
        followAnimator = new AnimatorSet();
        followAnimator.playSequentially(animatorUp, delay);
        followAnimator.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBuilder builder = EventBuilder.create(pageTag, "live_icon_click", scene, extras);
        builder.putLong("group_id", itemData.getGroupId());
        builder.putString("category_server", itemData.getCategoryServer());
        builder.putString("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
        builder.putString("enter_from", DrawEventTracker.getEnterFrom(itemData, feedType, categoryId));
        builder.send();
        String appId = LiveConfig.getInstance().getAppId();
        String appKey = LiveConfig.getInstance().getAppKey();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            if (DevInfo.sIsDebug) {
                ToastUtil.show(getItemView().getContext(), getItemView().getResources().getString(R.string.ttdp_open_live_from_micro_video_failed_hint));
                return;
            }
        }
        DPDrawPlayActivity.startLive(drawParams, extras);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DPSearchActivity.start(itemData.getTrendingWordsId(), pageTag,
                DrawEventTracker.getEnterFrom(itemData, feedType, categoryId),
                itemData.getGroupId(), itemData.getTrendingWords(),
                "short_video",
                scene,
                DrawEventTracker.getCategoryName(feedType, categoryId),
                DrawEventTracker.getSceneType(feedType),
                DrawEventTracker.getComponentType(feedType),
                extras
        );
        EventBuilder builder = EventBuilder.create(pageTag, "trending_words_click", scene, extras);
        builder.putLong("group_id", itemData.getGroupId());
        builder.putString("category_server", itemData.getCategoryServer());
        builder.putString("category_name", DrawEventTracker.getCategoryName(feedType, categoryId));
        builder.putString("enter_from", DrawEventTracker.getEnterFrom(itemData, feedType, categoryId));
        builder.putString("words_content", itemData.getTrendingWords());
        builder.putString("group_type", "short_video");
        builder.putString("scene_type", DrawEventTracker.getSceneType(feedType));
        builder.putString("component_type", DrawEventTracker.getComponentType(feedType));
        builder.send();
    }
}
