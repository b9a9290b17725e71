/*
 * Requests one page of inner-push video cards from FeedRepository, hands the first available video
 * to the caller as an InnerPushItem, and reports the raw request result to the listener in
 * innerParams. setParams must run before load, because the request builder reads innerParams
 * fields without a null check. The loading flag lets only one request run at a time and is cleared
 * on every callback path. Start, success and failure events go to innerParams.mListener only when
 * both it and innerParams are set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InnerPushPresenter{
    private DPWidgetInnerPushParams innerParams;
    private String codeId;

    // guards against starting a second request while one is running
    private boolean loading = false;

    /**
     * Receives the unfiltered page, so unavailable videos are still reported here even though the
     * card callback gets only filtered ones.
     */
    private void dispatchFeedResult(PagedListData pagedListData) {
        if (innerParams != null && innerParams.mListener != null) {
            // A missing page or an empty item list is reported as code -3 and produces no success
            // call.
            if (pagedListData == null) {
                innerParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
            } else {
                List<VideoItem> videoItems = pagedListData.getItems();
                if (videoItems == null || videoItems.isEmpty()) {
                    innerParams.mListener.onDPRequestFail(-3, ErrorMessages.getErrorMessage(-3), null);
                    LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getErrorMessage(-3));
                    return;
                }
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (VideoItem videoItem : videoItems) {
                    map.put("req_id", pagedListData.getRequestId());
                    map.put("group_id", videoItem.getGroupId());
                    map.put("title", videoItem.getTitle());
                    map.put("video_duration", videoItem.getVideoDuration());
                    map.put("video_size", videoItem.getVideoSize());
                    map.put("category", videoItem.getCategory());
                    if (videoItem.getAuthor() != null) {
                        map.put("author_name", videoItem.getAuthor().getName());
                    }
                    map.put("content_type", videoItem.getContentType());
                    map.put("is_stick", videoItem.isStick());
                    map.put("cover_list", videoItem.getCoverList());
                    list.add(map);
                    // A fresh map per item keeps entries separate; reusing one map would make
                    // every list element the same object holding the last video's fields.
                    map = new HashMap<>();
                }
                // The listener receives one map per video, in page order; author_name is missing
                // when a video has no author.
                innerParams.mListener.onDPRequestSuccess(list);
                for (int i = 0; i < list.size(); i++) {
                    LG.d("PushPresenter", "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                }
            }
        }
    }

    private void requestCards(boolean pull, final IDPWidgetFactory.Callback listener) {
        if (listener == null) {
            LG.d("PushPresenter", "InnerPushPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        // A call made while a request is in flight is dropped without notifying this listener.
        if (loading) {
            return;
        }
        loading = true;

        if (innerParams != null && innerParams.mListener != null) {
            innerParams.mListener.onDPRequestStart(null);
            LG.d("PushPresenter", "onDPRequestStart");
        }

        FeedRepository repository = FeedRepository.getInstance();
        repository.request(new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess( PagedListData pagedListData) {
                // Filtering decides the card: with three items where the second is unavailable,
                // the callback gets the first, and the -3 error is raised only if every item is
                // filtered out.
                List<VideoItem> videoItems = pagedListData.getItems();
                videoItems = filterVideos(videoItems);
                LG.d("PushPresenter", "banner response: " + videoItems.size());
                if (videoItems.size() == 0) {
                    loading = false;
                    listener.onError(-3, ErrorMessages.getErrorMessage(-3));
                    return;
                }
                // The flag is cleared before calling out, so a listener may start a new load from
                // inside its callback.
                loading = false;
                listener.onSuccess(new InnerPushItem(videoItems.get(0), innerParams, codeId));
                // Runs after the card callback, so the caller sees the item before mListener sees
                // the page.
                dispatchFeedResult(pagedListData);
            }

            @Override
            public void onError(int errorCode,  String msg, @Nullable PagedListData localData) {
                LG.d("PushPresenter", "video single card error: " + errorCode + ", " + msg);
                loading = false;
                listener.onError(errorCode, msg);
                // The error reaches the card callback first, then mListener.
                notifyRequestFail(errorCode, msg, localData);
            }
        }, CardRequest.create()
                .setCodeId(codeId)
                .setSceneName("video_inner_push")
                .setScene(innerParams.mScene)
                .setPageSize(innerParams.mArticleLevel.getLevel())
                , null);
    }

    /**
     * When local page data exists, its request id is passed as req_id; otherwise the extra map is
     * null.
     */
    private void notifyRequestFail(int errorCode, String msg, PagedListData cardData) {
        if (innerParams != null && innerParams.mListener != null) {
            if (cardData == null) {
                innerParams.mListener.onDPRequestFail(errorCode, msg, null);
                LG.d("PushPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + msg);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", cardData.getRequestId());
                innerParams.mListener.onDPRequestFail(errorCode, msg, map);
                LG.d("PushPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + msg + ", map = " + map.toString());
            }
        }
    }

    /**
     * Keeps available videos in their original order and returns a new list; an empty input gives
     * an empty list.
     */
    private List<VideoItem> filterVideos(List<VideoItem> videoItems) {
        List<VideoItem> filterItems = new ArrayList<>();
        for (VideoItem videoItem : videoItems) {
            if (videoItem.isAvailable()) {
                filterItems.add(videoItem);
            }
        }
        return filterItems;
    }

    public void load(IDPWidgetFactory.Callback listener) {
        requestCards(true, listener);
    }

    public void setParams(DPWidgetInnerPushParams params, String codeId) {
        this.innerParams = params;
        this.codeId = codeId;
    }
}
