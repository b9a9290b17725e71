/*
 * Requests one video for a single-card widget and gives the caller a VideoCardItem built from the
 * first returned item. bind must run before load, because requestCards reads params.mScene and the
 * cover size without a null check. A requesting flag drops any load made while one is in flight,
 * and both response paths clear it. Besides the caller's callback, the params listener hears
 * onDPRequestStart, then onDPRequestSuccess with one map per item or onDPRequestFail.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class VideoSingleCardPresenter {

    /**
     * True from the start of a request until either response arrives; while it is true, further
     * load calls return without doing anything.
     */
    private boolean requesting = false;
    private DPWidgetVideoSingleCardParams params;
    /**
     * 0 selects the scene name "video_pop"; any other value selects "video_single_card".
     */
    private int cardType = 0;
    private String category;

    private void requestCards(final boolean init, final IDPWidgetFactory.Callback callback) {
        // A null callback is logged and ignored before the flag is set, so it cannot block later
        // loads.
        if (callback == null) {
            LG.d("VideoSingleCardPresenter", "VideoSingleCardPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        if (requesting) {
            return;
        }

        requesting = true;

        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("VideoSingleCardPresenter", "onDPRequestStart");
        }

        String sceneName = "video_single_card";
        if (cardType == 0) {
            sceneName = "video_pop";
        }

        FeedRepository repository = FeedRepository.getInstance();

        ResultCallback<PagedListData>  resultCallback = new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData data) {
                List<VideoItem> items = data.getItems();
                LG.d("VideoSingleCardPresenter",
                    "video single card response: " + items.size());

                // An empty list reaches the caller as error -3, and notifySuccess is not called,
                // so the params listener gets neither success nor failure for this response.
                if (items.size() == 0) {
                    requesting = false;
                    callback.onError(-3, ErrorMessages.getErrorMessage(-3));
                } else {
                    // The flag is cleared before the callback, so a load started from inside the
                    // callback is not dropped.
                    requesting = false;
                    // Only the first item becomes the card, but every item still reaches the
                    // listener through notifySuccess.
                    callback.onSuccess(
                        new VideoCardItem(cardType, items.get(0), params, category));

                    notifySuccess(data);
                }
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData data) {
                LG.d("VideoSingleCardPresenter",
                    "video single card error: " + code + ", " + message);
                requesting = false;
                callback.onError(code, message);
                notifyFailure(code, message, data);
            }
        };

        // The request carries the scene name, the category, the params scene, and the cover width
        // and height as the image size.
        final CardRequest cardRequest = CardRequest.create();
        cardRequest.setSceneName(sceneName);
        cardRequest.setCategory(category);
        cardRequest.setScene(params.mScene);
        cardRequest.setImageWidth(params.mCoverWidth);
        cardRequest.setImageHeight(params.mCoverHeight);

        repository.requestSingleCard(resultCallback, cardRequest, null);
    }

    private void notifySuccess(PagedListData pagedList) {
        if (params != null && params.mListener != null) {
            // A null page, or an empty item list below, turns the success into onDPRequestFail
            // with code -3 and a null map.
            if (pagedList == null) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("VideoSingleCardPresenter", "onDPRequestFail: code = "
                    + -3 + ", msg = " + ErrorMessages.getErrorMessage(-3));
                return;
            }
            List<VideoItem> data = pagedList.getItems();
            if (data == null || data.isEmpty()) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("VideoSingleCardPresenter", "onDPRequestFail: code = "
                    + -3 + ", msg = " + ErrorMessages.getErrorMessage(-3));
                return;
            }

            // One map per item, in response order, each carrying the page's request id;
            // author_name appears only when the item has an author. A fresh map is made after each
            // add, so no two entries share one.
            List<Map<String, Object>> listData = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (VideoItem item : data) {
                map.put("req_id", pagedList.getRequestId());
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
                listData.add(map);

                map = new HashMap<>();
            }
            params.mListener.onDPRequestSuccess(listData);
            for (int i = 0; i < listData.size(); i++) {
                LG.d("VideoSingleCardPresenter",
                    "onDPRequestSuccess i = " + i + ", map = " + listData.get(i).toString());
            }
        }
    }

    private void notifyFailure(int code, String msg, PagedListData pagedList) {
        if (params != null && params.mListener != null) {
            // Without a page the failure carries a null map; with a page, the map holds only
            // req_id.
            if (pagedList == null) {
                params.mListener.onDPRequestFail(code, msg, null);
                LG.d("VideoSingleCardPresenter", "onDPRequestFail: code = "
                    + code + ", msg = " + msg);
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("req_id", pagedList.getRequestId());

            params.mListener.onDPRequestFail(code, msg, map);
            LG.d("VideoSingleCardPresenter", "onDPRequestFail: code = "
                + code + ", msg = " + msg + ", map = " + map.toString());
        }
    }

    /**
     * 加载数据
     *
     * @param callback 加载成功回调
     */
    public void load(IDPWidgetFactory.Callback callback) {
        requestCards(true, callback);
    }

    public void bind(int cardType, DPWidgetVideoSingleCardParams params, String category) {
        this.cardType = cardType;
        this.params = params;
        this.category = category;
    }
}
