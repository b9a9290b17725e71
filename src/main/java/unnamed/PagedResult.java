/*
 * A BaseResponse carrying a list of VideoItem together with paging state: a flag for whether more
 * items exist and the current page number.
 */
package unnamed;

import java.util.List;

public class PagedResult extends BaseResponse<List<VideoItem>> {
    private boolean hasMore;
    private int page;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCount(int count) {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
