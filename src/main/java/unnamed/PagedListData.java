/*
 * Response for one page of a list. The items live in the BaseResponse data and are exposed as a
 * list of VideoItem. Alongside them it holds a title, page number, total count, a raw JSONArray, a
 * hasMore flag and a visibility flag that defaults to true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PagedListData extends BaseResponse {
    private String title;
    private int pageNumber;
    private JSONArray jsonItems;
    private int totalCount;
    private boolean visible = true; //是否展示给用户
    private boolean hasMore;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Object getData() {
        return getItems();
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setJsonItems(JSONArray jsonItems) {
        this.jsonItems = jsonItems;
    }

    public JSONArray getJsonItems() {
        return this.jsonItems;
    }

    public String getTitle() {
        return this.title;
    }

    public List<VideoItem> getItems() {
        // Unchecked cast: the base data must be null or a List of VideoItem. Null gives a new
        // empty list that is not stored, so adding to it does not change this response.
        List<VideoItem> result = (List<VideoItem>) super.getData();
        if (result == null) {
            result = new ArrayList<>();
        }

        return result;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 当前接口是否展示给用户
     */
    public boolean isVisible() {
        return this.visible;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
