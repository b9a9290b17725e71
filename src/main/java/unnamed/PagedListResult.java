/*
 * Response carrying a list of VideoItem values, plus a boolean hasMore flag that is stored and can
 * be read back.
 */
package unnamed;

import java.util.List;

public class PagedListResult extends BaseResponse<List<VideoItem>> {
    private boolean hasMore;

    public void setOffset(int offset) {
    }

    public void setLimit(int limit) {
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
