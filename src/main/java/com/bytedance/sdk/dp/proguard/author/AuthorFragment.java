/*
 * Shows an author's profile page: a header with avatar, cover, name, description, follow button
 * and three counts, a horizontal strip of MixItem entries, and a main list of the author's videos,
 * with a hover title bar that appears as the page scrolls. The host supplies the author through
 * setAuthorData and setParams before the views are built. The presenter is created from those
 * fields, loads pages through loadFeed and loadMore, and calls back into onVideosLoaded,
 * onMixItemsLoaded, setTotal and setHasMore. The blocked flag is recomputed from each video page
 * and set by block requests; it switches the main list between two adapters and turns off scroll
 * handling. Follow state lives in userInfo, is changed by taps and by ItemUpdateEvents from the
 * event bus, and is always redrawn through refreshFollowButton, while visibility callbacks pause
 * exposure tracking, report stay time and run any deferred block event.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.host.core.view.DPAuthorErrorView;
import com.bytedance.sdk.dp.host.core.view.DPAuthorHoverView;
import com.bytedance.sdk.dp.host.core.view.DPAuthorTipView;
import com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.rv.LoadMoreScrollListener;
import com.bytedance.sdk.dp.host.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.decoration.GridDividerDecoration;
import com.bytedance.sdk.dp.proguard.share.BlockShareDialog;
import com.bytedance.sdk.dp.proguard.share.ShareDialog;
import com.bytedance.sdk.dp.proguard.dialog.ShareDialogBase;
import com.bytedance.sdk.dp.proguard.event.DeleteItemEvent;
import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemResolver;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdUtils;
import unnamed.ApiResponse;
import unnamed.AuthorApi;
import unnamed.BusEvent;
import unnamed.BusEventListener;
import unnamed.DrawEventTracker;
import unnamed.EventBus;
import unnamed.EventBuilder;
import unnamed.ExposureHelper;
import unnamed.FollowManager;
import unnamed.FollowStateCache;
import unnamed.IntCallback;
import unnamed.ListenerInterface;
import unnamed.MixItem;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.VideoItem;

public class AuthorFragment extends BaseFragment2 implements AuthorView {

    private ImageView closeButton;
    private ImageView menuButton;
    private DPAuthorHoverView hoverView;
    private ImageView coverView;
    private RecyclerView recyclerView;
    private DPOverScrollLayout mixOverScrollLayout;
    private RecyclerView mixRecyclerView;
    private DPDmtLoadingLayout loadingLayout;
    private DPAuthorErrorView errorView;
    private LinearLayout headerLayout;
    private ImageView avatarView;
    private TextView nameView;
    private TextView descView;
    private TextView descMoreView;
    private TextView followButton;
    private TextView worksCountView;
    private DPAuthorTipView likeTipView;
    private DPAuthorTipView fansTipView;
    private DPAuthorTipView followTipView;
    private DPScrollerLayout scrollerLayout;
    private TextView footerStatusView;
    private View divider;

    private AuthorAdapterBase mixAdapter;
    private AuthorBlockAdapter worksAdapter;
    private ItemAdapter horizontalAdapter;

    /**
     * Set from the user's id in setAuthorData; onVideosLoaded calls equals on it, so it must be
     * set before any videos arrive.
     */
    private String authorId;
    /**
     * May be null; follow requests then pass group id 0, and the bus listener skips its first
     * branch.
     */
    @Nullable
    private VideoItem authorInfo;
    /**
     * The author as shown in the header and follow button; initViews and the click listeners
     * dereference it, so setAuthorData must run before the views are built.
     */
    private ListenerInterface userInfo;

    /**
     * The cover's Y before any scroll, captured after its first layout; the scroll listener
     * offsets the cover from this base.
     */
    private float coverStartY;
    private DPWidgetParamsBuilder drawParams;
    private Map<String, Object> extraParams;
    /**
     * True while the author is blocked, either from a video page's author flag or after a
     * successful block request; it selects the adapter in refreshContent, picks block or unblock
     * in the menu, refuses new follows and disables the scroll handler.
     */
    private boolean blocked = false;
    /**
     * Cleared after the first onVideosLoaded, so only an empty first page turns into the error
     * view.
     */
    private boolean firstLoad = true;
    /**
     * Overwritten by setParams from params.type, and passed as the source type in the enter-page
     * log.
     */
    private int sourceType = 1;
    private String channel;
    private String enterFrom;

    /**
     * Elapsed-realtime milliseconds at the last onVisible, or -1 when no stay is being timed.
     */
    private long resumeTime = -1;
    private final ExposureHelper exposureTracker = new ExposureHelper();
    /**
     * Set after a successful block, cleared by a successful unblock, and run from onInvisible.
     */
    private Runnable pendingAction = null;

    /**
     * Registered in onInitData and unregistered in onDetach; keeps the follow button in step with
     * follow changes posted elsewhere on the bus.
     */
    private final BusEventListener followListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent itemEvent = (ItemUpdateEvent) event;
                // When the event's user id matches the supplied video's author, the event is
                // applied to authorInfo and the userInfo branch below is skipped.
                if (authorInfo != null && authorInfo.getAuthor() != null && itemEvent.getUserId()
                        .equals(authorInfo
                                .getAuthor()
                                .getUserId())) {
                    AdUtils.applyFollowEvent(authorInfo, itemEvent);
                } else if (userInfo != null && itemEvent.getUserId().equals(userInfo.getUserId())) {
                    // For this page's author, an event that carries a user replaces userInfo.
                    // Otherwise the flag is flipped by the event, unless the request failed.
                    if (itemEvent.getUser() != null) {
                        userInfo = itemEvent.getUser();
                    } else if (!itemEvent.isFailed()) {
                        userInfo.setFollowed(!itemEvent.isUnfollow());
                    }
                }
                // Runs for every ItemUpdateEvent, whether or not it matched, so the button is
                // redrawn from whatever userInfo now holds.
                refreshFollowButton();
            }
        }
    };

    /**
     * Shared by the title menu button and the hover bar's more action; each tap builds a fresh
     * dialog.
     */
    private final View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            BlockShareDialog dialog = BlockShareDialog.create4(getHostActivity());
            dialog.setShareListener(new ShareDialog.ShareSelectListener() {
                @Override
                public void onShareSelected(String action) {
                    // Both block actions open a confirmation dialog first, and the request is sent
                    // only from its confirm click; BlockCallback carries the target state so its
                    // result can set blocked and choose the toast.
                    switch (action) {
                        case "unblock":
                            if (userInfo != null) {
                                AuthorBlockDialog blockDialog = AuthorBlockDialog.newInstance(v.getContext(), userInfo,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                AuthorApi.requestBlock(userInfo.getUserId(), false,
                                                        new BlockCallback(false));
                                            }
                                        });
                                blockDialog.setBlocking(false);
                                blockDialog.show();
                            }
                            break;
                        case "block":
                            if (userInfo != null) {
                                AuthorBlockDialog blockDialog = AuthorBlockDialog.newInstance(v.getContext(), userInfo,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                AuthorApi.requestBlock(userInfo.getUserId(), true,
                                                        new BlockCallback(true));
                                            }
                                        });
                                blockDialog.setBlocking(true);
                                blockDialog.show();
                            }
                            break;
                        case "privacy_setting":
                            DPPrivacySettingActivity.start(channel, enterFrom);
                            break;
                        default:
                            break;
                    }
                }
            });
            // All of the generic share entries are hidden, so the sheet keeps only the author
            // actions.
            dialog.setReportShown(false);
            dialog.setDislikeShown(false);
            dialog.setCopyLinkShown(false);
            dialog.setSaveShown(false);
            dialog.setShareShown(false);
            // Only the option matching the current block state is offered
            if (blocked) {
                dialog.setBlockShown(false);
            } else {
                dialog.setUnblockShown(false);
            }
            dialog.show();
        }
    };

    /**
     * Used by both the header button and the hover bar; the checks below run in order, and each
     * one can end the tap early.
     */
    private final View.OnClickListener followClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    boolean followed = AdUtils.isFollowed(userInfo);
                    // Following a blocked author is refused with a toast, while unfollowing is
                    // still allowed.
                    if (!followed && blocked) {
                        ToastUtil.show(context,
                                context.getResources().getString(R.string.ttdp_follow_when_author_blocked));
                        return;
                    }

                    // A true result from checkNetwork ends the tap; the second argument is true
                    // when the tap would follow.
                    if (FollowManager
                            .getInstance()
                            .checkNetwork(getHostActivity(), !followed)) {
                        return;
                    }

                    // A tap is ignored while FollowManager reports a pending request for this
                    // author.
                    if (FollowManager.getInstance().isPending(userInfo.getUserId())) {
                        return;
                    }

                    // Unfollowing goes through a confirmation dialog, while following starts at
                    // once.
                    if (followed) {
                        AuthorFollowDialog
                                .newInstance(getHostActivity(),
                                        userInfo,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The flag is flipped and the button redrawn before
                                                // the request is sent, so the page reacts without
                                                // waiting; the user is cached in FollowManager just
                                                // before the call.
                                                userInfo.setFollowed(false);
                                                refreshFollowButton();
                                                FollowManager
                                                        .getInstance()
                                                        .cacheUser(userInfo);
                                                FollowManager
                                                        .getInstance()
                                                        .unfollow((authorInfo == null ? 0L
                                                                : authorInfo.getGroupId()),
                                                                userInfo.getUserId(),
                                                                25,
                                                                channel);
                                            }
                                        })
                                .show();
                    } else {
                        userInfo.setFollowed(true);
                        refreshFollowButton();
                        FollowManager.getInstance().cacheUser(userInfo);
                        // Group id falls back to 0 when no video was supplied. The callback only
                        // shows a toast on a non-zero code and leaves userInfo as it was set
                        // above.
                        FollowManager
                                .getInstance()
                                .followWithCallback((authorInfo == null ? 0L
                                        : authorInfo.getGroupId()),
                                        userInfo.getUserId(),
                                        25,
                                        channel,
                                        new IntCallback() {
                                            @Override
                                            public void onResult(int errorCode) {
                                                if (0 != errorCode) {
                                                    Context context = getHostActivity();
                                                    if (context != null) {
                                                        ToastUtil.show(context,
                                                                context.getResources().getString(R.string.ttdp_follow_failed_tips));
                                                    }
                                                }
                                            }
                                        });
                    }
                }
            };

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDetach.
        EventBus.getInstance().register(followListener);
    }

    /**
     * Copies the host-supplied fields into a new AuthorPagePresenter as they stand when it is
     * built, so the setters must already have run.
     */
    protected AuthorPresenter createPresenter() {
        AuthorPagePresenter presenter = new AuthorPagePresenter();
        presenter.setExtraParams(extraParams);
        presenter.setCategory(channel);
        presenter.setAuthorId(authorId);
        presenter.setEnterFrom(enterFrom);
        presenter.setVideo(authorInfo);
        presenter.setUser(userInfo);
        return presenter;
    }

    @Override
    protected BasePresenter buildPresenter() {
        return createPresenter();
    }

    public void setAuthorData(@Nullable VideoItem author, @NonNull ListenerInterface user) {
        authorInfo = author;
        userInfo = user;
        // authorId always follows the user, not the video, which is why user must be non-null.
        authorId = user.getUserId();
    }

    /**
     * params must be non-null: its type is read here, and drawParams is later read by onFirstShow,
     * refreshFollowButton and the item clicks.
     */
    public void setParams(DPWidgetParamsBuilder params, String channel, String from, Map<String, Object> ext) {
        this.drawParams = params;
        this.channel = channel;
        this.enterFrom = from;
        this.extraParams = ext;
        this.sourceType = params.type;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_author2;
    }

    @Override
    protected void initViews(View view) {
        RelativeLayout titleLayout = (RelativeLayout) findView(R.id.ttdp_author2_title_layout);
        closeButton = (ImageView) findView(R.id.ttdp_author2_title_close);
        menuButton = (ImageView) findView(R.id.ttdp_author2_title_menu);
        hoverView = (DPAuthorHoverView) findView(R.id.ttdp_author2_title_hover);
        coverView = (ImageView) findView(R.id.ttdp_author2_title_cover);
        recyclerView = (RecyclerView) findView(R.id.ttdp_author2_recycler);
        mixOverScrollLayout = (DPOverScrollLayout) findView(R.id.ttpd_author2_draw_mix_layout);
        mixRecyclerView = (RecyclerView) findView(R.id.ttdp_author2_recycler_mix);
        loadingLayout = (DPDmtLoadingLayout) findView(R.id.ttdp_author2_loading);
        errorView = (DPAuthorErrorView) findView(R.id.ttdp_author2_error);
        headerLayout = (LinearLayout) findView(R.id.ttdp_author2_header_layout);
        avatarView = (ImageView) findView(R.id.ttdp_author2_header_avatar);
        nameView = (TextView) findView(R.id.ttdp_author2_header_name);
        descView = (TextView) findView(R.id.ttdp_author2_header_desc);
        descMoreView = (TextView) findView(R.id.ttdp_author2_header_desc_more);
        followButton = (TextView) findView(R.id.ttdp_author2_header_btn_follow);
        worksCountView = (TextView) findView(R.id.ttdp_author2_header_works);
        likeTipView = (DPAuthorTipView) findView(R.id.ttdp_author2_header_tip_like);
        fansTipView = (DPAuthorTipView) findView(R.id.ttdp_author2_header_tip_fans);
        followTipView = (DPAuthorTipView) findView(R.id.ttdp_author2_header_tip_follow);
        scrollerLayout = (DPScrollerLayout) findView(R.id.ttdp_author2_scroller_layout);
        footerStatusView = (TextView) findView(R.id.ttdp_author2_footer_status);
        divider = findView(R.id.ttdp_divider);
        // Expanding the description lifts the line limit to 100 and asks the scroller to relayout
        // for the taller header; the link hides itself, so it works once.
        descMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descMoreView.setVisibility(View.GONE);
                descView.setMaxLines(100);
                scrollerLayout.refreshLayout();
            }
        });
        followButton.setOnClickListener(followClickListener);
        footerStatusView.setVisibility(View.GONE);
        hoverView.setTitleVisible(false);
        hoverView.setWorksTitleVisible(false);
        hoverView.setListener(new DPAuthorHoverView.HoverListener() {
            @Override
            public void onMore(View view) {
                moreClickListener.onClick(view);
            }

            @Override
            public void onClose(View view) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }

            @Override
            public void onFollow(View view) {
                followClickListener.onClick(view);
            }
        });
        // Retry: hides both lists, shows the spinner and asks for the video feed again, whose
        // result arrives in onVideosLoaded.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                mixRecyclerView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                ((AuthorPresenter) presenter).loadFeed();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        menuButton.setOnClickListener(moreClickListener);
        // The avatar is decoded as RGB_565 at 45dp square, with a placeholder and a circle crop.
        ImageRequest avatarRequest =
                ImageLoader.with(getHostActivity())
                        .load(userInfo.getAvatarUrl());
        avatarRequest.config(Bitmap.Config.RGB_565);
        avatarRequest.resize(DimenUtils.dp2px(45.0f), DimenUtils.dp2px(45.0f));
        avatarRequest.placeholder(R.drawable.ttdp_head);
        avatarRequest.circleCrop();
        avatarRequest.into(avatarView);
        // The spinner stays until refreshContent or the empty first-load branch hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        // The adapters are created here, so presenter callbacks that use them must not arrive
        // before initViews.
        initScrollListener();
        initWorksList();
        initMixRecycler();
        // The cover is decoded at half the screen width and half the cover-height dimension, for
        // example 540 wide on a 1080-pixel screen, then center-cropped into the view.
        ImageRequest coverRequest =
                ImageLoader.with(getHostActivity())
                        .load(userInfo.getCoverUrl());
        coverRequest.config(Bitmap.Config.RGB_565);
        coverRequest.placeholder(R.drawable.ttdp_author_header_bg);
        coverRequest.resize((DimenUtils.getScreenWidth(getContext()) / 2),
                (getResources().getDimensionPixelSize(R.dimen.ttdp_author2_cover_height) / 2));
        coverRequest.centerCrop();
        coverRequest.into(coverView);
        // Posted so that getY reads the position after layout.
        coverView.post(new Runnable() {
            @Override
            public void run() {
                coverStartY = coverView.getY();
            }
        });
        nameView.setText(userInfo.getName());
        descView.setText(userInfo.getDescription());
        // Runs after layout, so that getLayout has lines to count.
        descView.post(new Runnable() {
            @Override
            public void run() {
                boolean showMore = false;
                Layout layout = descView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // More than four lines, or exactly four with text ellipsized on the fourth,
                    // shows the link: 5 lines show it, and 4 lines with 0 ellipsized characters
                    // hide it.
                    if (lines > 4
                            || (lines == 4 && layout.getEllipsisCount(lines - 1) > 0)) {
                        showMore = true;
                    }
                }
                descMoreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
            }
        });
        // An empty description removes the view, so no blank line takes header space.
        if (TextUtils.isEmpty(userInfo.getDescription())) {
            descView.setVisibility(View.GONE);
        }
        // Follow state and counts come from userInfo as supplied; the feed response's author's counts follow.
        refreshFollowButton();
        bindTipCounts(userInfo);
    }

    /**
     * Fills the three header tips, each count formatted by CountFormatter with the argument 2; it
     * is called with the supplied user in initViews and again with the feed's author.
     */
    private void bindTipCounts(ListenerInterface user) {
        likeTipView.setTip("获赞",
                CountFormatter
                        .format(user.getLikeCount(), 2));
        fansTipView.setTip("粉丝",
                CountFormatter
                        .format(user.getFansCount(), 2));
        followTipView.setTip("关注",
                CountFormatter
                        .format(user.getFollowCount(), 2));
    }

    @Override
    public void onVideosLoaded(int total, List<?> items) {
        // On the first page an empty result shows the error view in place of the list; on later
        // pages an empty result changes nothing.
        if (firstLoad) {
            if (items == null || items.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else {
                // blocked is recomputed from each non-empty page before refreshContent reads it,
                // so the page's author flag overrides what an earlier block request set.
                checkBlocked(items);
                // A copy is passed, so the adapter does not share the presenter's list.
                refreshContent(new ArrayList<Object>(items));
            }
        } else {
            if (items != null && !items.isEmpty()) {
                checkBlocked(items);
                refreshContent(new ArrayList<Object>(items));
            }
        }
        // The loaded videos' author holds the server's counts; the header shows those.
        ListenerInterface loaded = items == null || items.isEmpty() ? null : ((VideoItem) items.get(0)).getAuthor();
        // Only when the first video's author id equals authorId are its counts shown, replacing
        // those taken from userInfo.
        if (loaded != null && authorId.equals(loaded.getUserId())) {
            bindTipCounts(loaded);
        }
        // The header and list sizes may have changed, so the scroller recomputes its layout after
        // every callback.
        scrollerLayout.refreshLayout();
        firstLoad = false;
    }

    @Override
    public void setTotal(int count) {
        // The null checks let this run before initViews has bound the views.
        if (worksCountView != null) {
            worksCountView.setText(getResources().getString(R.string.ttdp_author_works_count, count));
        }
        if (hoverView != null) {
            hoverView.setWorksCount(count);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // The footer tells whether more videos remain; refreshContent hides it again on the next
        // page.
        footerStatusView.setText(hasMore ? getResources().getString(R.string.ttdp_author_loadmore_yes)
                : getResources().getString(R.string.ttdp_author_loadmore_no));
        footerStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMixItemsLoaded(int total, List items) {
        // Items are appended only when total is 0 and the list is non-empty; any other call leaves
        // the adapter unchanged and hides the strip only if it holds nothing yet.
        if (total == 0 && items != null && !items.isEmpty()) {
            horizontalAdapter.addItems(items);
            mixRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (horizontalAdapter.getItemCount() <= 0) {
                mixRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Result handler for a block (true) or unblock (false) request sent from the confirmation
     * dialog.
     */
    private final class BlockCallback implements ResultCallback<ApiResponse> {

        private final boolean block;

        @Override
        public void onSuccess(ApiResponse result) {
            blocked = block;
            // With null, refreshContent swaps the list to the new state without adding items or
            // preloading images.
            refreshContent(null);
            Context context = getHostActivity();
            if (context != null) {
                ToastUtil.show(context,
                        block ? context.getResources().getString(R.string.ttdp_block_author_success)
                                : context.getResources().getString(R.string.ttdp_unblock_author_success));
            }
            if (blocked) {
                // Posted once the page is no longer visible
                pendingAction = new Runnable() {
                    @Override
                    public void run() {
                        DeleteItemEvent event = new DeleteItemEvent();
                        event.isBlock = block;
                        event.authorId = authorId;
                        event.post();
                    }
                };
                // A followed author who is now blocked is marked unfollowed locally through
                // cancelFollow.
                if (blocked && AdUtils.isFollowed(userInfo)) {
                    cancelFollow();
                }
            } else {
                pendingAction = null;
            }
            // Logged with the author id under a label chosen by the direction of the request.
            String label = block ? "rt_blacklist" : "rt_cancel_blacklist";
            EventBuilder builder =
                    EventBuilder.create(channel, label, enterFrom, null);
            builder.put("author_id", authorId);
            builder.send();
        }

        /**
         * A failure only shows a toast; blocked and pendingAction stay as they were.
         */
        @Override
        public void onError(int code, String msg, @Nullable ApiResponse result) {
            Context context = getHostActivity();
            if (context != null) {
                ToastUtil.show(context,
                        block ? context.getResources().getString(R.string.ttdp_block_author_failed)
                                : context.getResources().getString(R.string.ttdp_unblock_author_failed));
            }
        }

        private BlockCallback(boolean block) {
            this.block = block;
        }
    }

    /**
     * New videos go into mixAdapter whatever the state, so the list is complete again after an
     * unblock; the rest shows the list and controls for the current state.
     */
    private void refreshContent(List<Object> items) {
        if (items != null) {
            mixAdapter.addItems(items);
        }
        if (blocked) {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            footerStatusView.setVisibility(View.GONE);
            // The adapter is swapped only when it differs, so repeated pages do not rebind the
            // whole list.
            if (recyclerView.getAdapter() != worksAdapter) {
                recyclerView.setAdapter(worksAdapter);
            }
            // Each branch creates a new layout manager on every call; createGridLayoutManager
            // explains the span arithmetic.
            recyclerView.setLayoutManager(createGridLayoutManager(3));
            divider.setVisibility(View.GONE);
            mixRecyclerView.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            footerStatusView.setVisibility(View.GONE);
            if (recyclerView.getAdapter() != mixAdapter) {
                recyclerView.setAdapter(mixAdapter);
            }
            recyclerView.setLayoutManager(createGridLayoutManager(1));
            divider.setVisibility(View.VISIBLE);
            mixRecyclerView.setVisibility(View.VISIBLE);
        }
        // preloadImages returns on null, so the BlockCallback path fetches nothing.
        preloadImages(items);
    }

    @Override
    protected void onFirstShow() {
        // Loading starts only on first show: loadMore, which the mix strip's scroll listeners also
        // call, and loadFeed, which the retry and bottom-scroll paths also call. drawParams must
        // be set by then.
        super.onFirstShow();
        ((AuthorPresenter) presenter).onFirstShow();
        ((AuthorPresenter) presenter).loadMore();
        ((AuthorPresenter) presenter).loadFeed();
        AuthorLogger.sendEnterPage(authorInfo,
                sourceType,
                drawParams.source,
                enterFrom,
                channel,
                extraParams);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(followListener);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        exposureTracker.pause();
        // Stay time is reported only while a visible period is being timed: onVisible at 10000 ms
        // and onInvisible at 13500 ms report 3500 ms, then -1 stops a second report.
        if (channel != null && resumeTime > 0) {
            long duration = SystemClock.elapsedRealtime() - resumeTime;
            DrawEventTracker.reportStayTime(channel,
                    "profile",
                    enterFrom,
                    duration,
                    extraParams);
            resumeTime = -1;
        }
        // The deferred event runs but the field is not cleared, so each later onInvisible posts it
        // again until an unblock sets it to null.
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        exposureTracker.resume();
        // Starts the stay timer that onInvisible reports.
        resumeTime = SystemClock.elapsedRealtime();
    }

    /**
     * Any VideoItem whose author is blocked sets blocked and stops the scan; other items are
     * skipped, and a page with no blocked author, or no videos at all, sets it false.
     */
    private void checkBlocked(@NonNull List<?> items) {
        for (Object item : items) {
            if (!(item instanceof VideoItem)) {
                continue;
            }
            VideoItem video = (VideoItem) item;
            if (video.getAuthor() != null
                    && video.getAuthor().isBlocked()) {
                blocked = true;
                return;
            }
        }
        blocked = false;
    }

    /**
     * Reads the host's draw params; when no DPWidgetDrawParams is present, the follow controls are
     * shown.
     */
    private boolean isFollowHidden() {
        DPWidgetDrawParams params = drawParams.drawParams;
        return params != null && params.mIsHideFollow;
    }

    /**
     * The single place that draws follow state, for both the header button and the hover bar, from
     * userInfo through AdUtils.isFollowed.
     */
    private void refreshFollowButton() {
        boolean followed = AdUtils.isFollowed(userInfo);
        followButton.setBackgroundResource(followed ? R.drawable.ttdp_shape_author2_follow_yes
                : R.drawable.ttdp_shape_author2_follow);
        followButton.setText(followed ? "已关注" : "+关注");
        followButton.setTextColor(followed ? getResources().getColor(R.color.ttdp_white_e6)
                : Color.WHITE);
        followButton.setVisibility(isFollowHidden() ? View.GONE : View.VISIBLE);
        hoverView.bindUser(userInfo, isFollowHidden());
    }

    /**
     * The grid always has 3 spans and every item spans column of them, so column 3 puts one item
     * per row (the blocked list) and column 1 puts three per row (the video grid).
     */
    private GridLayoutManager createGridLayoutManager(final int column) {
        GridLayoutManager manager = new GridLayoutManager(getHostActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return column;
            }
        });
        return manager;
    }

    /**
     * Fetches each non-empty video cover through ImageLoader ahead of display, using
     * InnerManager's context rather than the activity.
     */
    private void preloadImages(List<Object> items) {
        if (items == null) {
            return;
        }
        for (Object item : items) {
            if (!(item instanceof VideoItem)) {
                continue;
            }
            VideoItem video = (VideoItem) item;
            if (TextUtils.isEmpty(video.getCoverUrl())) {
                continue;
            }
            ImageRequest request =
                    ImageLoader.with(InnerManager.getContext())
                            .load(video.getCoverUrl());
            request.fetch();
        }
    }

    private void initWorksList() {
        // mixAdapter holds the author's videos for the main list; data that is not a VideoItem
        // resolves to null.
        mixAdapter = new AuthorAdapterBase(new ItemResolver() {
            @Nullable
            @Override
            public Item<?> resolve(@Nullable Object data) {
                if (data instanceof VideoItem) {
                    return new AuthorVideoHolder((VideoItem) data, recyclerView);
                }
                return null;
            }
        });
        mixAdapter.setClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view,
                         Object object,
                         ItemViewHolder ite,
                         int position) {
                // The index comes from the adapter's full list, while the list handed to the
                // player keeps only VideoItem entries.
                int targetIndex = mixAdapter.indexOfItem(object);
                List<VideoItem> items = new ArrayList<>();
                for (Object item : mixAdapter.getItems()) {
                    if (item instanceof VideoItem) {
                        items.add((VideoItem) item);
                    }
                }
                DPDrawPlayActivity.startAuthorVideos(items,
                        authorId,
                        drawParams,
                        targetIndex,
                        authorInfo,
                        extraParams);
            }

            @Override
            public boolean onItemLongClick(View view,
                           Object object,
                           ItemViewHolder ite,
                           int position) {
                return false;
            }
        });
        // worksAdapter is attached only by refreshContent while blocked.
        worksAdapter = new AuthorBlockAdapter();
        recyclerView.addItemDecoration(new GridDividerDecoration(getContext(), 0,
                1));
        // Exposure tracking is attached to the main list, and only onExposure does work, logging
        // each video's exposed and total duration; it is paused and resumed with page visibility
        // and fed offsets by the scroller listener.
        exposureTracker.attach(recyclerView,
                new ExposureHelper.ExposureCallback() {
                    @Override
                    public void onItemInvisible(@Nullable Object target, int position) {
                    }

                    @Override
                    public void onItemVisible(@Nullable Object target, int position) {
                    }

                    @Override
                    public void onExposure(@Nullable VideoItem target, long exposeDuration, long totalDuration) {
                        AuthorLogger.sendClientShow(channel,
                                target,
                                totalDuration,
                                exposeDuration,
                                enterFrom,
                                extraParams);
                    }
                });
    }

    private void initMixRecycler() {
        // Builds the horizontal strip of MixItem entries; a click opens that mix in the draw
        // player with its id, name, total and the host params.
        horizontalAdapter = new ItemAdapter(new ItemResolver() {
            @Nullable
            @Override
            public Item<?> resolve(@Nullable Object data) {
                if (data instanceof MixItem) {
                    return new AuthorMixItemHolder((MixItem) data);
                }
                return null;
            }
        });
        horizontalAdapter.setClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view,
                         Object object,
                         ItemViewHolder ite,
                         int position) {
                if (object instanceof MixItem) {
                    MixItem item = (MixItem) object;
                    DPDrawPlayActivity.startMix(item.getMixId(),
                            item.getMixName(),
                            item.getTotal(),
                            drawParams);
                }
            }

            @Override
            public boolean onItemLongClick(View view,
                           Object object,
                           ItemViewHolder ite,
                           int position) {
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mixRecyclerView.setLayoutManager(manager);
        mixRecyclerView.setAdapter(horizontalAdapter);

        // Two paths ask the presenter for more: the strip's scroll listener and the overscroll
        // listener below.
        mixRecyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                ((AuthorPresenter) presenter).loadMore();
            }
        });
        mixOverScrollLayout.setScrollListener(
                new DPOverScrollLayout.ScrollListener() {
                    @Override
                    public void onOverScroll(int delta, boolean atPageEnd) {
                        // A negative delta of at least 20dp while at the end triggers a load: at 3
                        // pixels per dp the threshold is 60px, so a delta of -70 loads and -40
                        // does not.
                        if (delta < 0
                                && Math.abs(delta) >= DimenUtils.dp2px(20.0f) && atPageEnd) {
                            ((AuthorPresenter) presenter).loadMore();
                        }
                    }
                });
    }

    private void initScrollListener() {
        scrollerLayout.setOnVerticalScrollChangeListener(
                new DPScrollerLayout.OnVerticalScrollChangeListener() {
                    @Override
                    public void onScrollChange(View bindView,
                                 final int scrollY,
                                 int diffY,
                                 int oldScrollY) {
                        // While blocked the whole handler is skipped, so there are no exposure
                        // updates, no feed paging, no hover titles and no cover movement.
                        if (blocked) {
                            return;
                        }
                        exposureTracker.onScrolled(recyclerView, 0,
                                scrollY - diffY);
                        // Reaching the bottom of the outer scroller pages the video feed.
                        if (scrollerLayout.isScrollToBottom()) {
                            ((AuthorPresenter) presenter).loadFeed();
                        }
                        // The hover title appears after 100dp of scroll.
                        hoverView.setTitleVisible(scrollY > DimenUtils
                                .dp2px(100.0f));
                        // The works title appears once the header has scrolled under the hover
                        // bar: with a header bottom of 900, a title height of 150 and a
                        // works-count height of 60, it shows past scrollY 690.
                        int offset = headerLayout.getBottom()
                                - hoverView.getTitleHeight() - worksCountView.getHeight();
                        hoverView.setWorksTitleVisible(scrollY > offset);
                        // The cover moves up at half the scroll speed: scrollY 200 puts it 100px
                        // above its start.
                        coverView.setY(coverStartY - (scrollY / 2f));
                    }
                });
    }

    /**
     * Local unfollow after a block: it updates userInfo, the FollowManager cache and
     * FollowStateCache and then redraws, with no FollowManager unfollow call made here.
     */
    private void cancelFollow() {
        if (userInfo == null) {
            return;
        }
        userInfo.setFollowed(false);
        FollowManager.getInstance().cacheUser(userInfo);
        FollowStateCache.getInstance().markUnfollowed(userInfo.getUserId());
        refreshFollowButton();
    }
}
