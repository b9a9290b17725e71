/*
 * Loads grid pages of video items through FeedRepository, mixes ad placeholders into each page and
 * passes the list to showItems. It also reports request start, success and failure to the
 * listeners in DPWidgetGridParams. Only one request runs at a time. If a page arrives while the
 * first ad slot is still pending and AdManager cannot yet show ad 0, the page is held. Handler
 * message 1 releases it, either after the configured ad delay plus 500 ms or sooner when the bus
 * reports the matching ad id. ದ registers the bus listener; a() unregisters it and drops queued
 * messages.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.host.core.base.u123c;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u140d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GridPresenter extends u123c<GridPageControl> implements com.bytedance.sdk.dp.host.core.base.uca6, u140d.uca6 {
    private String channel;
    private String adId;
    private AdSlotConfig adModel;
    private DPWidgetGridParams gridParams;
    /**
     * Allows one request at a time. It clears on failure, on an immediate show, or when message 1
     * releases a held result.
     */
    private boolean requesting = false;
    /**
     * Ad layout state carried across pages: whether the first and second slots are still to be
     * placed, how many items have followed the last placeholder, and a running index over items
     * and placeholders. A refresh resets the first three; adPosition keeps counting.
     */
    private boolean firstAdPending = true;
    private boolean secondAdPending = true;
    private int itemsSinceAd = 0;
    private int adPosition = -1;
    private u140d handler = new u140d(Looper.getMainLooper(), this);
    private PendingResult pendingResult;
    private boolean initialLoad = true;

    // releases the held result once the first ad has arrived
    private BusEventListener adEventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof com.bytedance.sdk.dp.proguard.bo.uca6) {
                com.bytedance.sdk.dp.proguard.bo.uca6 ce = (com.bytedance.sdk.dp.proguard.bo.uca6) event;
                // Cancelling the pending timeout before sending message 1 shows the held page
                // once, and unregistering stops later events for the same ad from triggering it
                // again.
                if (adId != null && adId.equals(ce.ሼ())) {
                    handler.removeMessages(1);
                    EventBus.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    @Override
    public void a() {
        super.a();
        EventBus.getInstance().unregister(adEventListener);
        // Dropping every queued message keeps a held page from being shown after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void ದ(GridPageControl pageControl) {
        super.ದ(pageControl);
        EventBus.getInstance().register(adEventListener);
    }

    public void bindParams(DPWidgetGridParams params, String channel) {
        this.gridParams = params;
        this.channel = channel;
    }

    public void loadMore(boolean userFlag) {
        // The flag is requestData's preload slot (true when the list reaches the bottom, so a
        // network error raises no toast); this path sends user id "0".
        requestData(false, false, userFlag);
    }

    public void setAdModel(AdSlotConfig adModel) {
        this.adModel = adModel;
        // A null model leaves the previous adId in place.
        if (adModel != null) {
            this.adId = adModel.getCodeId();
        }
    }

    public void refresh(boolean userFlag) {
        // Passes userFlag as the user-id flag and never marks the request as a preload.
        requestData(true, userFlag, false);
    }

    @Override
    public void a(Message msg) {
        if (msg.what == 1) {
            handler.removeMessages(1);
            // requesting is cleared only when a page was held, so a stray message 1 cannot open
            // the gate for a request still in flight.
            if (pendingResult != null) {
                requesting = false;
            }
            if (Ꮿ != null && pendingResult != null) {
                LG.d("GridPresenter", "FeedApi.onApiSuccess: first ad come");
                Ꮿ.showItems(0, pendingResult.refresh, pendingResult.loadMore, buildItemsWithAds(pendingResult.response.getItems()));
                pendingResult = null;
            }
        }
    }

    private void notifyGridResult(PagedListData response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }
        // A missing response or an empty item list is reported as failure code -3, even though the
        // request itself succeeded.
        if (response == null) {
            gridParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
            LG.d("GridPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getErrorMessage(-3));
            return;
        }
        List<VideoItem> items = response.getItems();
        if (items == null || items.isEmpty()) {
            gridParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
            LG.d("GridPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getErrorMessage(-3));
            return;
        }
        List<Map<String, Object>> requestResult = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // Each item gets its own map because a new one is created after every add; author_name is
        // left out when the item has no author.
        for (VideoItem item : items) {
            map.put("req_id", response.getRequestId());
            map.put("group_id", item.getId());
            map.put("title", item.getTitle());
            map.put("video_duration", item.getDuration());
            map.put("video_size", item.getSize());
            map.put("category", item.getCategory());
            if (item.getAuthor() != null) {
                map.put("author_name", item.getAuthor().getName());
            }
            map.put("content_type", item.getContentType());
            map.put("is_stick", item.getStick());
            map.put("cover_list", item.getCoverList());
            requestResult.add(map);
            map = new HashMap<>();
        }
        gridParams.mListener.onDPRequestSuccess(requestResult);
        for (int i = 0; i < requestResult.size(); i++) {
            LG.d("GridPresenter", "onDPRequestSuccess i = " + i + ", map = " + requestResult.get(i).toString());
        }
    }

    private void reportAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        // The reporter is always notified, but the host ad listener only when both it and an ad
        // model are set.
        AdPlayReporter.getInstance().reportFillFail(adModel, adFirstPos, adFollowSep, adFollowPos, adPosition);
        if (gridParams != null && gridParams.mAdListener != null && adModel != null) {
            Map<String, Object> rit = new HashMap<>();
            rit.put("ad_id", adModel.getCodeId());
            rit.put("ad_first_pos", adFirstPos);
            rit.put("ad_follow_sep", adFollowSep);
            rit.put("ad_follow_pos", adFollowPos);
            gridParams.mAdListener.onDPAdFillFail(rit);
        }
    }

    private void reportRequestFail(int code, String message, PagedListData response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }
        // With a response, its request id goes in as req_id so the host can match the failure to a
        // request.
        if (response == null) {
            gridParams.mListener.onDPRequestFail(code, message, null);
            LG.d("GridPresenter", "onDPRequestFail: code = " + code + ", msg = " + message);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("req_id", response.getRequestId());
        gridParams.mListener.onDPRequestFail(code, message, map);
        LG.d("GridPresenter", "onDPRequestFail: code = " + code + ", msg = " + message + ", map = " + map.toString());
    }

    private List<Object> buildItemsWithAds(List<VideoItem> items) {
        if (items == null) {
            return null;
        }
        // Spacing defaults to the card settings; an mCardStyle of 2 switches to the tag settings.
        int adFirstPos = FeedConfig.getInstance().getCardTopMargin();
        int adFollowSep = FeedConfig.getInstance().getCardBottomMargin();
        int adFollowPos = FeedConfig.getInstance().getCardSideMargin();
        if (gridParams != null && gridParams.mCardStyle == 2) {
            adFirstPos = FeedConfig.getInstance().getTagTopMargin();
            adFollowSep = FeedConfig.getInstance().getTagBottomMargin();
            adFollowPos = FeedConfig.getInstance().getTagSideMargin();
        }
        List<Object> temp = new ArrayList<>();
        // adIndex restarts at 0 for every page, so within each call AdManager is asked about ad 0,
        // then 1, and so on.
        int adIndex = 0;
        // Example with adFirstPos 2, adFollowPos 4 and adFollowSep 3, starting fresh with ads
        // always available: items I1..I7 come out as I1, ad, I2, I3, I4, ad, I5, I6, ad, I7. The
        // item that reaches a threshold is counted, then addPlaceholder resets the count to 0 and
        // that item is added after the ad without being counted, which is why the follow checks
        // subtract 1.
        for (VideoItem item : items) {
            itemsSinceAd++;
            adPosition++;
            if (firstAdPending && itemsSinceAd >= adFirstPos) {
                firstAdPending = false;
                if (AdManager.getInstance().canShowAd(adModel, adIndex)) {
                    addPlaceholder(temp);
                    adIndex++;
                    adPosition++;
                } else {
                    // A failed first slot still leaves firstAdPending false and keeps its count,
                    // so the second slot is measured from before the failed one.
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            } else if (!firstAdPending && secondAdPending && itemsSinceAd >= adFollowPos - 1) {
                secondAdPending = false;
                if (AdManager.getInstance().canShowAd(adModel, adIndex)) {
                    addPlaceholder(temp);
                    adIndex++;
                    adPosition++;
                } else {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            } else if (!firstAdPending && !secondAdPending && itemsSinceAd >= adFollowSep - 1) {
                if (AdManager.getInstance().canShowAd(adModel, adIndex)) {
                    addPlaceholder(temp);
                    adIndex++;
                    adPosition++;
                } else {
                    // Here a failure leaves the count above the threshold, so every later item
                    // retries and reports another fill failure until an ad can be shown.
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            }
            temp.add(item);
        }
        return temp;
    }

    private void requestData(boolean refresh, boolean userFlag, boolean loadMore) {
        // A call made while another request is in flight, or while a page is held, is dropped
        // rather than queued.
        if (requesting) {
            return;
        }
        requesting = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
            LG.d("GridPresenter", "onDPRequestStart");
        }
        // The action is "open" until the first successful response, then "refresh" or "loadmore"
        // depending on the refresh flag.
        String action = initialLoad ? "open" : refresh ? "refresh" : "loadmore";
        FeedRepository repository = FeedRepository.getInstance();
        ResultCallback<PagedListData> callback = new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData response) {
                initialLoad = false;
                LG.d("GridPresenter", "grid response: " + response.getItems().size());
                // A refresh restarts the ad layout and discards any page still held from an
                // earlier request.
                if (refresh) {
                    firstAdPending = true;
                    secondAdPending = true;
                    itemsSinceAd = 0;
                    pendingResult = null;
                }
                if (firstAdPending && !AdManager.getInstance().canShowAd(adModel, 0)) {
                    // hold the result until the first ad arrives or the delay runs out
                    pendingResult = new PendingResult(refresh, loadMore, response);
                    // Example: an ad delay of 1000 ms holds the page for at most 1500 ms.
                    handler.sendEmptyMessageDelayed(1, ConfigManager.getInstance().getAdDelay() + 500L);
                } else {
                    // Unregistering here means any later held page waits for the delayed message
                    // unless ದ registers the listener again.
                    EventBus.getInstance().unregister(adEventListener);
                    requesting = false;
                    if (Ꮿ != null) {
                        Ꮿ.showItems(0, refresh, loadMore, buildItemsWithAds(response.getItems()));
                    }
                }
                // The host hears about the result at once, even when display is held.
                notifyGridResult(response);
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData response) {
                LG.d("GridPresenter", "grid error: " + code + ", " + message);
                // On error the gate opens at once, and showItems gets the error code with no list.
                requesting = false;
                if (Ꮿ != null) {
                    Ꮿ.showItems(code, refresh, loadMore, null);
                }
                reportRequestFail(code, message, response);
            }
        };
        CardRequest request = CardRequest.create();
        request.setAction(action);
        request.setScene(gridParams.mScene);
        request.setChannel(channel);
        // The flag reaches the request only as user id "1" or "0".
        request.setUserId(userFlag ? "1" : "0");
        repository.request(callback, request, null);
    }

    private void addPlaceholder(List<Object> models) {
        // Resetting the count makes the next spacing check measure from this placeholder.
        itemsSinceAd = 0;
        Placeholder placeholder = new Placeholder();
        models.add(placeholder);
    }

    /**
     * Keeps the original request's refresh and loadMore flags, so the delayed showItems call in
     * message 1 acts as the immediate one would.
     */
    private static class PendingResult {
        boolean refresh;
        boolean loadMore;
        PagedListData response;

        public PendingResult(boolean refresh, boolean loadMore, PagedListData response) {
            this.refresh = refresh;
            this.loadMore = loadMore;
            this.response = response;
        }
    }
}
