/*
 * Shows one news channel as a scrolling list with pull-to-refresh, load-more, optional banners,
 * list ads and an interstitial ad slot. onInit picks the category and tab type, parses banners,
 * builds loggers and ad slot configs and reads encrypted cached items; onViewCreated wires the
 * views, adapter, exposure tracking and scroll callbacks; initData registers the event-bus
 * listener, configures the NewsPresenter and shows cached items. onVisible and onInvisible flip
 * the resumed flag that gates the first request, and they time the page stay and switch
 * interstitial timers. The presenter answers through onLoadResult, which picks a toast, asks the
 * host to filter items and adds them, inserting header items only when the list is empty.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.HostConfig;
import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.host.core.view.DPLoadingView;
import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.DislikeHelper;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.host.core.view.rv.ScrollListener;
import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.event.ActionChangeEvent;
import com.bytedance.sdk.dp.proguard.event.AdShowRequest;
import com.bytedance.sdk.dp.proguard.event.ItemStateEvent;
import com.bytedance.sdk.dp.proguard.event.LikeChangeEvent;
import com.bytedance.sdk.dp.proguard.decoration.LinearDividerDecoration;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CryptoUtil;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.MessageHandler;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.SpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdSlotConfig;
import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.AdUtils;
import unnamed.BaseResponse;
import unnamed.AuthorParser;
import unnamed.BusEvent;
import unnamed.CollectTask;
import unnamed.DislikeRequester;
import unnamed.EventBus;
import unnamed.ExposureHelper;
import unnamed.FeedConfig;
import unnamed.FeedReporter;
import unnamed.HeaderItem;
import unnamed.KeyValueBean;
import unnamed.PageStayReporter;
import unnamed.ResultCallback;
import unnamed.BusEventListener;
import unnamed.PriorityTaskExecutor;
import unnamed.ToastUtil;
import unnamed.VideoItem;

/**
 * Implements NewsListView so the presenter can push results back, and MessageCallback so uiHandler
 * can be built on the main looper; the handler is used here only to post Runnables.
 */
public class NewsOneTabFragment extends BaseFragment2 implements NewsListView, MessageHandler.MessageCallback {

    /**
     * Host-supplied widget options read throughout for scene, listener, ad code ids and style
     * flags; its hashCode keys the ad slots, the ad cleanup in destroy and the single-tab
     * interstitial timer.
     */
    @NonNull
    private DPWidgetNewsParams params;

    /**
     * Stays true until the first stay-time report in onInvisible, which passes it to
     * PageStayReporter and then clears it.
     */
    private boolean firstResume = true;
    /**
     * Channel key set in onInit, either from the "key_category" argument or from params; it is
     * also the SharedPreferences key under which the cached list is stored.
     */
    private String category;
    /**
     * Only index 0 reads and shows cached items, in onInit and initData.
     */
    private int tabIndex;
    private View rootView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DPRefreshLayout refreshLayout;
    private DPNewsErrorView errorView;
    private DPLoadingView loadingView;
    private RelativeLayout errorToastLayout;
    private DPNewsLoadMoreView loadMoreView;
    private Button errorToastText;
    private DPNewsRefreshView refreshView;
    private NewsAdapter newsAdapter;
    /**
     * Built once in addHeaderItems from a copy of banners and reused, so every later first-screen
     * load inserts the same banner object.
     */
    private BannerData bannerItem;
    // UI message handler.
    private final MessageHandler uiHandler = new MessageHandler(Looper.getMainLooper(), this);
    /**
     * Callbacks handed to NewsAdapter; isValid mirrors the resumed flag and getActivity returns
     * the host activity.
     */
    private NewsAdapter.NewsActionListener itemActionListener =
            new NewsAdapter.NewsActionListener() {
                @Override
                public boolean isValid() {
                    return resumed;
                }

                @Override
                public Activity getActivity() {
                    return getHostActivity();
                }

                @Override
                public void onItemAction(VideoItem item, long id, long certificateId) {
                    if (newsLogger != null) {
                        newsLogger.reportClientShow(item, id, certificateId,
                                params == null ? "" : params.mScene, hasBanners(), params.mBannerFromGroupId
                        );
                    }
                }

                @Override
                public void onItemDislike(View view, Object data) {
                    if (data instanceof VideoItem && params.mRoundCornerStyle) {
                        final Activity activity = getHostActivity();
                        if (activity != null) {
                            VideoItem videoItem = (VideoItem) data;
                            if (videoItem.hasDislikeMenu()) {
                                // Only one dialog is kept open: the previous one is dismissed
                                // before the field is overwritten.
                                if (dislikeDialog != null) {
                                    dislikeDialog.dismiss();
                                }
                                dislikeDialog = DislikeDialog.create(activity, videoItem, null);
                                dislikeDialog.setListener(new DislikeDialog.DislikeListener() {
                                    @Override
                                    public void onDislike(KeyValueBean bean) {
                                        DislikeRequester.sendDislike(params.mChannelCategory
                                                , String.valueOf(((VideoItem) data).getGroupId())
                                                , String.valueOf(((VideoItem) data).getItemId())
                                                , bean, new ResultCallback<BaseResponse<Object>>() {
                                                    @Override
                                                    public void onSuccess(BaseResponse<Object> response) {
                                                        // The item leaves the list only after the server
                                                        // accepts the dislike; on error it stays and a
                                                        // failure toast is shown.
                                                        newsAdapter.removeItem(data);
                                                        ToastUtil.show(activity, activity.getResources().getString(R.string.ttdp_dislike_toast));
                                                    }

                                                    @Override
                                                    public void onError(int code, String message, @Nullable BaseResponse<Object> response) {
                                                        ToastUtil.show(activity, activity.getResources().getString(R.string.ttdp_request_fail_tip));
                                                    }
                                                });
                                    }
                                });
                                dislikeDialog.show();
                                // Returning here keeps the generic popup below from also opening.
                                return;
                            }
                        }
                    }
                    // With no anchor view the item is removed at once, without confirmation or
                    // toast; with a view, removal waits for the popup's callback.
                    if (view == null) {
                        newsAdapter.removeItem(data);
                    } else {
                        DislikeHelper.getInstance().show(getHostActivity(), view, new DPDislikeRelativeLayout.Callback() {
                            @Override
                            public void call() {
                                newsAdapter.removeItem(data);
                                ToastUtil.show(getHostActivity(), InnerManager.getContext().getResources().getString(R.string.ttdp_dislike_toast));
                            }
                        });
                    }
                }
            };
    /**
     * Started in onVisible, reset in onInvisible and whenever the adapter inserts or removes rows,
     * and attached to the list in onViewCreated.
     */
    private final ExposureHelper impressionTracker = new ExposureHelper();
    /**
     * Set only when the toast button's background is a GradientDrawable; the toast methods recolor
     * it only if it is set.
     */
    private GradientDrawable errorToastBackground;

    // is resumed (visible to the user)
    private boolean resumed = false;
    // has requested
    private boolean requested = false;
    // is view created
    private boolean viewCreated = false;

    // tabType  single tab: 2,other: 1
    private int tabType = 1;

    // Banners for the __all__ category
    private List<DPBanner.BannerItem> banners;
    /**
     * Consulted only for multi-tab fragments (tabType 1) when deciding whether an interstitial ad
     * may appear; when null the ad is shown.
     */
    @Nullable
    private ShowCondition visibleChecker;
    /**
     * Registered in initData and unregistered in onDetach; events arriving after the fragment is
     * no longer alive are ignored.
     */
    private final BusEventListener eventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (!isAlive()) {
                return;
            }

            if (event instanceof LikeChangeEvent) {
                LikeChangeEvent changeEvent = (LikeChangeEvent) event;
                if (newsAdapter != null) {
                    // A LikeChangeEvent's group id and state go to the adapter's setDislikeState,
                    // while an ActionChangeEvent below goes to setLikeState.
                    newsAdapter.setDislikeState(changeEvent.getGroupId(), changeEvent.getState());
                }
            } else if (event instanceof ActionChangeEvent) {
                ActionChangeEvent changeEvent = (ActionChangeEvent) event;
                if (newsAdapter != null) {
                    newsAdapter.setLikeState(changeEvent.getGroupId(), changeEvent.getState());
                }
            } else if (event instanceof AdShowRequest) {
                AdShowRequest showRequest = (AdShowRequest) event;
                // Acts only when the request carries an ad and its hash equals this fragment's
                // interstitial params hash, so with two feed widgets on screen only the one whose
                // params.hashCode matches responds.
                if (showRequest.getAd() != null && interstitialAdHolder != null
                        && showRequest.getHash() == interstitialAdHolder.getParamsHash()) {
                    boolean show = true;
                    // A single tab decides by its own visibility; a multi-tab fragment asks
                    // visibleChecker, defaulting to showing the ad.
                    if (tabType == 2) {
                        show = isVisibleToUser();
                    } else {
                        if (visibleChecker != null) {
                            show = visibleChecker.isSatisfied();
                        }
                    }

                    if (showRequest.getAd() instanceof AdItem) {
                        AdItem adItem = (AdItem) showRequest.getAd();
                        if (show) {
                            adItem.show(getHostActivity());
                        } else {
                            showRequest.cancel();
                        }

                        // The ad is detached from the request in both branches, whether it was
                        // shown or cancelled.
                        showRequest.setAd(null);
                    }
                }
            } else if (event instanceof ItemStateEvent) {
                ItemStateEvent stateEvent = (ItemStateEvent) event;
                updateItemState(stateEvent.id, stateEvent.state);
            }
        }
    };
    /**
     * Filled by loadCachedNews for tab 0 and put into the adapter by initData before any network
     * result arrives.
     */
    private List<VideoItem> cachedItems = new ArrayList<>();
    /**
     * Any full change, insertion or removal reruns updateErrorView so the empty-list tip follows
     * the item count.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateErrorView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateErrorView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateErrorView();
        }
    };
    /**
     * When true, onVisible and onInvisible leave the luck view state untouched.
     */
    private boolean preload = false;
    /**
     * Snapshot of the personal-recommendation setting; onVisible compares it with the current
     * value and refreshes when it changed while hidden.
     */
    private int lastRecommendStyle = FeedConfig.getInstance().getPersonalRec();
    /**
     * elapsedRealtime taken in onVisible; -1 marks no open interval, so onInvisible reports only
     * when a start time exists and then resets it.
     */
    private long startTime = -1;
    /**
     * Interstitial slot config built by loadInterstitialAd; it stays null when params has no
     * interstitial code id.
     */
    private AdSlotConfig interstitialAdHolder;
    /**
     * Holds only the "end_type" entry and is shared by the loggers, both ad slots and the
     * presenter.
     */
    private Map<String, Object> extraParams;
    /**
     * Rebuilt by initLogger on each onInit; stays null if construction throws.
     */
    private FeedLogger newsLogger;
    /**
     * Created once and kept across onInit calls; reports start, stop and scroll with the scene
     * chosen in initLogger.
     */
    private FeedReporter categoryLogger;
    /**
     * List-ad slot config from initListAds, passed to the adapter and the presenter and preloaded
     * in loadNewsIfNeeded.
     */
    private AdSlotConfig listAdHolder;
    private DislikeDialog dislikeDialog;

    /**
     * extraParams is built here so it exists before onInit hands it to loggers and ad slots.
     */
    public NewsOneTabFragment(@NonNull DPWidgetNewsParams params) {
        this.params = params;
        initEndTypeParams();
    }

    /**
     * Same as the other constructor but also sets preload.
     */
    public NewsOneTabFragment(@NonNull DPWidgetNewsParams params, boolean preload) {
        this.params = params;
        initEndTypeParams();
        this.preload = preload;
    }

    /**
     * When the host turned off the refresh animation the toast stays hidden whatever is requested;
     * otherwise the flag decides.
     */
    private void toggleToast(boolean toast) {
        if (params != null && !params.mShowRefreshAnim) {
            errorToastLayout.setVisibility(View.GONE);
        } else {
            errorToastLayout.setVisibility(toast ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns early when the host activity is missing or finishing, before any resource lookup.
     */
    private void updateErrorView() {
        if (newsAdapter != null) {
            // 数据为空且网络状态为正常
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // With zero items and an active network the "no data" tip is shown; otherwise the
            // network tip text is set but hidden, and the error view's own visibility is left to
            // loadNewsIfNeeded and the retry handler.
            if (newsAdapter.getItemCount() == 0 && NetworkUtils.isActive(getContext())) {

                errorView.setTipText(getResources().getString(R.string.ttdp_news_no_data));
                errorView.setTipVisible(true);
            } else {
                errorView.setTipText(getResources().getString(R.string.ttdp_news_no_network_tip));
                errorView.setTipVisible(false);
            }
        }
    }

    /**
     * Returns early when the host has no listener or FeedConfig reports no channels; otherwise
     * each VideoItem not yet marked as filter-sent becomes a map of group_id, source, title and
     * category_name for the host to judge.
     */
    private void requestFilter(List vadatas) {

        if (params.mListener == null) {
            return;
        }

        if (!FeedConfig.getInstance().hasChannels()) {
            return;
        }

        final List<Map<String, Object>> vedatas = new ArrayList<>();
        for (Object vdata : vadatas) {

            if (vdata instanceof VideoItem) {
                VideoItem vitem = (VideoItem) vdata;
                if (!vitem.isFilterSent()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", vitem.getGroupId());
                    map.put("source", vitem.getSource());
                    map.put("title", vitem.getTitle());
                    map.put("category_name", category);
                    vedatas.add(map);
                }
            }
        }

        // The host callback runs on PriorityTaskExecutor rather than the main thread. Returned ids are
        // removed back on the main looper, where the adapter is changed.
        PriorityTaskExecutor.getInstance().execute(new CollectTask() {
            @Override
            public void run() {
                final List<Long> list = params.mListener.onDPNewsFilter(vedatas);
                // A null or empty reply means the host removes nothing.
                if (list != null && !list.isEmpty()) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeItemsByIds(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * Without an interstitial code id it logs and returns, leaving interstitialAdHolder null. The
     * slot gets scene, code id, extra params, params hash, category, luck flag and ad type 1, is
     * loaded with type 7, and is registered with InsertTimerManager.
     */
    private void loadInterstitialAd() {
        if (params == null || TextUtils.isEmpty(params.mNewsInterstitialAdCodeId)) {
            LG.d("DPNewsOneTabFragment", "mNewsInterstitialAdCodeId is null");
            return;
        }

        AdSlotConfig adConfig = AdSlotConfig.create(params.mScene);
        adConfig.setCodeId(params.mNewsInterstitialAdCodeId);
        adConfig.setExtraParams(extraParams);
        adConfig.setParamsHash(params.hashCode());
        adConfig.setCategory(category);
        adConfig.setLuckEnabled(!params.mDisableLuckView
                && LuckInfo.sCallback != null, HostConfig.getInstance().getSessionId());
        adConfig.setAdType(1);
        interstitialAdHolder = adConfig;

        AdManager.getInstance().loadAd(7, interstitialAdHolder, params.mAdListener);
        // Preloading happens only while visible and only when ads are not enabled for this
        // category.
        if (resumed && !AdUtils.isAdEnabled(category)) {
            // First preload
            AdManager.getInstance().preloadAd(interstitialAdHolder, 0);
        }
        InsertTimerManager.getInstance().addTimer(interstitialAdHolder);
    }

    /**
     * Builds the list-ad slot with ad type 2 and position 0, loads it, then sets up the
     * interstitial slot.
     */
    private void initListAds() {
        String codeId = params == null ? "" : params.mNewsListAdCodeId;
        int hash = params == null ? 0 : params.hashCode();
        int padding = params == null ? 0 : params.mPadding;
        // Width is in dp. Round-corner example: a 1080 px screen at density 3 gives 360 dp, minus
        // 24, minus 2 × padding 8, so 320 dp; otherwise padding is subtracted from the pixel width
        // before conversion.
        int width = params.mRoundCornerStyle ? DimenUtils.pxToDp(DimenUtils.getScreenWidth(InnerManager.getContext())) - 24 - 2 * padding :
                DimenUtils.pxToDp(DimenUtils.getScreenWidth(InnerManager.getContext()) - 2 * padding);

        AdSlotConfig adConfig = AdSlotConfig.create(params != null ? params.mScene : "");
        adConfig.setCodeId(codeId);
        adConfig.setExtraParams(extraParams);
        adConfig.setParamsHash(hash);
        adConfig.setCategory(category);
        adConfig.setWidth(width);
        adConfig.setPosition(0);
        adConfig.setLuckEnabled(!params.mDisableLuckView
                && LuckInfo.sCallback != null, HostConfig.getInstance().getSessionId());
        adConfig.setAdType(2);
        listAdHolder = adConfig;
        AdManager.getInstance().loadAd(2, listAdHolder, params == null ? null : params.mAdListener);
        if (resumed && !AdUtils.isAdEnabled(category)) {
            // First preload
            AdManager.getInstance().preloadAd(listAdHolder, 0);
        }
        AdManager.getInstance().loadAd(2, listAdHolder, params == null ?
                null : params.mAdListener);
        loadInterstitialAd();
    }

    /**
     * The stored string under the category key is decrypted with the value under "key_salt",
     * parsed as a JSON array and each object turned into a VideoItem.
     */
    private void loadCachedNews() {
        String cache = SpHelper.getInstance().getString(category);
        String salt = SpHelper.getInstance().getString("key_salt");
        cache = CryptoUtil.decrypt(cache, salt);
        JSONArray array = JSON.buildArr(cache);
        // A missing, empty or unparseable cache only logs; non-object entries are skipped.
        if (array != null && array.length() > 0) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    if (jsonObject != null) {
                        VideoItem item = AuthorParser.parseVideoItem(jsonObject);
                        cachedItems.add(item);
                    }
                }
            } catch (Exception e) {
                LG.d("DPNewsOneTabFragment", "params news cache data error: ", e);
            }
        } else {
            LG.d("DPNewsOneTabFragment", "parse json is null");
        }
    }

    private boolean hasBanners() {
        return banners != null && !banners.isEmpty();
    }

    /**
     * Clears both the pull-to-refresh and the load-more indicators.
     */
    private void finishRefresh() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    /**
     * Gate for the first request after attach, called from onVisible. requested is reset in
     * onDetach, so each new attach requests again.
     */
    private void loadNewsIfNeeded() {
        if (presenter == null) {
            return;
        }
        if (requested || !resumed) {
            // already requested or not visible
            return;
        }
        // The list ad is preloaded only when ads are not enabled for this category.
        if (!AdUtils.isAdEnabled(category)) {
            // First preload
            AdManager.getInstance().preloadAd(listAdHolder, 0);
        }

        // Offline with views ready: the error view appears only for an empty list, loading hides,
        // and requested stays false so the next onVisible tries again. Offline before
        // onViewCreated still goes to the presenter.
        if (!NetworkUtils.isActive(getContext()) && viewCreated) {
            if (newsAdapter.getItemCount() == 0) {
                errorView.setVisibility(View.VISIBLE);
            }
            hideLoading();
        } else {
            errorView.setVisibility(View.GONE);
            ((NewsPresenter) presenter).refresh(category, tabType);
            requested = true;
        }
    }

    /**
     * XL font uses a wrap-content button; other styles use fixed toast dimensions. Text uses the
     * accent color and the background the configured background color.
     */
    private void showNetworkErrorToast() {
        errorToastText.setText(getResources().getString(R.string.ttdp_news_error_toast_text));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            errorToastText.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_error_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height));
            errorToastText.setLayoutParams(params);
        }
        errorToastText.setTextColor(Color.parseColor(FeedConfig.getInstance().getColorAccent()));
        if (errorToastBackground != null) {
            errorToastBackground.setColor(Color.parseColor(FeedConfig.getInstance().getColorBackground()));
        }
        toggleToast(true);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * "end_type" is "outside" when params.mIsOutside is set, else "inside".
     */
    private void initEndTypeParams() {
        extraParams = new HashMap<>();
        extraParams.put("end_type", params.mIsOutside ? "outside" : "inside");
    }

    /**
     * A null list means the load failed and shows the network-error toast instead.
     */
    private void showUpdateToast(List vadatas) {
        if (vadatas == null) {
            showNetworkErrorToast();
            return;
        }
        if (vadatas.isEmpty()) {
            showNoUpdateToast();
        }
        // The count fills the format argument; onLoadResult calls this before addHeaderItems, so a
        // banner or header row is not counted. The string used depends on whether personal
        // recommendation equals 1.
        errorToastText.setText(String.format(getResources().getString(FeedConfig.getInstance().getPersonalRec() == 1 ? R.string.ttdp_news_update_toast_text_for_recommendation
                : R.string.ttdp_news_update_toast_text), vadatas.size()));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            errorToastText.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height));
            errorToastText.setLayoutParams(params);
        }
        // Update and no-update toasts use the text color on the shadow color, unlike the error
        // toast's accent scheme.
        errorToastText.setTextColor(Color.parseColor(FeedConfig.getInstance().getColorText()));
        if (errorToastBackground != null) {
            errorToastBackground.setColor(Color.parseColor(FeedConfig.getInstance().getColorShadow()));
        }
        toggleToast(true);
    }

    /**
     * Hides the toast after 1500 ms; because it goes through uiHandler, onDetach's
     * removeCallbacksAndMessages cancels a pending hide.
     */
    private void hideToastDelayed() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleToast(false);
            }
        }, 1500);
    }

    private void showNoUpdateToast() {
        errorToastText.setText(getResources().getString(R.string.ttdp_news_no_update_toast_text));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            errorToastText.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_no_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height));
            errorToastText.setLayoutParams(params);
        }
        errorToastText.setTextColor(Color.parseColor(FeedConfig.getInstance().getColorText()));
        if (errorToastBackground != null) {
            errorToastBackground.setColor(Color.parseColor(FeedConfig.getInstance().getColorShadow()));
        }
        toggleToast(true);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Scene choice for the category reporter: "banner" for the all-category with banners, even on
     * a single tab, else "information_flow_single" for a single tab, else "information_flow". It
     * reads hasBanners, so parseBanners must run first, as onInit does.
     */
    private void initLogger() {
        try {
            newsLogger = new FeedLogger(category, extraParams);
            if (categoryLogger == null) {
                String scene = "information_flow";
                if (hasBanners() && isAllCategory(category)) {
                    scene = "banner";
                } else if (tabType == 2) {
                    scene = "information_flow_single";
                }
                categoryLogger = new FeedReporter(context, category, scene, extraParams);
            }
        } catch (Throwable e) {
            LG.d("DPNewsOneTabFragment", "news log error: category");
        }
    }

    /**
     * Headers are added only when the adapter is empty, meaning a first screen. The passed list is
     * changed in place and returned.
     */
    private List addHeaderItems(List vdatas) {
        if (newsAdapter.getItemCount() > 0) {
            // not the 1st screen
            return vdatas;
        }
        if (NewsOneTabFragment.isAllCategory(category)) {
            // All
            if (hasBanners()) {
                // banners
                if (bannerItem == null) {
                    bannerItem = new BannerData(new ArrayList<DPBanner.BannerItem>(banners));
                }
                // Example: first load of "__all__" with three banners and ten items gives eleven
                // entries, banner first.
                vdatas.add(0, bannerItem);
            } else if (FeedConfig.getInstance().isHalfScreen()) {
                // No banner
                if (params.mListener != null) {
                    // Without banners, a half-screen config lets the host supply a sticky view,
                    // wrapped in a HeaderItem at index 0 when non-null.
                    View view = params.mListener.onDPStickView(getHostActivity(), recyclerView);
                    if (view != null) {
                        vdatas.add(0, new HeaderItem(view));
                    }
                }
            }
        }

        return vdatas;
    }

    /**
     * For each id the first VideoItem with that group id is removed and reported; break leaves the
     * item loop at once, so ids [5, 9] against a feed holding group 5 twice remove only its first
     * copy.
     */
    private void removeItemsByIds(@NonNull List<Long> ids) {
        List<Object> items = newsAdapter.getData();
        Object object;
        for (Long id : ids) {
            for (Object item : items) {
                object = item;
                if (object instanceof VideoItem) {
                    VideoItem vitem = (VideoItem) object;
                    if (vitem.getGroupId() == id.longValue()) {
                        newsAdapter.removeItem(object);
                        newsLogger.reportFeedLoad(vitem.getGroupId(), params.mScene);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the state on every VideoItem with the matching group id, duplicates included, and
     * refreshes the comment count of rows that are AbsNewsItemHolder.
     */
    private void updateItemState(long id, int state) {
        if (newsAdapter == null) {
            return;
        }

        List<? extends Item> items = newsAdapter.getItems();
        for (Item item : items) {
            if (item.getData() instanceof VideoItem) {
                VideoItem vitem = (VideoItem) item.getData();
                if (vitem.getGroupId() == id) {
                    vitem.setItemState(state);
                    if (item instanceof AbsNewsItemHolder) {
                        AbsNewsItemHolder ab = (AbsNewsItemHolder) item;
                        ab.refreshCommentCount(state);
                    }
                }
            }
        }
    }

    /**
     * Comparing from the literal side makes a null category simply return false.
     */
    public static boolean isAllCategory(String category) {
        return "__all__".equals(category);
    }

    private void resetImpressions() {
        impressionTracker.reset();
    }

    /**
     * Drops ad data kept under this params hash.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            AdManager.getInstance().remove(params.hashCode());
        }
    }

    /**
     * Undoes initData and onViewCreated: bus listener off, requested and viewCreated reset for the
     * next attach, pending toast hides dropped, stay reporting stopped, adapter observer removed;
     * a single tab also removes its interstitial timer.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getInstance().unregister(eventListener);
        requested = false;
        viewCreated = false;
        uiHandler.removeCallbacksAndMessages(null);
        if (categoryLogger != null) {
            categoryLogger.reportStop();
        }
        if (newsAdapter != null) {
            newsAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        if (tabType == 2) {
            removeInterstitialAd();
        }

    }

    /**
     * Ignored while the host activity is missing or finishing.
     */
    @Override
    public void refresh() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((NewsPresenter) presenter).refresh(category, tabType);
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    public void removeInterstitialAd() {
        InsertTimerManager.getInstance().removeTimer(interstitialAdHolder);
    }

    /**
     * Arguments mean a multi-tab page (tabType 1) with category and index from them; without
     * arguments it is a single tab whose category comes from params, or "__all__" if params is
     * null.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            category = getArguments().getString("key_category");
            tabIndex = getArguments().getInt("key_tabs_index", 0);
            tabType = 1;
        } else {
            category = params == null ? "__all__" :
                    params.mChannelCategory;
            tabType = 2;
        }

        // Order matters: banners need category, the loggers read hasBanners, and the ad slots read
        // category and extraParams.
        parseBanners();
        initLogger();
        initListAds();
        if (tabIndex == 0) {
            loadCachedNews();
        }
    }

    void setVisibleChecker(ShowCondition checker) {
        visibleChecker = checker;
    }

    /**
     * Stay time is reported only with an open start time, e.g. visible at 10000 ms and hidden at
     * 25000 ms reports 15000 ms; the banner group id goes along only for the all-category.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        resetImpressions();
        resumed = false;
        if (categoryLogger != null) {
            categoryLogger.reportStop();
        }
        lastRecommendStyle = FeedConfig.getInstance().getPersonalRec();
        if (category != null && startTime > 0) {
            long stayTime = SystemClock.elapsedRealtime() - startTime;
            PageStayReporter.report(category, params.mScene, stayTime, extraParams, firstResume,
                    isAllCategory(category) && hasBanners(),
                    isAllCategory(category) ? params.mBannerFromGroupId : 0
            );
            startTime = -1;
            firstResume = false;
        }

        if (!preload) {
            HostConfig.getInstance().setLuckVisible(false);
            updateLuckState();
        }
        // A single tab pauses its interstitial timer while hidden; onVisible resumes it.
        if (tabType == 2 && params != null) {
            InsertTimerManager.getInstance().setTimerActive(params.hashCode(), false);

        }
    }

    /**
     * The presenter is configured again with the category, logger and list-ad slot set up in
     * onInit, then cached items are shown.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getInstance().register(eventListener);
        if (presenter != null) {
            ((NewsPresenter) presenter).init(
                    params, category, newsLogger, tabType == 2, extraParams, tabIndex);
            ((NewsPresenter) presenter).updateAdConfig(listAdHolder);
        }
        // Clearing first leaves the adapter empty, so addHeaderItems inserts the banner or header
        // above the cached rows.
        if (tabIndex == 0 && cachedItems != null && !cachedItems.isEmpty()) {
            newsAdapter.clearItems();
            newsAdapter.addItems(addHeaderItems(cachedItems));
        }

        // Refreshes only if already visible with views built; otherwise onVisible's
        // loadNewsIfNeeded issues the first request.
        if (resumed && viewCreated && presenter != null) {

            ((NewsPresenter) presenter).refresh(category, tabType);
        }
    }

    @Override
    protected Object getLayoutRes() {
        return R.layout.ttdp_news_frag_one_tab;
    }

    /**
     * Runs only for the all-category with non-empty params.mBannerDatas; banners stays null
     * otherwise.
     */
    public void parseBanners() {
        if (!NewsOneTabFragment.isAllCategory(category)) {
            return;
        }

        List<IDPNativeData> nativeDatas = params.mBannerDatas;
        if (nativeDatas == null || nativeDatas.size() <= 0) {
            return;
        }

        banners = new ArrayList<>();
        for (IDPNativeData data : nativeDatas) {
            // At most six banners are kept; entries that are not BaseNativeData are skipped
            // without counting, so eight valid entries keep the first six.
            if (banners.size() < 6) {
                if (data instanceof BaseNativeData) {
                    banners.add(new NativeFeedWrapper((BaseNativeData) data));
                }
            } else {
                break;
            }
        }
    }

    /**
     * resumed is set before loadNewsIfNeeded, which returns early while it is false.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        impressionTracker.start();
        startTime = SystemClock.elapsedRealtime();
        resumed = true;
        loadNewsIfNeeded();

        if (categoryLogger != null) {
            categoryLogger.reportStart(params.mScene);
        }
        // Reload when the personalized recommendation state has changed
        if (lastRecommendStyle != FeedConfig.getInstance().getPersonalRec()) {
            if (presenter != null) {
                ((NewsPresenter) presenter).refresh(category, tabType);
            }
            lastRecommendStyle = FeedConfig.getInstance().getPersonalRec();
        }

        if (!preload) {
            updateLuckState();
        }
        if (tabType == 2 && params != null) {
            InsertTimerManager.getInstance().setTimerActive(params.hashCode(), true);

        }
    }

    /**
     * Finds and styles the views, builds the adapter, decorations, exposure tracking and scroll
     * callbacks, and sets viewCreated last.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onViewCreated(View view) {

        // The luck view is added only for a single tab with the luck view enabled.
        if (!params.mDisableLuckView && tabType == 2) {
            addLuckView(LuckInfo.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_ONE_TAB));
        }
        rootView = findView(R.id.ttdp_root_view);
        recyclerView = (RecyclerView) findView(R.id.ttdp_news_rv);
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_news_refresh_layout);
        if (params.mInterceptEvent) {
            refreshLayout.setNeedRequestDisallowIntercept(true);
        }
        errorView = (DPNewsErrorView) findView(R.id.ttdp_news_error_view);
        loadingView = (DPLoadingView) findView(R.id.ttdp_news_loading_view);
        errorToastLayout = (RelativeLayout) findView(R.id.ttdp_news_error_toast_layout);
        errorToastText = (Button) findView(R.id.ttdp_news_error_toast_text);
        // Toast and loading text share one size, the XL dimension when the XL list font is set.
        float dimension =
                DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL ? errorToastText.getContext().getResources().getDimension(R.dimen.ttdp_news_toast_text_size_xl) :
                        errorToastText.getContext().getResources().getDimension(R.dimen.ttdp_news_toast_text_size);
        errorToastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        loadingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        if (params.mRoundCornerStyle) {
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
            rootView.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
        }
        Drawable background = errorToastText.getBackground();
        if (background instanceof GradientDrawable) {
            errorToastBackground = (GradientDrawable) background;
        }

        // Pull-to-refresh and its header view exist only when the host enabled the refresh
        // animation, so refreshView stays null otherwise.
        if (params != null && params.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.RefreshListener() {
                @Override
                public void onRefresh() {
                    ((NewsPresenter) presenter).refresh(category, tabType);
                }
            });

            refreshView = new DPNewsRefreshView(getContext());
            refreshLayout.setRefreshView(refreshView);
        }

        if (params.mRoundCornerStyle) {
            errorToastLayout.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
            if (lp != null) {
                lp.topMargin = DimenUtils.dpToPx(10);
            }
            if (refreshView != null) {
                refreshView.setBgColor(R.color.ttdp_meiyou_bg_color);
            }
            recyclerView.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        }

        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext())
                .inflate(R.layout.ttdp_news_loadmore_view, refreshLayout, false);

        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            TextView loadMoreText = (TextView) loadMoreView.findViewById(R.id.ttdp_load_more_text);
            float textSize = loadMoreText.getContext().getResources().getDimension(R.dimen.ttdp_refresh_load_more_text_size_xl);
            loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Load-more from the refresh layout and the scroll listener's bottom reach both call
        // presenter.loadMore.
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.LoadListener() {
            @Override
            public void onLoad() {
                ((NewsPresenter) presenter).loadMore(category, tabType);
            }
        });

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // The adapter receives listAdHolder and params so it can place list ads and apply the
        // widget style.
        newsAdapter = new NewsAdapter(getContext(), itemActionListener, listAdHolder, params, category);
        // Any row insertion or removal restarts impression tracking, since positions shift.
        newsAdapter.setChangeListener(new ItemAdapter.DataChangeListener() {
            @Override
            public void onItemsInserting(int position, int count) {
                resetImpressions();
            }

            @Override
            public void onItemsRemoving(int position, int count) {
                resetImpressions();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        LinearDividerDecoration linearDividerDecoration;
        // Round-corner style uses 8 dp gaps with no header or last divider; the plain style uses a
        // colored divider inset 16 dp on both sides.
        if (params.mRoundCornerStyle) {
            linearDividerDecoration = new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DimenUtils.dpToPx(8), 0);
            linearDividerDecoration.setDrawHeader(false);
            linearDividerDecoration.setDrawLast(false);
        } else {
            linearDividerDecoration = new LinearDividerDecoration(LinearLayoutManager.VERTICAL);
            linearDividerDecoration.setPaddingStart(DimenUtils.dpToPx(16));
            linearDividerDecoration.setPaddingEnd(DimenUtils.dpToPx(16));
            linearDividerDecoration.setDividerColor(getResources().getColor(R.color.ttdp_news_item_divider_color));
        }
        recyclerView.addItemDecoration(linearDividerDecoration);
        recyclerView.setAdapter(newsAdapter);

        impressionTracker.setDelay(1000);
        impressionTracker.attach(recyclerView, new ExposureHelper.ExposureCallback() {
            @Override
            public void onExposure(@Nullable VideoItem item, long id, long certificateId) {
                // Ad rows are left out of client-show reports.
                if (item != null && !item.isAd() && newsLogger != null) {
                    newsLogger.reportClientShow(item, id, certificateId, params == null ? "" :
                            params.mScene, hasBanners(), params.mBannerFromGroupId);
                }
            }

            @Override
            public void onItemVisible(@Nullable Object vdata, int position) {
                // position indexes newsAdapter.getItems; an ad row that is a NewsVideoCardHolder
                // resumes its video when visible and pauses it when it leaves view.
                if (vdata instanceof VideoItem && ((VideoItem) vdata).isAd()) {
                    Item item = newsAdapter.getItems().get(position);
                    if (item instanceof NewsVideoCardHolder) {
                        ((NewsVideoCardHolder) item).resumeVideo();
                    }
                }
            }

            @Override
            public void onItemInvisible(@Nullable Object vdata, int position) {
                if (vdata instanceof VideoItem && ((VideoItem) vdata).isAd()) {
                    Item item = newsAdapter.getItems().get(position);
                    if (item instanceof NewsVideoCardHolder) {
                        ((NewsVideoCardHolder) item).pauseVideo();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            protected void onBottomReached() {
                super.onBottomReached();
                ((NewsPresenter) presenter).loadMore(category, tabType);
            }

            @Override
            protected void onScrollStart() {
                super.onScrollStart();
                if (categoryLogger != null) {
                    categoryLogger.reportScroll(params.mScene);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change and every scroll step is forwarded to the host's
                // onDPNewsOtherE with the category; scroll steps add dx and dy.
                if (params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("scroll_state", newState);
                    map.put("category_name", category);
                    params.mListener.onDPNewsOtherE(map);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("scroll_state", recyclerView.getScrollState());
                    map.put("category_name", category);
                    map.put("dx", dx);
                    map.put("dy", dy);
                    params.mListener.onDPNewsOtherE(map);
                }

            }

            @Override
            protected void onScrollTop() {
                super.onScrollTop();
                if (params != null && params.mListener != null) {
                    params.mListener.onDPNewsScrollTop(null);
                }
            }

            @Override
            protected int getThreshold() {
                return 3;
            }
        });
        // Item clicks are only logged; returning false leaves long clicks unconsumed.
        newsAdapter.setClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object vdata, ItemViewHolder holder, int position) {
                LG.d("DPNewsOneTabFragment", "onItemClick position = " + position);
            }

            @Override
            public boolean onItemLongClick(View view, Object vdata, ItemViewHolder holder, int position) {
                LG.d("DPNewsOneTabFragment", "onItemLongClick position = " + position);
                return false;
            }
        });
        newsAdapter.registerAdapterDataObserver(adapterObserver);

        // Offline, retry shows the network toast and hides it after 1500 ms; online, it refreshes
        // and hides the error view, but only when a presenter exists.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isActive(getContext())) {
                    showNetworkErrorToast();
                    hideToastDelayed();
                } else {
                    if (presenter != null) {
                        ((NewsPresenter) presenter).refresh(category, tabType);
                        errorView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Set last so loadNewsIfNeeded's offline branch touches only views that exist.
        viewCreated = true;
    }

    /**
     * getPresenter builds a new NewsPresenter on each call through this method, configured with
     * the current fields.
     */
    protected NewsPresenter createPresenter() {
        NewsPresenter presenter = new NewsPresenter();
        presenter.init(params, category, newsLogger, tabType == 2, extraParams, tabIndex);
        presenter.updateAdConfig(listAdHolder);
        return presenter;
    }

    /**
     * When fromCacheData is set, the host is told the refresh finished, with any exception it
     * throws caught, and a toast is chosen: null gives the network toast if offline else
     * no-update, empty gives no-update, otherwise the update count.
     */
    @Override
    public void onLoadResult(boolean fromCacheData, List vdatas) {
        if (fromCacheData) {
            if (params != null) {
                IDPNewsListener listener = params.mListener;
                if (listener != null) {
                    try {
                        listener.onDPRefreshFinish();
                        LG.d("DPNewsOneTabFragment", "onDPRefreshFinish");
                    } catch (Throwable e) {
                        LG.e("DPNewsOneTabFragment", "error occurred: IDPNewsListener.onDPRefreshFinish()", e);
                    }
                }
            }
            if (vdatas == null) {
                if (!NetworkUtils.isActive(getContext())) {
                    showNetworkErrorToast();
                } else {
                    showNoUpdateToast();
                }
            } else if (vdatas.isEmpty()) {
                showNoUpdateToast();
            } else {
                showUpdateToast(vdatas);
            }
        } else {
            // Otherwise only an offline network gets a toast.
            if (!NetworkUtils.isActive(getContext())) {
                showNetworkErrorToast();
            }
        }
        // Indicators and the toast timer are settled before the empty-result return, so a failed
        // load still stops spinning.
        finishRefresh();
        hideToastDelayed();
        hideLoading();

        if (vdatas == null || vdatas.isEmpty()) {
            return;
        }
        // Only non-empty results reach the host filter, which may later remove items by id.
        requestFilter(vdatas);
        // fromCacheData results replace the list; other results append. Example: ten new items
        // over twenty shown clears the twenty, and since the adapter is then empty the banner is
        // inserted again, giving eleven rows.
        if (fromCacheData && newsAdapter.getItemCount() > 0) {
            newsAdapter.clearItems();
        }
        newsAdapter.addItems(addHeaderItems(vdatas));

    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Recomputes the luck flag on both ad slots from params and the global luck callback; called
     * on visibility changes unless preload is set.
     */
    @Override
    public void updateLuckState() {
        if (listAdHolder != null && params != null) {
            listAdHolder.setLuckEnabled(!params.mDisableLuckView
                    && LuckInfo.sCallback != null, HostConfig.getInstance().getSessionId());
        }
        if (interstitialAdHolder != null && params != null) {
            interstitialAdHolder.setLuckEnabled(!params.mDisableLuckView
                    && LuckInfo.sCallback != null, HostConfig.getInstance().getSessionId());
        }
    }
}
