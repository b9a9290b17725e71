/*
 * Presenter for a news feed list. It requests pages of feed items through FeedRepository, reports
 * start, success and failure to the host listener in the widget params, and in data mode 0 keeps
 * an encrypted local cache of the first items. Otherwise it drops hidden items. Before a list
 * reaches the view, ad placeholders are interleaved into it. When no ad is ready yet, the result
 * is held until a matching ad event or a delayed main-thread message arrives. The ad-spacing
 * counters, the requesting flag and the per-callback timers are shared across pages. init must run
 * before any request, since requestNews dereferences the params without a null check.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.base.BaseViewPresenter;
import com.bytedance.sdk.dp.proguard.bo.ActionEvent;
import com.bytedance.sdk.dp.utils.CacheStore;
import com.bytedance.sdk.dp.utils.CryptoUtil;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSlotConfig;
import unnamed.AdManager;
import unnamed.AdPlayReporter;
import unnamed.AdUtils;
import unnamed.BusEvent;
import unnamed.CardRequest;
import unnamed.ConfigManager;
import unnamed.ErrorMessages;
import unnamed.EventBus;
import unnamed.FeedConfig;
import unnamed.FeedRepository;
import unnamed.PagedListData;
import unnamed.Placeholder;
import unnamed.ResultCallback;
import unnamed.BusEventListener;
import unnamed.VideoItem;

/**
 * Implements MessageCallback so the main-looper handler below delivers message 1 back to
 * handleMessage, which releases a held result.
 */
class NewsPresenter extends BaseViewPresenter<NewsListView> implements BasePresenter, MessageHandler.MessageCallback {
    private DPWidgetNewsParams newsParams;
    /**
     * Guards against overlapping requests: set in requestNews, cleared in both callbacks and in
     * handleMessage, and while set, refresh and loadMore return without doing anything.
     */
    private boolean requesting = false;
    private int dataMode;
    private String channel;
    private AdSlotConfig adConfig;
    private Map<String, Object> extraParams;
    private String adKey;
    /**
     * The ad-spacing state persists across load-more pages, and only a successful refresh resets
     * beforeFirstAd, beforeSecondAd and itemsSinceAd.
     */
    private boolean beforeFirstAd = true;
    private boolean beforeSecondAd = true;
    private int itemsSinceAd = 0;
    /**
     * Counts every item and placeholder emitted by insertAds and is never reset here; it is only
     * passed along to fill-fail reports.
     */
    private int adPosition = -1;
    /**
     * Set to 1 on the first load and incremented on each refresh; it is sent as the request's last
     * position.
     */
    private int pageIndex = 1;
    /**
     * Zero for open and refresh, positive for load-more pages; cacheNews uses it to choose between
     * replacing and appending to the cache.
     */
    private int loadMoreCount = 0;
    private boolean firstLoad = true;
    private boolean fromCache = false;
    private FeedLogger feedLogger;
    private PendingResult pendingResult;
    /**
     * Bound to the main looper, so handleMessage and the view update it triggers run on the UI
     * thread.
     */
    private MessageHandler messageHandler =
            new MessageHandler(Looper.getMainLooper(), this);
    /**
     * Keyed by the hash code of each request's callback, so a callback can find and remove the
     * timer that was started for its own request.
     */
    private Map<Integer, RequestTimer> timers = new ConcurrentHashMap<>();
    /**
     * Listens for ad events. When one carries the current adKey, it cancels any pending delayed
     * release and sends message 1 right away. Inside this anonymous class, this is the listener
     * itself, so it unregisters only itself.
     */
    private BusEventListener adComeListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof ActionEvent) {
                ActionEvent actionEvent = (ActionEvent) event;
                // Events for other ad codes are ignored, as are all events before updateAdConfig
                // has set adKey.
                if (adKey == null || !adKey.equals(actionEvent.getKey())) {
                    return;
                }
                messageHandler.removeMessages(1);
                EventBus.getInstance().unregister(this);
                messageHandler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(adComeListener);
        // Dropping all queued messages prevents a delayed release from reaching handleMessage
        // after destroy.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The result flag is stored as fromCache and reported as 1 or 0 with every load timing.
     */
    public void init(DPWidgetNewsParams newsParams, String channel,
                     FeedLogger reporter, boolean result, Map<String, Object> extraParams, int dataMode) {
        this.fromCache = result;
        this.feedLogger = reporter;
        this.channel = channel;
        this.newsParams = newsParams;
        this.extraParams = extraParams;
        this.dataMode = dataMode;
    }

    /**
     * Parses the text as a JSON object, keeps every entry of its data array except those whose
     * cell_type equals 1871, and writes the kept entries encrypted under the channel key.
     */
    private void cacheNews(String data) {
        JSONObject jsonObject = JSON.build(data);
        JSONArray data1 = JSON.getJsonArray(jsonObject, "data");
        JSONArray jsonArr = JSON.buildArr();
        if (data1 != null) {
            int len = data1.length();
            for (int i = 0; i < len; i++) {
                JSONObject raw = data1.optJSONObject(i);
                if (JSON.getInt(raw, "cell_type", -1) == 1871)
                    continue;
                jsonArr.put(raw);
            }
        }
        // The first page replaces the cache under the stored salt, generated once if missing. An
        // empty page leaves the previous cache in place. Load-more pages re-encrypt with the stored
        // salt.
        if (loadMoreCount == 0) {
            if (jsonArr.length() > 0) {
                String salt = CacheStore.getInstance().getString("key_salt");
                if (TextUtils.isEmpty(salt)) {
                    salt = CryptoUtil.generateSalt();
                    CacheStore.getInstance().put("key_salt", salt);
                }
                CacheStore.getInstance().put(channel, CryptoUtil.encrypt(jsonArr.toString(), salt));
            }
        } else {
            String cacheData = CacheStore.getInstance().getString(channel);
            String salt = CacheStore.getInstance().getString("key_salt");
            if (TextUtils.isEmpty(cacheData))
                return;
            JSONArray jsonArray = JSON.buildArr(CryptoUtil.decrypt(cacheData, salt));
            if (jsonArray != null) {
                try {
                    for (int i = 0; i < jsonArr.length(); i++) {
                        // The array grows with each put, so with an existing length L the test is
                        // effectively L + 2i < 20. With L = 10 and 10 new entries, only i = 0..4
                        // pass, which gives 15 entries. With L = 18, only one entry is added.
                        if (jsonArray.length() + i < 20) {
                            jsonArray.put(jsonArr.get(i));
                        } else {
                            break;
                        }
                    }
                    CacheStore.getInstance().put(channel, CryptoUtil.encrypt(jsonArray.toString(), salt));
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * An explicit config wins. Without one, a config is built from the widget params and an ad
     * load of type 2 is started. Without params, the config is cleared. adKey is updated only for
     * a non-null config, so clearing keeps the previous key.
     */
    public void updateAdConfig(AdSlotConfig config) {
        if (config != null) {
            adConfig = config;
        } else if (newsParams != null) {
            adConfig = AdSlotConfig.create(newsParams.mScene);
            adConfig.setCodeId(newsParams.mNewsListAdCodeId);
            adConfig.setExtraParams(extraParams);
            adConfig.setParamsHash(newsParams.hashCode());
            adConfig.setChannel(channel);
            // The ad width is the screen width minus the padding on both sides, converted to dp.
            // For example, 1080 px with a padding of 30 gives 1020 px before conversion.
            adConfig.setWidth(DimenUtils.pxToDp(
                    DimenUtils.getScreenWidthPx(InnerManager.getContext()) - newsParams.mPadding * 2));
            adConfig.setPosition(0);
            AdManager.getInstance().loadAd(2, adConfig, newsParams == null ? null : newsParams.mAdListener);
        } else {
            adConfig = null;
        }
        if (adConfig != null) {
            adKey = adConfig.getCodeId();
        }
    }

    /**
     * When a result is available, its request id is passed to the listener as req_id; otherwise
     * the extra map is null.
     */
    private void onRequestFail(int code, String msg, PagedListData result) {
        if (newsParams != null && newsParams.mListener != null) {
            if (result == null) {
                newsParams.mListener.onDPRequestFail(code, msg, null);
                LG.d("NewsPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", result.getRequestId());
                newsParams.mListener.onDPRequestFail(code, msg, map);
                LG.d("NewsPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
            }
        }
    }

    /**
     * The fill failure is always sent to AdPlayReporter, but the host ad listener is called only
     * when params, listener and config are all present.
     */
    private void onAdFillFail(int firstAdPos, int followAdSep, int followAdPos) {
        AdPlayReporter.getInstance().reportFillFail(adConfig, firstAdPos, followAdSep, followAdPos, adPosition);
        if (newsParams != null && newsParams.mAdListener != null && adConfig != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adConfig.getCodeId());
            map.put("ad_first_pos", firstAdPos);
            map.put("ad_follow_sep", followAdSep);
            map.put("ad_follow_pos", followAdPos);
            newsParams.mAdListener.onDPAdFillFail(map);
        }
    }

    @NonNull
    private RequestTimer getTimer(int key) {
        RequestTimer timer = timers.get(key);
        if (timer == null) {
            timer = new RequestTimer();
            timers.put(key, timer);
        }
        return timer;
    }

    private void removeTimer(int key) {
        timers.remove(key);
    }

    /**
     * Returns a mixed list of VideoItem and Placeholder, or null for null input. Each placeholder
     * goes in front of the item that triggers it, and itemsSinceAd restarts at 0. For example,
     * with firstAdPos 3 and followAdPos 4, the first placeholder comes after two items and the
     * next after three more.
     */
    private List<Object> insertAds(List<VideoItem> data) {
        if (data == null) {
            return null;
        }
        // When ads are disabled for the channel, the items are copied over without placeholders
        // and the ad counters are left untouched.
        if (AdUtils.isAdDisabled(channel)) {
            List<Object> result = new ArrayList<>();
            for (VideoItem item : data) {
                result.add(item);
            }
            return result;
        }
        int firstAdPos = FeedConfig.getInstance().getTitleTopMargin();
        int followAdSep = FeedConfig.getInstance().getTitleBottomMargin();
        int followAdPos = FeedConfig.getInstance().getTitleSideMargin();
        // Only before the first ad, the leading stick and ad items push the first slot back. For
        // example, two leading stick items give initSeparation 3. When every item is stick or ad,
        // the value is size + 1.
        if (beforeFirstAd) {
            int initSeparation = data.size();
            for (int i = 0; i < data.size(); i++) {
                VideoItem item = data.get(i);
                if (!item.isStick() && !item.isAd()) {
                    initSeparation = i;
                    break;
                }
            }
            initSeparation += 1;
            firstAdPos = Math.max(firstAdPos, initSeparation);
        }
        List<Object> result = new ArrayList<>();
        // Restarts at 0 on each call and is passed to canShowAd as the index of the ad wanted next
        // within this batch.
        int adIndex = 0;
        for (VideoItem item : data) {
            itemsSinceAd += 1;
            adPosition += 1;
            if (beforeFirstAd && itemsSinceAd >= firstAdPos) {
                beforeFirstAd = false;
                // A failed check still clears beforeFirstAd, so the first slot is not retried;
                // itemsSinceAd is not reset, so counting simply carries on.
                if (AdManager.getInstance().canShowAd(adConfig, adIndex)) {
                    addPlaceholder(result);
                    adIndex++;
                    adPosition += 1;
                } else {
                    onAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            } else if (!beforeFirstAd && beforeSecondAd && itemsSinceAd >= (followAdPos - 1)) {
                beforeSecondAd = false;
                if (AdManager.getInstance().canShowAd(adConfig, adIndex)) {
                    addPlaceholder(result);
                    adIndex++;
                    adPosition += 1;
                } else {
                    onAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            } else if (!beforeFirstAd && !beforeSecondAd && itemsSinceAd >= (followAdSep - 1)) {
                if (AdManager.getInstance().canShowAd(adConfig, adIndex)) {
                    addPlaceholder(result);
                    adIndex++;
                    adPosition += 1;
                } else {
                    onAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Resetting the counter here is what measures the gaps from the last placeholder rather than
     * from the start of the page.
     */
    private void addPlaceholder(List<Object> result) {
        itemsSinceAd = 0;
        result.add(new Placeholder());
    }

    /**
     * Replaces the result's data with only the items that are not hidden; this runs only outside
     * data mode 0.
     */
    private void filterHidden(PagedListData result) {
        List<VideoItem> items = new ArrayList<>();
        for (VideoItem item : result.getItems()) {
            if (item.isHidden()) {
                continue;
            }
            items.add(item);
        }
        result.setData(items);
    }

    /**
     * A null or empty result is reported as failure -3. Otherwise one map per item is sent, and
     * author_name is left out when the item has no author.
     */
    private void notifyResult(PagedListData result) {
        if (newsParams != null && newsParams.mListener != null) {
            if (result == null) {
                newsParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("NewsPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
            } else {
                List<VideoItem> videoItems = result.getItems();
                if (videoItems == null || videoItems.isEmpty()) {
                    newsParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                    LG.d("NewsPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
                } else {
                    List<Map<String, Object>> newsList = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    for (VideoItem item : videoItems) {
                        map.put("req_id", result.getRequestId());
                        map.put("group_id", item.getGroupId());
                        map.put("title", item.getTitle());
                        map.put("video_duration", item.getVideoDuration());
                        map.put("video_size", item.getVideoSize());
                        map.put("category", item.getCategory());
                        if (item.getAuthor() != null) {
                            map.put("author_name", item.getAuthor().getName());
                        }
                        map.put("content_type", item.getContentType());
                        map.put("is_stick", item.isStick());
                        map.put("cover_list", item.getCoverList());
                        newsList.add(map);
                        // Each item gets a new map, so the list entries do not share state.
                        map = new HashMap<>();
                    }
                    newsParams.mListener.onDPRequestSuccess(newsList);
                    for (int i = 0; i < newsList.size(); i++) {
                        LG.d("NewsPresenter", "onDPRequestSuccess i = " + i + ", map = " + newsList.get(i).toString());
                    }
                }
            }
        }
    }

    public void refresh(String categoryName, int requestType) {
        requestNews(true, categoryName, requestType);
    }

    public void loadMore(String categoryName, int requestType) {
        requestNews(false, categoryName, requestType);
    }

    /**
     * The action depends on state. "open" applies while firstLoad holds and resets the page to 1.
     * "refresh" advances pageIndex. "loadmore" keeps the page and increments loadMoreCount. The
     * type 0, 1 or 2 is recorded on the timer. firstLoad is cleared only on success, so a failed
     * first load is sent as "open" again.
     */
    private void requestNews(final boolean isRefresh, String categoryName, int requestType) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (isRefresh) {
            LG.d("NewsPresenter", "onDPRefreshStart");
            if (newsParams != null && newsParams.mListener != null) {
                newsParams.mListener.onDPRefreshStart();
            }
        }
        if (newsParams != null && newsParams.mListener != null) {
            newsParams.mListener.onDPRequestStart(null);
            LG.d("NewsPresenter", "onDPRequestStart");
        }
        String action;
        int type = 0;
        if (firstLoad) {
            action = "open";
            pageIndex = 1;
            loadMoreCount = 0;
        } else if (isRefresh) {
            action = "refresh";
            pageIndex += 1;
            type = 1;
            loadMoreCount = 0;
        } else {
            action = "loadmore";
            type = 2;
            loadMoreCount += 1;
        }
        String slotKey = null;
        // A slot key is sent as extra data only when personal recommendation is set to 1 and the
        // category is "__all__".
        if (FeedConfig.getInstance().getPersonalRec() == 1
                && categoryName != null && categoryName.equals("__all__")) {
            slotKey = AdManager.getInstance().getSlotKey(adConfig);
        }
        final ResultCallback<PagedListData> callback = new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData result) {
                firstLoad = false;
                LG.d("NewsPresenter", "news response: " + result.getItems().size());
                requesting = false;
                // A refresh restarts the ad spacing from the first-ad rule and discards any result
                // still waiting for an ad.
                if (isRefresh) {
                    beforeFirstAd = true;
                    beforeSecondAd = true;
                    itemsSinceAd = 0;
                    pendingResult = null;
                }
                if (feedLogger != null) {
                    // Here this is the callback, so its hash code matches the key its timer was
                    // started under at request time.
                    RequestTimer timer = getTimer(this.hashCode());
                    removeTimer(this.hashCode());
                    feedLogger.reportFeedLoadResult(timer.elapsed(), timer.type, fromCache ? 1 : 0,
                            0, newsParams.mScene);
                }
                // mode 0 keeps a local cache of the feed
                if (dataMode == 0) {
                    // Passes result.getTitle() as the JSON text that cacheNews parses.
                    cacheNews(result.getTitle());
                } else {
                    filterHidden(result);
                }
                // The list is shown immediately when ads are off for the category, when a first ad
                // was already placed, or when ad 0 is ready. Otherwise it is held for the
                // configured ad delay plus 500 ms. For example, a delay of 1000 means a release
                // after 1500 ms.
                if (AdUtils.isAdDisabled(categoryName)
                        || !beforeFirstAd
                        || AdManager.getInstance().canShowAd(adConfig, 0)) {
                    EventBus.getInstance().unregister(adComeListener);
                    requesting = false;
                    if (mView != null) {
                        mView.onLoadResult(isRefresh, insertAds(result.getItems()));
                    }
                } else {
                    // wait for the first ad before showing the list
                    pendingResult = new PendingResult(isRefresh, result);
                    messageHandler.sendEmptyMessageDelayed(1,
                            ConfigManager.getInstance().getAdDelay() + 500L);
                }
                // The host listener is notified in both branches, so in the waiting case it hears
                // of the result before the list is shown.
                notifyResult(result);
            }

            @Override
            public void onError(int code, String msg, @Nullable PagedListData result) {
                LG.d("NewsPresenter", "news error: " + code + ", " + msg);
                requesting = false;
                if (feedLogger != null) {
                    RequestTimer timer = getTimer(this.hashCode());
                    removeTimer(this.hashCode());
                    feedLogger.reportFeedLoadResult(timer.elapsed(), timer.type, fromCache ? 1 : 0,
                            code, newsParams.mScene);
                }
                if (mView != null) {
                    // On error the view receives a null list together with the refresh flag.
                    mView.onLoadResult(isRefresh, null);
                }
                onRequestFail(code, msg, result);
            }
        };
        // The timer starts before the request is sent, so the elapsed time reported by the
        // callback covers the full round trip.
        getTimer(callback.hashCode()).start().setType(type);
        CardRequest request = CardRequest.create();
        request.setExtraData(slotKey);
        request.setCategory(categoryName);
        request.setAction(action);
        request.setLastPosition(pageIndex);
        // A requestType of 2 requests with the single_feed scene name, and 1 requests without a
        // scene name. Any other value sends no request, so no callback runs.
        if (requestType == 2) {
            FeedRepository repository = FeedRepository.getInstance();
            request.setSceneName("single_feed");
            request.setScene(this.newsParams.mScene);
            repository.requestFeed(callback, request, extraParams);
        } else if (requestType == 1) {
            FeedRepository repository = FeedRepository.getInstance();
            request.setScene(this.newsParams.mScene);
            repository.requestFeed(callback, request, extraParams);
        }
    }

    @Override
    public void onAttach(NewsListView view) {
        super.onAttach(view);
        EventBus.getInstance().register(adComeListener);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            messageHandler.removeMessages(1);
            requesting = false;
            if (mView != null && pendingResult != null) {
                LG.d("NewsPresenter", "news msg: first ad come");
                mView.onLoadResult(pendingResult.isRefresh, insertAds(pendingResult.result.getItems()));
                pendingResult = null;
            }
        }
    }

    /**
     * Uses elapsedRealtime, which keeps counting in deep sleep and is not affected by wall-clock
     * changes.
     */
    private static class RequestTimer {
        long startTime;
        int type;

        RequestTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        long elapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }

        RequestTimer setType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Holds a successful result, together with whether it came from a refresh, until an ad arrives
     * or the delay expires.
     */
    private static class PendingResult {
        boolean isRefresh;
        PagedListData result;

        PendingResult(boolean isRefresh, PagedListData result) {
            this.isRefresh = isRefresh;
            this.result = result;
        }
    }
}
