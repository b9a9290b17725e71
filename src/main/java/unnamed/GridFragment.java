/*
 * Shows a two-column video feed in a fragment and forwards refresh and load-more requests to a
 * GridPresenter, which sends results back through showItems to fill the GridAdapter and switch the
 * error and progress views. applyScene and loadAd turn the grid params into a channel and an ad
 * slot config, and push both into the presenter and adapter so all three share the same values.
 * The lifecycle hooks register and release the network listener and event-bus listeners, pause and
 * resume exposure tracking, and time how long the page stays shown. setParams must be called
 * before the view is created, because onViewCreated and initViews read gridParams without a null
 * check.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.HostSettings;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.NetworkChangeListener;
import com.bytedance.sdk.dp.host.act.NetworkManager;
import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.host.core.view.refresh.DPDmtRefreshView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.host.core.view.rv.RecyclerScrollListener;
import com.bytedance.sdk.dp.proguard.adapter.BaseDelegateAdapter;
import com.bytedance.sdk.dp.proguard.adapter2.ItemHolder;
import com.bytedance.sdk.dp.proguard.event.ItemReplaceEvent;
import com.bytedance.sdk.dp.proguard.event.LikeChangeEvent;
import com.bytedance.sdk.dp.proguard.event.SceneChangeEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.decoration.GridDividerDecoration;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.MessageHandler;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridFragment extends BaseFragment2 implements GridPageControl, MessageHandler.MessageCallback {
    private static final String TAG = "DPGridFragment";

    /**
     * What-code of the delayed network-error toast. networkListener posts it, and both a restored
     * network and onDetach remove it.
     */
    private static final int HANDLER_TOAST = 100;
    private DPWidgetGridParams gridParams;

    private GridAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private DPErrorView errorView;
    private DPRefreshLayout refreshLayout;
    /**
     * Bound to the main looper with this fragment as its callback, so handleMessage always runs on
     * the UI thread.
     */
    private MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    private FeedReporter reporter;

    private String channel;
    /**
     * Item and holder of the last clicked card, kept so a LikeChangeEvent for that item can
     * rewrite the like text of the card in place.
     */
    private VideoItem selVideoItem;
    private ItemHolder selVideoHolder;
    private AdSlotConfig adModel;
    /**
     * Elapsed-realtime timestamp set in onShow. The value -1 means no stay is being timed, and
     * onPause reports only while it is positive.
     */
    private long startTime = -1;
    private final ExposureHelper exposureHelper = new ExposureHelper();

    @Override
    protected BasePresenter onCreatePresenter() {
        // Binds whatever gridParams, channel and adModel hold at this moment. applyScene and
        // onVisible bind them again later, so values that change afterwards still reach the
        // presenter.
        return createPresenter();
    }

    protected GridPresenter createPresenter() {
        GridPresenter presenter = new GridPresenter();
        presenter.bindParams(gridParams, channel);
        presenter.setAdModel(adModel);
        return presenter;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_grid;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // applyScene has to run before loadAd, because loadAd copies the resolved channel into the
        // new ad slot config.
        applyScene();
        loadAd();
        // Card style 2 reports under the double-feed scene name and every other style under
        // nine_block. The reporter is built only while null, so one instance is reused if the view
        // is created again.
        String scene = gridParams.mCardStyle == 2
                ? "video_double_feed" : "nine_block";
        if (reporter == null){
            reporter = new FeedReporter(activity, channel, scene, null);
        }

    }

    private void applyScene() {
        // Missing params give an empty scene. Whatever SceneConverter returns for it still goes
        // through the empty-channel fallback below.
        String scene = gridParams == null ? "" : gridParams.mScene;
        channel = SceneConverter.toChannel(scene);

        // Any scene that converts to a null or empty channel falls back to the fixed default
        // channel string.
        if (TextUtils.isEmpty(channel)) {
            channel = "hotsoon_video";
        }
        // Copies the resolved channel into the existing ad config, presenter and adapter, so a
        // SceneChangeEvent updates all of them. Each object is skipped while it has not been
        // created yet.
        if (adModel != null) {
            adModel.setChannel(channel);

        }
        if (presenter != null) {
            ((GridPresenter) presenter).bindParams(gridParams, channel);
            ((GridPresenter) presenter).setAdModel(adModel);
        }
        if (adapter != null) {
            adapter.updateParams(gridParams, channel, adModel);
        }
    }

    private void loadAd() {
        // Missing params give an empty code id and a params hash of 0, so the ad entry is then
        // keyed by 0.
        String adId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        int hashCode = gridParams == null ? 0 : gridParams.hashCode();
        // The width is half the screen converted to dp. For example, a 1080 px wide screen at
        // density 3 gives 540 px, which is 180 dp.
        int width = DimenUtils.pxToDp(DimenUtils.getScreenWidth(InnerManager.getContext()) / 2.0F);
        int height = 0;
        // Only double-feed cards get a height. Continuing the example, 180 minus 22 gives a width
        // of 158 and a height of 158 times 1.6149733, which truncates to 255. Other styles keep a
        // height of 0.
        if (gridParams != null && gridParams.mCardStyle == 2) {
            width = width - 22;
            // card height is a fixed multiple of the card width
            height = (int) (width * 1.6149733F);
        }
        String scene = gridParams == null ? "" : gridParams.mScene;

        // A new config replaces the field each time, so the presenter and adapter keep the
        // previous one until applyScene or onVisible pushes this one to them.
        AdSlotConfig adModel = AdSlotConfig.create(scene);
        adModel.setCodeId(adId);
        adModel.setAdListener(null);
        // The params hash keys this ad entry, and destroy later removes it with the same hashCode.
        adModel.setParamsHash(hashCode);
        adModel.setChannel(channel);
        adModel.setWidth(width);
        adModel.setHeight(height);
        this.adModel = adModel;
        AdManager.getInstance().loadAd(2, this.adModel, gridParams != null ? gridParams.mAdListener : null);

        // Luck flags are written into the config before the preload, so the preload uses the
        // current luck state.
        updateLuckConfig();
        AdManager.getInstance().preloadAd(this.adModel, 0);
    }

    @Override
    protected void initViews(View root) {
        // The luck view is added unless the params disable it.
        if (!gridParams.mDisableLuckView) {
            addLuckView(LuckInfo.createLuckView(getContext(), DPLuck.SCENE_GRID));
        }
        
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_grid_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(gridParams.mEnableRefresh);
        if (gridParams.mEnableRefresh) {
            refreshLayout.setRefreshHeight(DimenUtils.dpToPx(50));
            refreshLayout.setPullToRefreshHeight(DimenUtils.dpToPx(55));
            refreshLayout.setRefreshOffset(DimenUtils.dpToPx(22));
            refreshLayout.setRefreshView(new DPDmtRefreshView(getContext()));
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Without a network the refresh stops early. Both the refreshing and loading
                    // flags are cleared so the header goes back, and no request or refresh report
                    // is sent.
                    if (!NetworkUtils.isActive(InnerManager.getContext())) {
                        ToastUtil.show(getHostActivity(), getResources().getString(R.string.ttdp_str_refresh_error_retry));
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setLoading(false);
                        return;
                    }
                    ((GridPresenter) presenter).refresh(false);
                    GridLogger.getInstance().reportCategoryRefresh(gridParams, channel);
                }
            });
        }
        // The load listener is set even when pull-to-refresh is disabled, so loading more through
        // the refresh layout still works in that mode.
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                ((GridPresenter) presenter).loadMore(false);
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Double-feed cards get 10 dp side margins, and the plain grid runs edge to edge.
        if (gridParams.mCardStyle == 2) {
            layoutParams.leftMargin = DimenUtils.dpToPx(10);
            layoutParams.rightMargin = DimenUtils.dpToPx(10);
        } else {
            layoutParams.leftMargin = DimenUtils.dpToPx(0);
            layoutParams.rightMargin = DimenUtils.dpToPx(0);
        }

        refreshLayout.setLayoutParams(layoutParams);

        progressBar = (ProgressBar) findView(R.id.ttdp_grid_progress);

        errorView = (DPErrorView) findView(R.id.ttdp_grid_error_view);
        // Retry hides the error view and refreshes only when the network is active. Otherwise it
        // just shows a no-network toast and leaves the error view on screen.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isActive(InnerManager.getContext())) {
                    errorView.setErrorShown(false);
                    ((GridPresenter) presenter).refresh(false);
                } else {
                    ToastUtil.show(getHostActivity(), getResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
        recyclerView = (RecyclerView) findView(R.id.ttdp_grid_recycler_view);
        // The adapter captures the current adModel and channel. Later scene changes reach it
        // through updateParams in applyScene.
        adapter = new GridAdapter(getContext(), dislikeListener, gridParams, recyclerView, adModel, channel);
        recyclerView.setAdapter(adapter);

        // Style 2 uses a staggered two-span layout with gap handling off and a move duration of 0,
        // so items do not animate across columns. Other styles use a fixed two-span grid with
        // divider decoration.
        if (gridParams.mCardStyle == 2) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            RecyclerView.ItemAnimator changeItem = recyclerView.getItemAnimator();
            if (changeItem != null){
                changeItem.setMoveDuration(0);
            }
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.addItemDecoration(new GridDividerDecoration(getContext()));
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            protected void onReachBottom() {
                super.onReachBottom();
                ((GridPresenter) presenter).loadMore(true);
            }

            @Override
            protected void onScrolled() {
                super.onScrolled();
                if (reporter != null){
                    reporter.reportScroll(gridParams.mScene);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Because gap handling is disabled, span assignments are recomputed on every
                // scroll state change so the columns stay in order.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
            }

            @Override
            protected int getThreshold() {
                return 4;
            }
        });
        adapter.setEventListener(new BaseDelegateAdapter.ItemEventListener() {
            @Override
            public void onItemClicked(View v, Object item, ItemHolder holder, int position) {
                // Clicks on anything other than a VideoItem are ignored, so no activity starts and
                // no listener is called.
                if (!(item instanceof VideoItem)) {
                    return;
                }
                VideoItem video = (VideoItem) item;
                LG.d(TAG, "click grid item, start author detail page");
                // Both launch paths pass the same draw ad ids, scene, listeners, top padding and
                // luck flag. Only the entry method differs by card style.
                if (gridParams.mCardStyle == 2) {
                    DPDrawPlayActivity.startDoubleFeed(video, gridParams.mDrawAdCodeId, gridParams.mDrawNativeAdCodeId,
                            gridParams.mScene, gridParams.mListener, gridParams.mAdListener, gridParams.mReportTopPadding,
                            gridParams.mDisableLuckView);
                } else {
                    DPDrawPlayActivity.startGrid(video, gridParams.mDrawAdCodeId, gridParams.mDrawNativeAdCodeId,
                            gridParams.mScene, gridParams.mListener, gridParams.mAdListener, gridParams.mReportTopPadding,
                            gridParams.mDisableLuckView);
                }
                // Stores the selection and subscribes itemEventListener before the host listeners
                // are told about the click.
                rememberSelection(video, holder);
                Map<String, Object> data = new HashMap<>();
                data.put("group_id", video.getId());
                if (gridParams != null && gridParams.mListener != null) {
                    gridParams.mListener.onDPGridItemClick(data);
                }
                // The global luck listener gets the same group_id map, unless the params disable
                // the luck view.
                if (LuckInfo.sGridListener != null && (gridParams == null || !gridParams.mDisableLuckView)) {
                    LuckInfo.sGridListener.onDPGridItemClick(data);
                }
            }

            @Override
            public boolean onItemLongClicked(View v, Object item, ItemHolder holder, int position) {
                return false;
            }
        });
        // Keeps the progress bar in step with adapter change notifications. onDetach removes this
        // observer again.
        adapter.registerAdapterDataObserver(progressVisibilityObserver);
        exposureHelper.setInterval(1000);
        // Each exposure goes to GridLogger with the item's entry time, its elapsed time, the
        // current channel and the scene. The visibility callbacks are left empty.
        exposureHelper.attach(recyclerView, new ExposureHelper.ExposureCallback() {
            @Override
            public void onExposure(@Nullable VideoItem item, long in, long elapsed) {
                GridLogger.getInstance().reportClientShow(channel, item, in, elapsed, gridParams == null ? "" : gridParams.mScene);
            }

            @Override
            public void onItemVisible(@Nullable Object item, int position) {

            }

            @Override
            public void onItemInvisible(@Nullable Object item, int position) {

            }
        });

    }

    /**
     * Saves the clicked item and holder, then subscribes itemEventListener to the event bus.
     * onDetach unsubscribes it.
     */
    private void rememberSelection(VideoItem video, ItemHolder holder) {
        selVideoItem = video;
        selVideoHolder = holder;
        EventBus.getInstance().register(itemEventListener);
    }

    public void setParams(@NonNull DPWidgetGridParams params) {
        // Must be called before the view is created. It is stored as given and read directly by
        // onViewCreated and initViews.
        this.gridParams = params;
    }

    private void preloadCovers(List<Object> data) {
        // Runs for every result passed to showItems, including empty ones. A null list, items that
        // are not VideoItem and empty cover URLs are skipped.
        if (data == null) {
            return;
        }
        for (Object object : data) {
            if (object instanceof VideoItem) {
                VideoItem item = (VideoItem) object;
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    ImageLoader.getInstance(InnerManager.getContext()).load(item.getCoverUrl()).preload();
                }
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // From here on a SceneChangeEvent calls applyScene again. onDetach unsubscribes this
        // listener.
        EventBus.getInstance().register(refreshListener);
        if (presenter != null) {
            ((GridPresenter) presenter).bindParams(gridParams, channel);
            ((GridPresenter) presenter).setAdModel(adModel);
        }
        // Passing the same type as both last and now only syncs the error view and toast state.
        // The refresh branch needs last to differ from now, so the explicit refresh below does the
        // loading.
        int type = NetworkUtils.getNetworkType(getContext());
        networkListener.onNetworkChanged(type, type);
        ((GridPresenter) presenter).refresh(false);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Exposure timing resumes here and pauses in onPause.
        exposureHelper.resume();
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }
        // Registered on each show. onPause and onDetach unregister it.
        NetworkManager.register(networkListener);
        if (reporter != null){
            reporter.reportEnter(gridParams.mScene);
        }
        if (NetworkUtils.isActive(getContext())) {
            // A refresh is started only when the network is active and the adapter is still empty.
            // A populated list keeps its items.
            if (adapter != null && adapter.getItemCount() <= 0 && presenter != null) {
                ((GridPresenter) presenter).refresh(false);
            }
        }
        if (channel != null && gridParams != null) {
            DrawEventTracker.reportClick(channel,null, gridParams.mScene,
                    "click_category", "", "others", null);
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }
        if (gridParams != null){
            // Starts timing the stay. onPause reads this value and resets it to -1.
            startTime = SystemClock.elapsedRealtime();
        }
        updateLuckConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops exposure timing and network callbacks while the page is hidden.
        exposureHelper.pause();
        NetworkManager.unregister(networkListener);
        if (reporter != null){
            reporter.release();
        }
        // Reports one stay period per show. Card style 1 reports as grid and every other style as
        // double feed. For example, shown at 10000 ms and paused at 25000 ms gives a stay of
        // 15000.
        if (gridParams != null && channel != null && startTime > 0){
            long stat = SystemClock.elapsedRealtime() - startTime;
            String subTab = gridParams.mCardStyle == 1 ? "grid" : "video_double_feed";
            DrawEventTracker.reportPageStay(channel, subTab, gridParams.mScene, stat, null);
            startTime = -1;
        }
        // The grid-visible flag is cleared first, so updateLuckConfig writes the hidden state into
        // the ad config.
        HostSettings.getInstance().setGridVisible(false);
        updateLuckConfig();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(refreshListener);
        NetworkManager.unregister(networkListener);
        // Drops any pending network-error toast so it cannot fire after the fragment is detached.
        handler.removeMessages(HANDLER_TOAST);
        EventBus.getInstance().unregister(itemEventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(progressVisibilityObserver);
        }
        if (reporter != null){
            reporter.release();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (gridParams != null){
            // Removes the ad entry stored under the params hash, the same key loadAd set with
            // setParamsHash.
            AdManager.getInstance().remove(gridParams.hashCode());
        }
    }

    @Override
    public void showItems(int code, boolean isRefresh, boolean isPreload, List data) {
        // Result codes -4 and -1 show a network-error toast, except for preload results.
        if ((code == -4 || code == -1) && !isPreload) {
            ToastUtil.show(getHostActivity(), getResources().getString(R.string.ttdp_str_network_error_retry));
        }
        if (isRefresh && gridParams != null && gridParams.mListener != null) {
            // Exceptions from the host listener are caught and logged, so a failing callback does
            // not stop the list update below.
            try {
                gridParams.mListener.onDPRefreshFinish();
                LG.d(TAG, "onDPRefreshFinish");
            } catch (Throwable e) {
                LG.e(TAG, "error occurred: IDPGridListener.onDPRefreshFinish()", e);
            }
        }
        // Both indicators are cleared for every result, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // A null or empty result leaves the current items in place, even on refresh. A non-empty
        // refresh replaces the whole list and scrolls back to the top.
        if (data != null && !data.isEmpty()) {
            if (isRefresh) {
                adapter.clearItems();
            }
            adapter.addItems(data);
            if (isRefresh) {
                recyclerView.scrollToPosition(0);
            }
        }
        if (adapter != null) {
            // Whenever the adapter ends up empty, the error view is shown and the progress bar
            // hidden, so only one of the two appears.
            boolean error = adapter.getItemCount() <= 0;
            errorView.setErrorShown(error);
            if (error) {
                progressBar.setVisibility(View.GONE);
            }
        }
        preloadCovers(data);
    }

    @Override
    public void refresh() {
        // Refresh requests are ignored while the host activity is missing or finishing.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        ((GridPresenter) presenter).refresh(false);
    }

    @Override
    public void backRefresh() {
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        // Unlike refresh, this shows a tip first and passes true to the presenter.
        if (presenter != null) {
            ToastUtil.show(getHostActivity(), getResources().getString(R.string.ttdp_back_tip));
            ((GridPresenter) presenter).refresh(true);
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null){
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void updateLuckConfig() {
        if (adModel != null && gridParams != null){
            // Luck is enabled only when the params allow the luck view and a global luck callback
            // is set. The host grid-visible flag is passed along with it.
            adModel.setLuckEnabled(!gridParams.mDisableLuckView && LuckInfo.sCallback != null, HostSettings.getInstance().isGridVisible());
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs when the delayed message sent by networkListener goes off without being cancelled.
        if (msg.what == HANDLER_TOAST) {
            ToastUtil.showWithType(getHostActivity(), getResources().getString(R.string.ttdp_str_network_error),
                    DPToastType.NETWORK_ERROR);
        }
    }

    private GridAdapter.DislikeListener dislikeListener = new GridAdapter.DislikeListener() {
        @Override
        public void onDislike(final View view, final int position, final VideoItem item) {
            // A null view removes the item at once, with no dislike panel, report or toast.
            if (view == null) {
                adapter.removeItem(position);
                return;
            }
            DislikeManager.getInstance().show(getHostActivity(), view, new DPDislikeRelativeLayout.DislikeCallback() {
                @Override
                public void call() {
                    // Runs only after the user confirms in the dislike panel. Only then is the
                    // item removed, the dislike reported and the toast shown.
                    adapter.removeItem(position);
                    DrawEventTracker.reportDislike(channel, gridParams.mScene, null, item, 1, 0, "list");
                    ToastUtil.show(
                            getHostActivity(),
                            InnerManager.getContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }
    };

    private BusEventListener itemEventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent result) {
            if (result instanceof LikeChangeEvent){
                LikeChangeEvent changeEvent = (LikeChangeEvent) result;
                // Matches on item id only. The text is built from the stored item's like count,
                // formatted by CountFormatter with a suffix, and not from a count in the event.
                if (selVideoItem != null && selVideoHolder != null
                        && changeEvent.getItemId() == selVideoItem.getId()){
                    selVideoHolder.setText2(R.id.ttdp_grid_item_like,
                            CountFormatter.format(selVideoItem.getLikeCount(), 2) + "赞");
                }
            }else if (result instanceof ItemReplaceEvent){
                ItemReplaceEvent replaceEvent = (ItemReplaceEvent) result;
                VideoItem oldItem = replaceEvent.getOldItem();
                VideoItem newItem = replaceEvent.getNewItem();
                if (oldItem == null) {
                    return;
                }
                if (adapter != null) {
                    List<Object> data = adapter.getItems();
                    int pos = -1;
                    // Scans for the first VideoItem with the old id. For style 2 it removes that
                    // item from the backing list directly with a removal notification and inserts
                    // the new item at the same index, so index 3 stays index 3. Other styles only
                    // remove the item.
                    for (int i = 0; i < data.size(); i++) {
                        Object iItem = data.get(i);
                        if (!(iItem instanceof VideoItem)){
                            continue;
                        }
                        if (oldItem.getId() == ((VideoItem) iItem).getId()) {
                            pos = i;
                            if (gridParams.mCardStyle == 2) {
                                adapter.getItems().remove(i);
                                adapter.notifyItemRemoved(i);
                            }else {
                                adapter.removeItem(i);
                            }
                            break;
                        }
                    }
                    if (pos >= 0){
                        if (newItem != null && gridParams.mCardStyle == 2) {
                            adapter.insert(pos, newItem);
                        }
                    }
                    // Runs even when no item matched, so the whole list is rebound after every
                    // replace event.
                    adapter.notifyDataSetChanged();
                }

            }
        }
    };

    /**
     * Only range-change notifications are handled. An empty adapter shows the progress bar and any
     * item hides it, unless the host activity is gone.
     */
    private RecyclerView.AdapterDataObserver progressVisibilityObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (adapter == null || getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (adapter.getItemCount() > 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    private final NetworkChangeListener networkListener = new NetworkChangeListener() {
        @Override
        public void onNetworkChanged(int last, int now) {
            // Network down: the error view is shown only when the previous type is 0, and
            // otherwise hidden. The toast is queued 2000 ms ahead through the handler.
            if (!NetworkUtils.isActive(getContext())) {
                if (last != 0) {
                    errorView.setErrorShown(false);
                } else {
                    errorView.setErrorShown(true);
                }
                // show the network error toast only if the network stays down
                handler.sendEmptyMessageDelayed(HANDLER_TOAST, 2000);
            } else {
                // Network up: the pending toast is cancelled and the error view hidden. A tip is
                // shown whenever the new type is not 1.
                handler.removeMessages(HANDLER_TOAST);
                errorView.setErrorShown(false);
                if (now != 1) {
                    ToastUtil.show(getHostActivity(), getResources().getString(R.string.ttdp_str_no_wifi_tip));
                }
                // Reloads only on a real type change while the list is still empty, which is why
                // the same-type call from onVisible never triggers it.
                if (last != now && adapter != null && adapter.getItemCount() <= 0 && NetworkUtils.isActive(getContext())) {
                    ((GridPresenter) presenter).refresh(false);
                }
            }
        }
    };

    private final BusEventListener refreshListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent result) {
            // Other event types on this listener are ignored. A scene change resolves the channel
            // again and pushes it into the presenter, adapter and ad config.
            if (result instanceof SceneChangeEvent){
                applyScene();
            }
        }
    };

}
