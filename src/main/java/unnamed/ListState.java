/*
 * Holds the paging and loading state of one feed list as plain mutable fields: page, cursor,
 * offset, limit and size counters, a mode, state and flags, a ratio, a lazily created list of
 * sources, and an ExtraData bag of arbitrary values. Nothing is validated or derived. Each setter
 * stores its argument as given and each getter returns the stored field, so callers must keep the
 * numbers consistent with one another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListState {
    private int lastPage;
    private int mode;
    private int state = 0;
    private List<FeedData.Source> items;
    private int cursor;
    private int total;
    private int pageCount;
    private int startIndex;
    private ExtraData extra;
    private double ratio;
    private int pageSize;
    private int limit;
    private int offset;
    private int sortOrder;
    private int retryCount;
    private int flags;

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    public int getMode() {
        return mode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setTotal(int value) {
        total = value;
    }

    public ExtraData getExtra() {
        return extra;
    }

    public void setLimit(int value) {
        limit = value;
    }

    public void setLastPage(int value) {
        lastPage = value;
    }

    public void setRetryCount(int value) {
        retryCount = value;
    }

    public void setRatio(double value) {
        ratio = value;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int getFlags() {
        return flags;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int value) {
        cursor = value;
    }

    public int getState() {
        return state;
    }

    public void setStartIndex(int value) {
        startIndex = value;
    }

    public void setPageCount(int value) {
        pageCount = value;
    }

    public void setMode(int value) {
        mode = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public void addItem(FeedData.Source source) {
        // Null sources are dropped, so the list never holds null entries, and the list is created
        // only when the first item is accepted. For example, adding a, then null, then b leaves
        // [a, b].
        if (source == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(source);
    }

    public void setPageSize(int value) {
        pageSize = value;
    }

    public void setExtra(ExtraData extra) {
        this.extra = extra;
    }

    public void setSortOrder(int value) {
        sortOrder = value;
    }

    public List<FeedData.Source> getItems() {
        // Returns null until addItem has accepted an item. After that it returns the live list
        // itself, so changes made through it alter this state.
        return items;
    }

    public int getOffset() {
        return offset;
    }

    public void setState(int value) {
        state = value;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public double getRatio() {
        return ratio;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ExtraData {
        /**
         * Starts as an empty HashMap, but setData may replace it with any map, including null,
         * after which both getters return null.
         */
        private Map<String, Object> data = new HashMap<>();

        public Map<String, Object> getData() {
            return data;
        }

        public void setData(Map<String, Object> map) {
            data = map;
        }

        public Map<String, Object> getChannelMap() {
            // Returns the same map object as getData, so entries written through either getter are
            // visible through both.
            return data;
        }
    }
}
