package unnamed;

/**
 * An author (user) of the content feeds as the content server describes it: names, counts, and the follow and block
 * state the client changes.
 */
public class ListenerInterface extends AuthorItem {
    String userId;
    String name;
    String avatarUrl;
    String coverUrl;
    String description;
    int userType;
    long likeCount;
    long fansCount;
    long followCount;
    int cursor;
    boolean followed;
    boolean blocked;

    /** The id the author is cached and compared under: its user id. */
    public String getId() { return userId; }
    public String getUserId() { return userId; }
    public String getName() { return name; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getCoverUrl() { return coverUrl; }
    public String getDescription() { return description; }
    public int getUserType() { return userType; }
    public long getLikeCount() { return likeCount; }
    public long getFansCount() { return fansCount; }
    public long getFollowCount() { return followCount; }
    public int getCursor() { return cursor; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean followed) { this.followed = followed; }
    public boolean isBlocked() { return blocked; }
    /** An author without a user id cannot be opened or followed. */
    public boolean isInvalid() { return userId == null || userId.isEmpty(); }
}
