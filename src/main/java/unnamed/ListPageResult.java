/*
 * A BaseResponse whose data is a list of MixItem, extended with paging state. The state covers
 * whether more pages exist, the page size and the current page index. All three are plain fields
 * with no validation, filled in by whoever builds the result.
 */
package unnamed;

import java.util.List;

public class ListPageResult extends BaseResponse<List<MixItem>> {

    /**
     * Until the setters run, these default to false and 0.
     */
    private boolean hasMore;
    private int pageSize;
    private int pageIndex;

    /**
     * 设置页码
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 是否有更多数据
     */
    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * 设置分页大小
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取当前页码
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 获取分页大小
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置是否有更多数据
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
