package unnamed;

/** What a follow or unfollow is about: the author, and where the item that led to it sat. */
public class FollowRequest {
    public String authorId;
    public long itemPos;
    public int itemType;
    public String logExtra;

    public static FollowRequest create() {
        return new FollowRequest();
    }

    public FollowRequest setAuthorId(String authorId) {
        this.authorId = authorId;
        return this;
    }

    public FollowRequest setItemPos(long itemPos) {
        this.itemPos = itemPos;
        return this;
    }

    public FollowRequest setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public FollowRequest setLogExtra(String logExtra) {
        this.logExtra = logExtra;
        return this;
    }
}
