/*
 * Loads one page of video cards for a universal widget and reports on two channels: the
 * IDPWidgetFactory.Callback given to load receives the UniversalDataHolder filled with visible
 * items, while the listener inside DPWidgetUniversalParams gets start, success and failure events
 * with per-item maps. setParams and setDataHolder must be called before load, since requestData
 * reads params.mScene and params.mArticleLevel and the success path writes into dataHolder.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UniversalPresenter {

    private UniversalDataHolder dataHolder;
    private DPWidgetUniversalParams params;
    /**
     * Set while a repository request is pending; requestData returns at once while it is true, so
     * overlapping loads are dropped, not queued, and their callbacks never fire.
     */
    private boolean loading = false;

    /**
     * Builds one map per item for the params listener, reporting a null page or empty item list as
     * failure code -3. It reads pagedData.getItems() unfiltered, so items hidden from the widget
     * still appear here.
     */
    private void dispatchResult(PagedListData pagedData) {
        if (params == null || params.mListener == null) {
            return;
        }

        if (pagedData == null) {
            int errorCode = -3;
            params.mListener.onDPRequestFail(errorCode, ErrorMessages.getErrorMessage(errorCode), null);
            LG.d("UniversalPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + ErrorMessages.getErrorMessage(errorCode));
            return;
        }
        List<VideoItem> items = pagedData.getItems();
        if (items == null || items.isEmpty()) {
            int errorCode = -3;
            params.mListener.onDPRequestFail(errorCode, ErrorMessages.getErrorMessage(errorCode), null);
            LG.d("UniversalPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + ErrorMessages.getErrorMessage(errorCode));
            return;
        }
        final List<Map<String, Object>> maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (VideoItem item : items) {
            map.put("req_id", pagedData.getRequestId());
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
            maps.add(map);
            // A new map is made after each add so every list entry is its own object; reusing one
            // map would fill the list with the same entry.
            map = new HashMap<>();
        }

        params.mListener.onDPRequestSuccess(maps);

        for (int i = 0; i < maps.size(); i++) {
            LG.d("UniversalPresenter", "onDPRequestSuccess i = " + i + ", map = " + maps.get(i).toString());
        }
    }

    /**
     * Reports a failure to the params listener, attaching a map holding only req_id when the
     * repository supplied a page and null otherwise.
     */
    private void dispatchError(int code, String msg, PagedListData pagedData) {
        if (params == null || params.mListener == null) {
            return;
        }
        if (pagedData == null) {
            params.mListener.onDPRequestFail(code, msg, null);
            LG.d("UniversalPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("req_id", pagedData.getRequestId());
        params.mListener.onDPRequestFail(code, msg, map);
        LG.d("UniversalPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
    }

    /**
     * Returns without requesting when no widget callback is given or a load is pending; otherwise
     * marks loading, signals onDPRequestStart and asks FeedRepository for a card page.
     */
    private void requestData(boolean showBelowLoading, @Nullable final IDPWidgetFactory.Callback widgetCallback) {
        if (widgetCallback == null) {
            LG.d("UniversalPresenter", "UniversalPresenter IDPWidgetFactory.Callback is null");
            return;
        }

        if (loading) {
            return;
        }
        // Cleared in onError and in onSuccess.
        loading = true;

        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("UniversalPresenter", "onDPRequestStart");
        }

        final ResultCallback<PagedListData> resultCallback = new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData pagedData) {
                // Only visible items count; when none remain, the widget callback gets code -3 and
                // the params listener hears nothing more, since neither dispatch method runs on
                // this path.
                List<VideoItem> items = filterVisible(pagedData.getItems());
                LG.d("UniversalPresenter", "universal interface response: " + items.size());

                if (items.size() == 0) {
                    loading = false;
                    int errorCode = -3;
                    if (widgetCallback != null) {
                        widgetCallback.onError(errorCode, ErrorMessages.getErrorMessage(errorCode));
                    }
                    return;
                }

                // loading is cleared before the callbacks run, so a caller that starts another
                // load from onSuccess is not blocked.
                loading = false;
                dataHolder.setItems(items);
                if (widgetCallback != null) {
                    widgetCallback.onSuccess(dataHolder);
                }
                dispatchResult(pagedData);
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData data) {
                LG.d("UniversalPresenter", "universal interface error: " + code + ", " + message);
                loading = false;
                if (widgetCallback != null) {
                    widgetCallback.onError(code, message);
                }
                dispatchError(code, message, data);
            }
        };


        // Category and scene name are fixed; scene and page size come from params, the page size
        // being the level of mArticleLevel.
        FeedRepository repository = FeedRepository.getInstance();
        CardRequest request = CardRequest.create();
        request.setCategory("open_sv_daoliu_card");
        request.setSceneName("video_universal_interface");
        request.setScene(params.mScene);
        request.setPageSize(params.mArticleLevel.getLevel());
        repository.load(resultCallback, request, null);
    }

    /**
     * Returns a new list of the items whose isVisible is true, in original order, leaving the
     * input unchanged.
     */
    private List<VideoItem> filterVisible(List<VideoItem> list) {
        List<VideoItem> result = new ArrayList<>();
        for (VideoItem item : list) {
            if (item.isVisible()) {
                result.add(item);
            }
        }
        return result;
    }

    public void load(final IDPWidgetFactory.Callback callback) {
        this.requestData(true, callback);
    }

    public void setDataHolder(UniversalDataHolder dh) {
        this.dataHolder = dh;
    }

    public void setParams(DPWidgetUniversalParams p) {
        this.params = p;
    }
}
