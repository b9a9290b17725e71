// Stand-in for the content SDK's proguard.event.LikeChangeEvent: an item was liked or unliked (the item is the tree's feed item).
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class LikeChangeEvent extends BusEvent {
    private final Object item;
    private final long groupId;
    private long itemId;
    private int likeCount;
    private boolean liked;

    public LikeChangeEvent(Object item) {
        this.item = item;
        this.groupId = longOf(item, "getGroupId");
        this.itemId = longOf(item, "getId");
        this.likeCount = (int) longOf(item, "getLikeCount");
    }

    private static long longOf(Object item, String getter) {
        if (item == null) return 0L;
        try {
            Object v = item.getClass().getMethod(getter).invoke(item);
            return v instanceof Number ? ((Number) v).longValue() : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem() { return (T) item; }
    public long getGroupId() { return groupId; }
    public long getItemId() { return itemId; }
    public int getLikeCount() { return likeCount; }
    public boolean isLiked() { return liked; }
    /** The like state. */
    public boolean getState() { return liked; }

    public void setId(long id) { this.itemId = id; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }

    public void setLiked(boolean liked) {
        if (liked != this.liked) likeCount = Math.max(0, likeCount + (liked ? 1 : -1));
        this.liked = liked;
    }
}
