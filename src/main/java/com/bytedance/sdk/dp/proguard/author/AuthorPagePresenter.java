/*
 * Runs the author page's two paged loads through FeedRepository and reports the results to the
 * attached AuthorView. loadFeed fetches video cards, sending "open" for the first request and
 * "loadmore" afterwards. It carries a cursor taken from the last item of each page. loadMore
 * fetches mix entries 20 at a time, starting from a stored offset. Each load has its own in-flight
 * flag and has-more flag, and the requests read the author id, category, scene, user, video and
 * extra params, so those setters must run first.
 */
package com.bytedance.sdk.dp.proguard.author;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.host.core.base.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import unnamed.CardRequest;
import unnamed.FeedRepository;
import unnamed.ListPageResult;
import unnamed.ListenerInterface;
import unnamed.PagedListData;
import unnamed.ResultCallback;
import unnamed.VideoItem;

class AuthorPagePresenter extends BasePresenterImpl<AuthorView> implements AuthorPresenter {

    /**
     * Cleared only on a successful response, so a failed first load is retried with the "open"
     * action.
     */
    private boolean firstPage = true;
    private boolean loading;
    private boolean firstShown;
    /**
     * Replaced by the cursor time of the last item in each non-empty page.
     */
    private long cursorTime = 1;
    private boolean hasMore = true;

    private String category;

    private String authorId;
    private String enterFrom;

    private ListenerInterface user;

    private Map<String, Object> extraParams;

    private VideoItem video;

    /**
     * Next mix offset, taken from the page index of the last successful response.
     */
    private int offset = 0;
    private int total;

    private boolean isLoadingMore;
    private boolean mixHasMore = true;

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void loadFeed() {
        // Returns early once the server has reported no more pages or while a request is in
        // flight, so overlapping calls send no duplicate request.
        if (!hasMore) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        String action = firstPage ? "open" : "loadmore";
        // The request offset comes from the video if one is set, otherwise from the user's cursor,
        // otherwise 0; the cursor time is clamped to at least 0.
        FeedRepository.getInstance().requestCards(new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData result) {
                firstPage = false;
                loading = false;
                // A null result reaches the view as code -3 with no list.
                if (result == null) {
                    if (view != null) {
                        view.onVideosLoaded(-3, null);
                    }
                    return;
                }
                if (view != null) {
                    view.setTotal(result.getTotalCount());
                }
                // An empty page keeps the previous cursor.
                if (!result.getItems().isEmpty()) {
                    VideoItem videoItem = (VideoItem) result.getItems().get(result.getItems().size() - 1);
                    if (videoItem != null) {
                        cursorTime = videoItem.getCursorTime();
                    }
                }
                hasMore = result.isHasMore();
                if (view != null) {
                    view.setHasMore(hasMore);
                    view.onVideosLoaded(0, result.getItems());
                }
            }

            @Override
            public void onError(int code, String message, @Nullable PagedListData result) {
                loading = false;
                if (view != null) {
                    view.onVideosLoaded(code, null);
                }
            }
        }, CardRequest.create()
                .setAction(action)
                .setScene(enterFrom)
                .setRegion(category)
                .setCategory(authorId)
                .setShowTitle(true)
                .setOffset(video != null ? video.getOffset() : user != null ? user.getCursor() : 0)
                .setTimeout(Math.max(cursorTime, 0L)), extraParams);
    }

    @Override
    public void onFirstShow() {
        // Records only the first show; every later call returns at once.
        if (firstShown) {
            return;
        }
        firstShown = true;
    }

    @Override
    public void loadMore() {
        // Needs an attached view, and returns while a mix page is in flight or after the server
        // has said there are no more.
        if (view == null) {
            return;
        }
        if (!mixHasMore) {
            return;
        }
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        FeedRepository.getInstance().loadPage(authorId, offset, 20,
                new ResultCallback<ListPageResult>() {
                    @Override
                    public void onSuccess(ListPageResult data) {
                        isLoadingMore = false;
                        // The response's page index becomes the next request offset.
                        offset = data.getPageIndex();
                        total = data.getPageSize();
                        mixHasMore = data.isHasMore();
                        if (view != null) {
                            view.onMixItemsLoaded(0, (List) data.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String msg, @Nullable ListPageResult data) {
                        isLoadingMore = false;
                        if (view != null) {
                            view.onMixItemsLoaded(code, null);
                        }
                        // A failure turns the has-more flag back on so that a later call can
                        // retry.
                        mixHasMore = true;
                    }
                });
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setUser(ListenerInterface user) {
        this.user = user;
    }

    @Override
    public void attachView(AuthorView view) {
        super.attachView(view);
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public void setVideo(VideoItem video) {
        this.video = video;
    }
}
