// Stand-in for the content SDK's DPHomePageViewModel: the profile page's liked videos, paged by cursor, and their clearing, and the followed authors, through the tree's content repository.
package com.bytedance.sdk.dp.host.core.buhomepage.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.dp.host.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseResponse;
import unnamed.DeleteResult;
import unnamed.FeedRepository;
import unnamed.FeedResponse;
import unnamed.ListenerInterface;
import unnamed.PagedListData;
import unnamed.ResultCallback;
import unnamed.VideoItem;

public class DPHomePageViewModel extends BaseViewModel {
    /** Each loaded page (extra: whether there is more). */
    public final MutableLiveData<Result<List<VideoItem>>> favoriteLiveData = new MutableLiveData<>();
    /** The answer of deleteItems. */
    public final MutableLiveData<Result<DeleteResult>> clearLiveData = new MutableLiveData<>();
    /** The followed authors, once loaded. */
    public final MutableLiveData<Result<List<ListenerInterface>>> focusLiveData = new MutableLiveData<>();
    private String cursor = "0";
    private boolean loading;

    public String getCursor() {
        return cursor;
    }

    /** Loads the first page (refresh) or the next one; a load under way is not repeated. */
    public void loadData(boolean refresh) {
        if (loading) return;
        loading = true;
        if (refresh) cursor = "0";
        FeedRepository.getInstance().requestLikeList(cursor, new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData data) {
                loading = false;
                List<VideoItem> items = new ArrayList<>(data.getItems());
                if (!items.isEmpty()) cursor = String.valueOf(items.get(items.size() - 1).getCursorTime());
                favoriteLiveData.setValue(new Result<>(State.SUCCESS, items, data.isHasMore()));
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData data) {
                loading = false;
                favoriteLiveData.setValue(new Result<>(State.FAILED, null));
            }
        });
    }

    /** Loads the authors the user follows. */
    public void loadFocusList() {
        FeedRepository.getInstance().requestFollowingList(new ResultCallback<BaseResponse<List<ListenerInterface>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ListenerInterface>> data) {
                focusLiveData.setValue(new Result<>(State.SUCCESS, data.getData()));
            }

            @Override
            public void onError(int code, String message, @Nullable BaseResponse<List<ListenerInterface>> data) {
                focusLiveData.setValue(new Result<>(State.FAILED, null));
            }
        });
    }

    /** Unlikes the videos (the ones no longer shown). */
    public void deleteItems(List<VideoItem> items) {
        List<Long> ids = new ArrayList<>();
        for (VideoItem item : items) ids.add(item.getGroupId());
        FeedRepository.getInstance().batchUnlike(ids, new ResultCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse data) {
                clearLiveData.setValue(new Result<>(State.SUCCESS, new DeleteResult()));
            }

            @Override
            public void onError(int code, String message, @Nullable FeedResponse data) {
                clearLiveData.setValue(new Result<>(State.FAILED, null));
            }
        });
    }
}
