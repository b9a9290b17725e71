/*
 * Fetches one video card for a banner widget and reports the outcome twice: to the caller's
 * factory callback and to the draw listener carried in the banner params. setParams must run
 * before load, because the request reads width, height and scene from the params. load goes
 * through requestBanner, which builds a card request, hands it to the feed repository and, in the
 * result callback, wraps the first video item in a BannerItem. A requesting flag shared with the
 * callbacks drops new loads until the current one answers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BannerPresenter {

    /**
     * True from the start of a request until either result callback runs; while it is true,
     * further load calls return without doing anything.
     */
    private boolean requesting = false;
    private DPWidgetBannerParams params;
    private String codeId;

    private void requestBanner(boolean refresh, final IDPWidgetFactory.Callback callback) {
        if (callback == null) {
            LG.d("BannerPresenter", "BannerPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        // Overlapping calls are dropped rather than queued, so the caller of a dropped call gets
        // no callback at all.
        if (requesting) {
            return;
        }
        requesting = true;
        // The listener hears about the start before the repository call, so start always comes
        // before its success or fail.
        if (params != null) {
            IDPDrawListener listener = params.mListener;
            if (listener != null) {
                listener.onDPRequestStart(null);
                LG.d("BannerPresenter", "onDPRequestStart");
            }
        }
        FeedRepository repository = FeedRepository.create();
        ResultCallback<PagedListData> cb = new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData data) {
                List<VideoItem> items = data.getItems();
                // Only items whose isVideo is true count for the banner; with three returned items
                // of which one is a video, the banner uses that one video, while the listener
                // later gets maps for all three items.
                items = filterVideoList(items);
                LG.d("BannerPresenter", "banner response: " + items.size());
                // An answer with no video items goes to the caller as error -3, and the listener
                // is not told anything in this case.
                if (items.size() == 0) {
                    requesting = false;
                    callback.onError(-3, ErrorMessages.getErrorMessage(-3));
                } else {
                    // The flag is cleared before the callback runs, so a caller may start a new
                    // load from inside onSuccess or onError.
                    requesting = false;
                    callback.onSuccess(new BannerItem(items.get(0), params, codeId));
                    // Passes the raw response rather than the filtered list, so the listener's
                    // maps describe every returned item.
                    notifyRequestSuccess(data);
                }
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData data) {
                LG.d("BannerPresenter", "video single card error: " + code + ", " + message);
                requesting = false;
                callback.onError(code, message);
                // The optional response data only adds its request id to the listener's map.
                notifyRequestFail(code, message, data);
            }
        };
        CardRequest request = CardRequest.create();
        request.setCodeId(this.codeId);
        request.setImageWidth(params.mWidth);
        request.setImageHeight(params.mHeight);
        request.setSceneName("video_banner");
        request.setScene(params.mScene);
        repository.load(cb, request, null);
    }

    private void notifyRequestFail(int code, String message, PagedListData data) {
        if (params != null && params.mListener != null) {
            if (data == null) {
                params.mListener.onDPRequestFail(code, message, null);
                LG.d("BannerPresenter", "onDPRequestFail: code = " + code + ", msg = " + message);
            } else {
                // A failure that has data gives the listener a one-key map holding the request id.
                Map<String, Object> req = new HashMap<>();
                req.put("req_id", data.getRequestId());
                params.mListener.onDPRequestFail(code, message, req);
                LG.d("BannerPresenter", "onDPRequestFail: code = " + code + ", msg = " + message + ", map = " + req.toString());
            }
        }
    }

    private void notifyRequestSuccess(PagedListData data) {
        if (params != null && params.mListener != null) {
            if (data == null) {
                // A success with no data, or with no items, is reported to the listener as failure
                // -3.
                params.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("BannerPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
            } else {
                List<VideoItem> videoItems = data.getItems();
                if (videoItems != null && !videoItems.isEmpty()) {
                    List<Map<String, Object>> maps = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    for (VideoItem item : videoItems) {
                        map.put("req_id", data.getRequestId());
                        map.put("group_id", item.getGroupId());
                        map.put("title", item.getTitle());
                        map.put("video_duration", item.getDuration());
                        map.put("video_size", item.getSize());
                        map.put("category", item.getCategory());
                        // author_name is added only when the item has an author, so that key may
                        // be missing from some maps.
                        if (item.getAuthor() != null) {
                            map.put("author_name", item.getAuthor().getName());
                        }
                        map.put("content_type", item.getContentType());
                        map.put("is_stick", item.isStick());
                        map.put("cover_list", item.getCoverList());

                        maps.add(map);
                        // A fresh map is made after each add so entries never share one mutable
                        // map; each map repeats the response's request id.
                        map = new HashMap<>();
                    }

                    params.mListener.onDPRequestSuccess(maps);
                    for (int i = 0; i < maps.size(); i++) {
                        LG.d("BannerPresenter", "onDPRequestSuccess i = " + i + ", map = " + maps.get(i).toString());
                    }
                } else {
                    params.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                    LG.d("BannerPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
                }
            }
        }
    }

    /**
     * Returns a new list in input order; the list passed in is left unchanged.
     */
    private List<VideoItem> filterVideoList(List<VideoItem> videoItems) {
        List<VideoItem> list = new ArrayList<>();
        for (VideoItem videoItem : videoItems) {
            if (videoItem.isVideo()) {
                list.add(videoItem);
            }
        }
        return list;
    }

    /**
     * Always passes refresh as true; the result arrives later through the callback.
     */
    public void load(IDPWidgetFactory.Callback callback) {
        requestBanner(true, callback);
    }

    /**
     * Both values are read when requestBanner builds the card request, so they must be set before
     * load.
     */
    public void setParams(DPWidgetBannerParams params, String codeId) {
        this.params = params;
        this.codeId = codeId;
    }

}
