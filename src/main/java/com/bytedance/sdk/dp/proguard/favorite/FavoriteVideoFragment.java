/*
 * Shows the profile's liked videos in a three-column grid, fed by DPHomePageViewModel pages and
 * kept in step with bus events. initView builds the RecyclerView, adapter, span rules, scroll
 * paging and exposure tracking. initData then observes the list and clear results and starts the
 * first load. Each loaded page is split: hidden items move to hiddenItems, the rest go to the
 * adapter, and the last grid row offers to delete the hidden ones. The bus listener is registered
 * in onViewCreated and unregistered in onDestroyView, and it adds, removes or updates grid items
 * on like, follow-update and delete events.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.base.BaseFragment;
import com.bytedance.sdk.dp.host.core.base.BaseViewModel;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.proguard.decoration.GridDividerDecoration;
import com.bytedance.sdk.dp.proguard.event.ClearSuccessEvent;
import com.bytedance.sdk.dp.proguard.event.DeleteItemEvent;
import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.event.LikeChangeEvent;
import com.bytedance.sdk.dp.proguard.event.LikeReporter;
import com.bytedance.sdk.dp.proguard.favorite2.FavoriteVideoAdapter;
import com.bytedance.sdk.dp.utils.DimenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdUtils;
import unnamed.BusEvent;
import unnamed.DeleteResult;
import unnamed.EventBus;
import unnamed.ExposureHelper;
import unnamed.ImageScrollHelper;
import unnamed.LikeCache;
import unnamed.ListenerInterface;
import unnamed.BusEventListener;
import unnamed.ToastUtil;
import unnamed.VideoItem;

/**
 * 个人-视频喜欢
 */
public class FavoriteVideoFragment extends BaseFragment<DPHomePageViewModel, DPWidgetUserProfileParam> {

    private RecyclerView recyclerView;
    private DPDmtLoadingLayout loadingLayout;
    private FrameLayout networkErrorLayout;

    /**
     * The no-argument constructor leaves these defaults; they decide footer display, root sizing
     * and the back-to-draw behaviour.
     */
    private boolean fullScreen = false;
    private String source = null;
    /**
     * Items flagged hidden, taken out of loaded pages before display. Its size feeds the
     * invalid-video hint, and it is the list passed to deleteItems. It is cleared at initData and
     * on a successful clear.
     */
    private final List<VideoItem> hiddenItems = new ArrayList<>();

    /**
     * Set from each list result's Boolean extra and otherwise kept as is. It gates scroll paging
     * and picks the load-more row's text.
     */
    private boolean canLoadMore;
    /**
     * Only set by markNeedRefresh and never reset here; while it is true, onViewCreated skips the
     * enter-page log.
     */
    private boolean needRefresh = false;

    /**
     * Started on first show and stopped on hide; each exposure it reports is logged as a client
     * show.
     */
    private final ExposureHelper exposureHelper = new ExposureHelper();

    /**
     * Handles three bus event types against the adapter's current list, for as long as the view
     * exists.
     */
    private final BusEventListener likeListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof LikeChangeEvent) {
                LikeChangeEvent changeEvent = (LikeChangeEvent) event;
                if (adapter == null) {
                    return;
                }
                List<VideoItem> data = adapter.getItems();
                // Linear search for the first item whose id matches; -1 means the item is not in
                // the grid.
                int updatePosition = -1;
                for (int i = 0, size = data.size(); i < size; i++) {
                    VideoItem item = data.get(i);
                    if (item.getId() == changeEvent.getItemId()) {
                        updatePosition = i;
                        break;
                    }
                }
                // When the item is absent, only a liked event that carries an item adds it, so an
                // unlike for an absent item is ignored. When it is present, only an unlike removes
                // it, so a repeated like adds no duplicate.
                if (updatePosition == -1) {
                    VideoItem item = changeEvent.getItem();
                    if (item != null && changeEvent.isLiked()) {
                        adapter.addItem(item);
                        LikeReporter reporter = LikeReporter.getInstance();
                        reporter.setAction(LikeReporter.Action.LIKE);
                        reporter.report();
                    }
                } else {
                    if (!changeEvent.isLiked()) {
                        adapter.removeItem(updatePosition);
                        LikeReporter reporter = LikeReporter.getInstance();
                        reporter.setAction(LikeReporter.Action.UN_LIKE);
                        reporter.report();
                    }
                }
            } else if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent updateEvent = (ItemUpdateEvent) event;
                if (adapter == null || TextUtils.isEmpty(updateEvent.getItemId())) {
                    return;
                }
                List<VideoItem> data = adapter.getItems();
                // Walks backward because matching items can be removed mid-loop; walking forward
                // would skip the item that shifts into the removed slot. Matching is on the
                // author's id, so every video by that author gets the update applied.
                for (int i = data.size() - 1; i >= 0; i--) {
                    VideoItem item = data.get(i);
                    if (item == null || item.getAuthor() == null) {
                        continue;
                    }
                    if (TextUtils.equals(updateEvent.getItemId(), item.getAuthor().getId())) {
                        AdUtils.applyFollowEvent(item, updateEvent);
                        if (updateEvent.shouldRemove()) adapter.removeItem(i);
                    }
                }
            } else if (event instanceof DeleteItemEvent) {
                DeleteItemEvent deleteEvent = (DeleteItemEvent) event;
                // Only successful deletions with a non-empty id are applied, and the id is
                // compared with each item's author id.
                if (deleteEvent.success && !TextUtils.isEmpty(deleteEvent.id)) {
                    List<VideoItem> items = adapter.getItems();
                    if (!items.isEmpty()) {
                        ArrayList<Integer> toRemoves = new ArrayList<>();
                        int beforeDev = items.size();
                        for (int i = 0; i < beforeDev; i++) {
                            VideoItem item = items.get(i);
                            ListenerInterface itm = item.getAuthor();
                            if (itm != null && TextUtils.equals(itm.getId(), deleteEvent.id)) {
                                toRemoves.add(i);
                            }
                        }

                        // Removes indices from last to first so earlier indices stay valid. With
                        // matches at 1 and 4, removing 4 and then 1 hits both; removing 1 first
                        // would shift the second match to 3.
                        if (!toRemoves.isEmpty()) {
                            for (int j = toRemoves.size() - 1; j >= 0; j--) {
                                Integer index = toRemoves.get(j);
                                adapter.removeItem(index);
                            }
                        }
                    }
                }
            }
        }
    };
    private FavoriteVideoAdapter adapter;

    public FavoriteVideoFragment() {
    }

    /**
     * Used within the package to open the list full screen and to record where it was opened from.
     */
    FavoriteVideoFragment(boolean fullScreen, String source) {
        this.fullScreen = fullScreen;
        this.source = source;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_basic_recycler_view;
    }

    void markNeedRefresh() {
        this.needRefresh = true;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) findViewById(R.id.ttdp_favorite_video_recycler_view);
        recyclerView.addItemDecoration(new GridDividerDecoration(getContext(), 0, 1));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image loading is paused while scrolling and resumed on idle, and paging is
                // checked only when the list comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageScrollHelper.resume(context);
                    GridLayoutManager llm = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (llm == null || adapter == null) {
                        return;
                    }
                    int lastVisibleItem = llm.findLastVisibleItemPosition();
                    // Requests the next page with loadData(false) only when the last adapter
                    // position is visible and the latest result allowed more. For example, with 20
                    // rows a last visible position of 19 triggers it.
                    if (lastVisibleItem == adapter.getItemCount() - 1 && canLoadMore) {
                        viewModel.loadData(false);
                    }
                } else {
                    ImageScrollHelper.pause(context);
                }
            }
        });
        loadingLayout = (DPDmtLoadingLayout) findViewById(R.id.ttdp_loading_layout);
        networkErrorLayout = (FrameLayout) findViewById(R.id.ttdp_network_error_hint);

        // An anonymous subclass, so the load-more and extra rows can read this fragment's paging
        // state, hidden items and source.
        adapter = new FavoriteVideoAdapter(viewModel, mWidgetParam, extraParams) {
            @Override
            public void bindLoadMore(LoadMoreHolder holder) {
                // The load-more row has four states. If more pages exist, it shows a load-more
                // hint. If nothing is hidden and the list is full screen from the draw page, it
                // shows a link hint with progress visible. If nothing is hidden otherwise, it
                // shows a plain no-more hint. If items are hidden, it shows their count with a
                // link that opens a delete confirmation.
                if (canLoadMore) {
                    holder.hintView.setText(R.string.ttdp_author_loadmore_yes);
                    holder.progressView.setVisibility(View.GONE);
                } else {
                    if (hiddenItems.isEmpty()) {
                        if (fullScreen && TextUtils.equals(source, "fromDrawFragment")) {
                            TextLinkHelper.setNoMoreVideoHint(holder.hintView, new TextLinkHelper.OnLinkClickListener() {
                                @Override
                                public void onClick2(View view) {
                                    if (TextUtils.equals(source, "fromDrawFragment")) {
                                        backToDraw();
                                    } else {
                                        DPDrawPlayActivity.launch(null, null, null,
                                                mWidgetParam.mScene,
                                                mWidgetParam.mIDPDrawListener, null,
                                                mWidgetParam.mDisableLuckView);
                                    }
                                }
                            });
                            holder.progressView.setVisibility(View.VISIBLE);
                        } else {
                            holder.hintView.setText(R.string.ttdp_no_more_video_hint1);
                            holder.progressView.setVisibility(View.GONE);
                        }
                    } else {
                        TextLinkHelper.setInvalidVideoHint(holder.hintView, hiddenItems.size(), new TextLinkHelper.OnLinkClickListener() {
                            @Override
                            public void onClick2(View view2) {
                                InvalidFavoriteDialog.show(getHostActivity(), new InvalidFavoriteDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(View view) {
                                        // hiddenItems can be cleared between opening the dialog
                                        // and confirming, by initData or a successful clear, so an
                                        // empty list sends no delete.
                                        if (hiddenItems.isEmpty()) {
                                            return;
                                        }
                                        // The outcome arrives through clearLiveData, handled in
                                        // initData.
                                        viewModel.deleteItems(hiddenItems);
                                    }
                                });
                            }
                        });
                        holder.progressView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void bindExtra(ExtraHolder holder) {
                super.bindExtra(holder);
                // The extra row's action view is shown only when the list was opened from the draw
                // page.
                holder.actionView.setVisibility(TextUtils.equals(source, "fromDrawFragment")
                        ? View.VISIBLE : View.GONE);
            }
        };
        // From the draw page the footer goes back to it. Otherwise it launches the draw-play
        // activity with the widget's scene, draw listener and luck-view setting.
        adapter.setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(source, "fromDrawFragment")) {
                    backToDraw();
                } else {
                    DPDrawPlayActivity.launch(null, null, null, mWidgetParam.mScene,
                            mWidgetParam.mIDPDrawListener, null, mWidgetParam.mDisableLuckView);
                }
            }
        });
        // A footer exists only in full-screen mode, and that in turn changes the span lookup, the
        // error handling and the clear-result refresh.
        if (fullScreen) {
            adapter.showFooter();
        }
        GridLayoutManager llm = new GridLayoutManager(rootView.getContext(), 3);
        // Uses three columns; position 0 takes the full row when a footer exists, and the last
        // position always does. With a footer and 8 rows, positions 0 and 7 span 3, and positions
        // 1 to 6 fill two rows of three.
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.hasFooter() && position == 0) {
                    return 3;
                }
                if (position == adapter.getItemCount() - 1) {
                    return 3;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        exposureHelper.attach(recyclerView, new ExposureHelper.ExposureCallback() {
            @Override
            public void onItemVisible(@Nullable Object data, int index) {
            }

            @Override
            public void onExposure(@Nullable VideoItem item, long duration, long totalDuration) {
                // Only exposure durations are logged; the visible and invisible callbacks do
                // nothing.
                ProfileEventLogger.logClientShow(mWidgetParam, item, duration, totalDuration, extraParams);
            }

            @Override
            public void onItemInvisible(@Nullable Object data, int index) {
            }
        });

        setupRetryLayout();
    }

    @Override
    protected void initData() {
        // Each data setup starts with no hidden items, so counts from an earlier load do not carry
        // over.
        hiddenItems.clear();

        viewModel.clearLiveData.observe(getLifecycleOwner(), new Observer<BaseViewModel.Result<DeleteResult>>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.Result<DeleteResult> result) {
                handleClearResult(result);
            }

            private void handleClearResult(@Nullable BaseViewModel.Result<DeleteResult> result) {
                if (result == null) {
                    return;
                }

                // On success the hidden list is emptied and a toast is shown. Without a footer,
                // the last row is rebound so its hint no longer shows the hidden count.
                // ClearSuccessEvent is then posted for other listeners; on any other state only a
                // failure toast is shown.
                if (result.getState() == BaseViewModel.State.SUCCESS) {
                    hiddenItems.clear();
                    ToastUtil.show(getHostActivity(), "清理成功");
                    if (adapter != null && !adapter.hasFooter()) {
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }
                    new ClearSuccessEvent().post();
                } else {
                    ToastUtil.show(getHostActivity(), "清理失败");
                }
            }
        });
        viewModel.favoriteLiveData.observe(getLifecycleOwner(), new Observer<BaseViewModel.Result<List<VideoItem>>>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.Result<List<VideoItem>> result) {
                handleListResult(result);
            }

            private void handleListResult(@Nullable BaseViewModel.Result<List<VideoItem>> result) {
                if (result == null) {
                    return;
                }
                // A failed load swaps the grid for the retry layout only when a footer exists;
                // otherwise the result continues down the normal path.
                if (result.getState() == BaseViewModel.State.FAILED && adapter != null && adapter.hasFooter()) {
                    recyclerView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // A result that reaches this point restores the grid and hides the error layout,
                // for example after a successful retry.
                if (recyclerView.getVisibility() != View.VISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (networkErrorLayout.getVisibility() != View.GONE) {
                    networkErrorLayout.setVisibility(View.GONE);
                }

                List<VideoItem> items = result.getData();
                // Must run before addItems: it removes hidden items from the page in place, so
                // only the others reach the adapter.
                collectHiddenItems(items);
                Object extra = result.getExtra();
                // A missing or non-Boolean extra leaves canLoadMore unchanged.
                if (extra instanceof Boolean) {
                    canLoadMore = (boolean) extra;
                }

                adapter.addItems(items);
                reportItemsShown(items);
            }
        });
        // true is used here and by the retry link; scroll paging uses false.
        viewModel.loadData(true);
        updateLayoutSize();
    }

    /**
     * Uses the iterator's remove to delete while iterating, which avoids the
     * ConcurrentModificationException a direct list remove would raise. This requires the page
     * list to be mutable.
     */
    private void collectHiddenItems(List<VideoItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        for (Iterator<VideoItem> iterator = items.iterator(); iterator.hasNext(); ) {
            VideoItem item = iterator.next();
            if (item.isHidden()) {
                hiddenItems.add(item);
                iterator.remove();
            }
        }
    }

    /**
     * Records the id of each item still in the page, after hidden ones are taken out, as liked in
     * LikeCache.
     */
    private void reportItemsShown(List<VideoItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        for (VideoItem item : items) {
            LikeCache.getInstance().likeItem(item.getId());
        }
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Exposure tracking begins only when the fragment is first shown, paired with the stop in
        // onHide.
        exposureHelper.start();
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the loading layout's space, unlike GONE.
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the error hint clickable from character index 5 to its end, and a tap reloads the
     * first page. The span is drawn white without an underline. LinkMovementMethod is what lets
     * the TextView pass clicks to the span.
     */
    private void setupRetryLayout() {
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.ttdp_network_error_hint));
        int length = spannableString.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                viewModel.loadData(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.ttdp_white_color));
            }
        }, 5, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Expects the hint TextView to be the error layout's first child.
        TextView hintView = (TextView) networkErrorLayout.getChildAt(0);
        hintView.setText(spannableString);
        hintView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sizes the root only when it is embedded rather than full screen and both widget dimensions
     * are positive. Both values go through DimenUtils.dpToPx, and new LayoutParams are created
     * when the root has none.
     */
    private void updateLayoutSize() {
        int width = mWidgetParam.mWidth;
        int height = mWidgetParam.mHeight;
        if (!fullScreen && width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(DimenUtils.dpToPx(width), DimenUtils.dpToPx(height));
            } else {
                layoutParams.width = DimenUtils.dpToPx(width);
                layoutParams.height = DimenUtils.dpToPx(height);
            }
            rootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        exposureHelper.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onViewCreated, so the shared bus stops calling into this view's
        // adapter once the view is gone.
        EventBus.getInstance().unregister(likeListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Registered before super runs. The enter-page log is skipped once markNeedRefresh has
        // been called, and its flag records whether the source is the draw page.
        EventBus.getInstance().register(likeListener);
        super.onViewCreated(view, savedInstanceState);
        if (!needRefresh) {
            ProfileEventLogger.logEnterPage(mWidgetParam, TextUtils.equals(source, "fromDrawFragment"), "my_like", extraParams);
        }
    }
}
