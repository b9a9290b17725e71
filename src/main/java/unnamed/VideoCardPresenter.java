/*
 * Fetches a page of video items for a video card widget, interleaves ad placeholders at configured
 * gaps, and returns the result to a host callback. requestOpen drives requestData, which registers
 * an event-bus listener, asks FeedRepository for data, and on success either delivers at once or,
 * when the first ad slot cannot be shown yet, parks the items in pendingResult and schedules
 * MSG_REQUEST_TIMEOUT on the main-looper handler. That message arrives after the configured ad
 * delay plus 500, or immediately when a uca6 event matching videoCardCodeId is seen, and
 * a(Message) then delivers the parked items. The gap counters and flags are fields shared across
 * calls, so ad positions continue from page to page until a refreshed response resets them. Each
 * delivery or error path first calls removeListeners, cancelling pending messages and the event
 * listener.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.bo.uca6;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u140d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCardPresenter implements u140d.uca6 {
    private static final int MSG_REQUEST_TIMEOUT = 1;
    private DPWidgetVideoCardParams cardParams;
    /**
     * Guards against overlapping fetches: set before a request and cleared on error, on an empty
     * page, on immediate delivery, or when the timeout message is handled.
     */
    private boolean isLoading = false;
    private AdSlotConfig adSlot;
    private AdSlotConfig secondAdSlot;
    private String channel;
    private int requestPosition;
    private IDPWidgetFactory.Callback requestCallback;
    /**
     * adEnabled, followAdEnabled and itemsSinceAd drive insertAdItems across pages; they return to
     * true, true and 0 only on a successful refreshed response.
     */
    private boolean adEnabled = true;
    private boolean followAdEnabled = true;
    private int itemsSinceAd = 0;
    /**
     * Starts at -1 so the first item counted is 0; it grows with every item and placeholder, is
     * never reset, and is only read for fill-failure reports.
     */
    private int itemIndex = -1;
    /**
     * Stays true until the first successful response, so failed attempts keep sending the open
     * action.
     */
    private boolean isFirstOpen = true;
    private ExposureHelper.ExposureCallback adListener;
    private PendingResult pendingResult;
    private String videoCardCodeId;
    private u140d handler = new u140d(Looper.getMainLooper(), this);
    private BusEventListener adLoadListener = new BusEventListener() {

        @Override
        public void onResult(BusEvent event) {
            if (event instanceof uca6) {
                uca6 events = (uca6) event;
                // Events of other types, or whose value does not equal videoCardCodeId, are
                // ignored; a null id ignores every event.
                if (videoCardCodeId == null || !videoCardCodeId.equals(events.ሼ())) {
                    return;
                }
                // Replacing the delayed message with an immediate one makes a(Message) deliver the
                // parked items without waiting out the delay; the listener is detached before
                // that.
                handler.removeMessages(MSG_REQUEST_TIMEOUT);
                EventBus.getInstance().unregister(this);
                handler.sendEmptyMessage(MSG_REQUEST_TIMEOUT);
            }
        }
    };

    /**
     * Always passes refresh as true, so after the first successful response the action is refresh
     * and the ad counters reset on every later response.
     */
    public void requestOpen(final IDPWidgetFactory.Callback callback, final int position) {
        requestData(true, callback, position);
    }

    /**
     * 设置卡片参数
     */
    public void setCardParams(DPWidgetVideoCardParams cardParams) {


        this.cardParams = cardParams;

        // Never null after this call: null params yield an empty id, which the event listener
        // compares against.
        videoCardCodeId = cardParams == null ? "" : cardParams.mVideoCardAdCodeId;

    }

    /**
     * 设置频道
     */
    public void setChannel(String channel) {


        this.channel = channel;

    }

    /**
     * 设置广告配置
     */
    public void setAdSlots(AdSlotConfig slot, AdSlotConfig secondSlot) {


        this.adSlot = slot;
        this.secondAdSlot = secondSlot;

    }

    /**
     * Delivers caller-supplied items without fetching, using the same ad-wait rule as requestData
     * but without touching isLoading or resetting the ad counters; callback is used without a null
     * check on the immediate path.
     */
    public void loadItems(List<VideoItem> items, IDPWidgetFactory.Callback callback, int position, ExposureHelper.ExposureCallback adCallback) {


        this.requestCallback = callback;
        this.requestPosition = position;
        this.adListener = adCallback;

        // When canShowAd(adSlot, 0) is false the items are parked and the message is scheduled
        // getAdDelay() + 500 later, e.g. a delay of 1000 schedules it at 1500, unless a matching
        // event cuts the wait short.
        if (!AdManager.getInstance().canShowAd(adSlot, 0)) {
            pendingResult = new PendingResult(true, items);
            handler.sendEmptyMessageDelayed(MSG_REQUEST_TIMEOUT, ConfigManager.getInstance().getAdDelay() + 500L);
        } else {

            removeListeners();
            // The element gets an unfiltered copy of items beside the filtered list with
            // placeholders, and insertAdItems advances the shared counters as a side effect.
            callback.onSuccess(new VideoCardElement(new ArrayList<>(items), insertAdItems(filterItems(items)), this.cardParams, position, this.adSlot, this.channel, this.adListener));
        }
    }


    /**
     * Handles both the delayed timeout and the immediate post from the event listener; removing
     * further copies of the message and clearing pendingResult means a later arrival finds nothing
     * to deliver. If requestCallback is null the parked items are dropped.
     */
    @Override
    public void a(Message msg) {
        if (msg.what == MSG_REQUEST_TIMEOUT) {
            handler.removeMessages(MSG_REQUEST_TIMEOUT);
            isLoading = false;
            if (pendingResult != null) {
                LG.d("VideoCardPresenter", "video card msg: first ad come");
                if (requestCallback != null) {

                    removeListeners();

                    requestCallback.onSuccess(new VideoCardElement(new ArrayList<>(pendingResult.items), insertAdItems(filterItems(pendingResult.items)), this.cardParams, requestPosition, this.adSlot, this.channel, this.adListener));
                }
                pendingResult = null;
            }
        }
    }

    /**
     * Registers the listener and records the latest callback and position before the isLoading
     * check, so an overlapping call starts no new fetch but does redirect a parked result to its
     * own callback. setCardParams must have run with non-null params, because the request reads
     * cardParams.mScene directly.
     */
    private void requestData(final boolean refresh, final IDPWidgetFactory.Callback callback, final int position) {
        if (callback == null) {
            LG.d("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }


        EventBus.getInstance().register(this.adLoadListener);
        requestPosition = position;
        requestCallback = callback;

        if (isLoading) {
            return;
        }
        isLoading = true;
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
            LG.d("VideoCardPresenter", "onDPRequestStart");
        }
        String action;
        if (isFirstOpen) {
            action = "open";
        } else if (refresh) {
            action = "refresh";
        } else {
            action = "loadmore";
        }
        // The second slot's key is sent as extraData on the CardRequest built below.
        String extraData = AdManager.getInstance().getSlotKey(secondAdSlot);


        FeedRepository.getInstance().request(new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData data) {
                isFirstOpen = false;
                List<VideoItem> items = data.getItems();
                LG.d("VideoCardPresenter", "video card response: " + items.size());

                // An empty page is reported as error -3 and returns before the counters reset or
                // notifyRequestResult run; isFirstOpen has already been cleared by then.
                if (items.size() == 0) {
                    isLoading = false;
                    removeListeners();
                    callback.onError(-3, ErrorMessages.getErrorMessage(-3));
                    return;

                }

                // Clearing pendingResult here discards items still parked from an earlier
                // response.
                if (refresh) {

                    adEnabled = true;
                    followAdEnabled = true;
                    itemsSinceAd = 0;
                    pendingResult = null;

                }


                // Waits only while adEnabled, i.e. before the first ad position has been reached;
                // after that, pages are delivered at once even if canShowAd(adSlot, 0) is false.
                if (adEnabled && !AdManager.getInstance().canShowAd(adSlot, 0)) {
                    pendingResult = new PendingResult(refresh, data.getItems());
                    handler.sendEmptyMessageDelayed(MSG_REQUEST_TIMEOUT, ConfigManager.getInstance().getAdDelay() + 500L);
                } else {

                    removeListeners();

                    isLoading = false;

                    // Uses the callback and position captured for this call, whereas a parked
                    // result goes to whatever requestCallback and requestPosition were last set.
                    callback.onSuccess(new VideoCardElement(new ArrayList<>(items), insertAdItems(filterItems(items)), cardParams, position, adSlot, channel, adListener));
                }
                // Runs on both paths, so on the parked path the listeners hear of success before
                // the items are delivered.
                notifyRequestResult(data);
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData data) {
                LG.d("VideoCardPresenter", "video card error: " + code + ", " + message);
                isLoading = false;

                removeListeners();

                callback.onError(code, message);
                notifyRequestFail(code, message, data);
            }
        }, CardRequest.create().setAction(action)
                .setChannel(channel)
                .setExtraData(extraData)
                .setScene(cardParams.mScene),
                null);
    }

    /**
     * 按配置的首个位置与间隔在列表中插入广告占位
     */
    private List<Object> insertAdItems(List<VideoItem> items) {
        if (items == null) {
            return null;
        }
        // The three FeedConfig values act as gaps: firstGap places the first ad, endAdGap the
        // second, and gapBetween each later one.
        int firstGap =
                FeedConfig.getInstance().getImageTopMargin();
        int gapBetween =
                FeedConfig.getInstance().getImageBottomMargin();
        int endAdGap =
                FeedConfig.getInstance().getImageSideMargin();
        int adCount = 0;
        List<Object> result = new ArrayList<>();
        // With firstGap 3, endAdGap 4, gapBetween 5 and fresh counters, ten items come out as i1
        // i2 AD i3 i4 i5 AD i6 i7 i8 i9 AD i10: the placeholder goes before the item that reaches
        // the threshold, and addAdPlaceholder zeroes itemsSinceAd after that item was counted, so
        // it does not count toward the next gap.
        for (VideoItem item : items) {
            itemsSinceAd++;
            itemIndex++;
            // The phase flag is cleared even when canShowAd fails, so a failed first or second ad
            // is skipped rather than retried; in the repeating phase a failure leaves itemsSinceAd
            // growing, so the very next item tries again.
            if (adEnabled && itemsSinceAd >= firstGap) {
                adEnabled = false;
                // adCount counts placeholders added in this call only, starting from 0 for every
                // page.
                if (AdManager.getInstance().canShowAd(adSlot, adCount)) {
                    addAdPlaceholder(result);
                    ++adCount;
                    // A placeholder occupies a position, so itemIndex advances for it as well as
                    // for each item.
                    itemIndex++;
                } else {
                    reportAdFillFail(firstGap, gapBetween, endAdGap);
                }
            } else if (!adEnabled && followAdEnabled && itemsSinceAd >= endAdGap - 1) {
                followAdEnabled = false;
                if (AdManager.getInstance().canShowAd(adSlot, adCount)) {
                    addAdPlaceholder(result);
                    ++adCount;
                    itemIndex++;
                } else {
                    reportAdFillFail(firstGap, gapBetween, endAdGap);
                }
            } else if (!adEnabled && !followAdEnabled && itemsSinceAd >= gapBetween - 1) {
                if (AdManager.getInstance().canShowAd(adSlot, adCount)) {
                    addAdPlaceholder(result);
                    ++adCount;
                    itemIndex++;
                } else {
                    reportAdFillFail(firstGap, gapBetween, endAdGap);
                }
            }

            result.add(item);
        }
        return result;
    }

    /**
     * removeCallbacksAndMessages(null) clears every message and callback on this handler, not only
     * the timeout.
     */
    private void removeListeners() {
        LG.d("VideoCardPresenter", "removeListenerAndMsg");
        EventBus.getInstance().unregister(this.adLoadListener);
        handler.removeCallbacksAndMessages(null);
    }

    private void addAdPlaceholder(List<Object> items) {
        // Resetting the count here is what restarts each gap; fill failures never reach this
        // method.
        itemsSinceAd = 0;
        items.add(new Placeholder());
    }

    private List<VideoItem> filterItems(List<VideoItem> items) {
        // Null or empty input is returned as the same object; otherwise a new list keeps the order
        // but drops null entries and blocked items.
        if (items == null || items.isEmpty()) {
            return items;
        }
        List<VideoItem> result = new ArrayList<>();
        for (VideoItem item : items) {
            if (item != null && !item.isBlocked()) {
                result.add(item);
            }
        }


        return result;
    }

    private void reportAdFillFail(int first, int gap, int second) {
        // At the call sites first is firstGap, gap is gapBetween and second is endAdGap, so
        // ad_follow_pos carries endAdGap. The reporter is always called, the host listener only
        // when params, its ad listener and adSlot are all non-null.
        AdPlayReporter.getInstance().reportFillFail(adSlot, first, gap, second, itemIndex);
        if (cardParams != null && cardParams.mAdListener != null && adSlot != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adSlot.getCodeId());
            map.put("ad_first_pos", first);
            map.put("ad_follow_sep", gap);
            map.put("ad_follow_pos", second);
            cardParams.mAdListener.onDPAdFillFail(map);
        }
    }

    private void notifyRequestResult(PagedListData data) {
        if (cardParams != null && cardParams.mListener != null) {
            // Reports -3 when data or its item list is null or empty; otherwise sends one map per
            // item in response order.
            if (data == null) {
                cardParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("VideoCardPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
                return;
            }
            List<VideoItem> videoItemList = data.getItems();
            if (videoItemList == null || videoItemList.isEmpty()) {
                cardParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("VideoCardPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
                return;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();

            for (VideoItem videoItem : videoItemList) {
                map.put("req_id", data.getRequestId());
                map.put("group_id", videoItem.getGroupId());
                map.put("title", videoItem.getTitle());
                map.put("video_duration", videoItem.getVideoDuration());
                map.put("video_size", videoItem.getVideoSize());
                map.put("category", videoItem.getCategory());
                // author_name is absent from the map, not null, for an item without an author.
                if (videoItem.getAuthor() != null) {
                    map.put("author_name", videoItem.getAuthor().getName());
                }

                map.put("content_type", videoItem.getContentType());
                map.put("is_stick", videoItem.isStick());
                map.put("cover_list", videoItem.getCoverList());
                list.add(map);

                // A fresh map per item is needed because the list holds references; reusing one
                // map would leave every entry showing the last item.
                map = new HashMap<>();

            }

            cardParams.mListener.onDPRequestSuccess(list);


            for (int i = 0; i < list.size(); i++) {


                LG.d("VideoCardPresenter", "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());


            }
        }
    }

    private void notifyRequestFail(int errorCode, String errorMessage, PagedListData data) {
        if (cardParams != null && cardParams.mListener != null) {
            // The host receives a map holding only req_id, or null when no data came back.
            if (data == null) {
                cardParams.mListener.onDPRequestFail(errorCode, errorMessage, null);
                LG.d("VideoCardPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + errorMessage);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", data.getRequestId());
            cardParams.mListener.onDPRequestFail(errorCode, errorMessage, map);
            LG.d("VideoCardPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + errorMessage + ", map = " + map.toString());
        }
    }


    /**
     * Holds items parked until a(Message) delivers them or a refreshed response replaces them.
     */
    private static class PendingResult {
        List<VideoItem> items;

        PendingResult(boolean refresh, List<VideoItem> items) {
            this.items = items;
        }
    }
}
