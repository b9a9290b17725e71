package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;


import java.util.List;

/**
 * An item of the content feeds (article, video, live, ad slot), filled by {@link AuthorParser} from the content
 * server's JSON. The kind flags derive from {@code content_type}; the state flags (liked, read, disliked) change on
 * the client.
 */
public class VideoItem {
    public static final int CONTENT_ARTICLE = 1;
    public static final int CONTENT_VIDEO = 2;
    public static final int CONTENT_LIVE = 3;
    public static final int CONTENT_AD = 4;
    public static final int CONTENT_VIDEO_CARD = 5;
    public static final int CONTENT_MIX_AD = 6;
    /** Item state: hidden from the list (disliked or removed). */
    public static final int STATE_HIDDEN = 1;

    long id;
    long groupId;
    long itemId;
    int contentType;
    int itemType;
    String cellType;
    String title;
    String source;
    String category;
    String categoryName;
    String categoryServer;
    String pageName;
    String name;
    int groupSource;
    boolean hasVideo;
    int videoDuration;
    long videoSize;
    String videoId;
    VideoInfo video;
    List<ImageInfo> imageList;
    List<ImageInfo> coverList;
    ImageInfo coverImage;
    String coverUrl;
    int likeCount;
    int commentCount;
    int shareCount;
    long playCount;
    long publishTime;
    long createTime;
    long cursorTime;
    int offset;
    String shareUrl;
    boolean stick;
    boolean liked;
    ListenerInterface author;
    Music music;
    MixInfo mixInfo;
    Compilation compilation;
    Ringtone ringtone;
    List<KeyValueBean> dislikeList;
    String extra;
    String labelText;
    String labelSource;
    long rootGroupId;
    int imprCountFromRootGid;
    String trendingWords;
    String trendingWordsId;
    Long liveId;
    String adCodeId;
    String adName;
    VideoItem followAdSlot;
    VideoItem videoAdSlot;
    VideoItem interstitialAdSlot;
    boolean filterSent;
    Drama drama;
    JSONObject diggInfo;
    JSONObject json;

    private boolean read;
    private boolean disliked;
    private boolean displayed;
    private boolean adUsed;
    private boolean followTipShown;
    private boolean fromApi;
    private String fromUserId;
    private int fromUserType;
    private int itemState;

    public long getId() { return id; }
    public long getGroupId() { return groupId; }
    public long getItemId() { return itemId; }
    public int getContentType() { return contentType; }
    public int getItemType() { return itemType; }
    public String getCellType() { return cellType; }
    public String getTitle() { return title; }
    public String getSource() { return source; }
    public String getCategory() { return category; }
    public String getCategoryName() { return categoryName; }
    public String getCategoryServer() { return categoryServer; }
    public String getPageName() { return pageName; }
    public String getName() { return name; }
    public int getGroupSource() { return groupSource; }
    public int getVideoDuration() { return videoDuration; }
    public int getDuration() { return videoDuration; }
    public long getVideoSize() { return videoSize; }
    public long getSize() { return videoSize; }
    public String getVideoId() { return videoId; }
    /** The model the player plays: the item's video. */
    public VideoInfo getVideoModel() { return video; }
    public VideoInfo getVideo() { return video; }
    public void setVideo(VideoInfo video) { this.video = video; }
    public List<ImageInfo> getImageList() { return imageList; }
    public List<ImageInfo> getImages() { return imageList; }
    public int getImageCount() { return imageList == null ? 0 : imageList.size(); }
    public List<ImageInfo> getCoverList() { return coverList; }
    public ImageInfo getCoverImage() { return coverImage; }
    public ImageInfo getCover() { return coverImage; }
    public String getCoverUrl() { return coverUrl; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public int getCommentCount() { return commentCount; }
    public int getCommentNum() { return commentCount; }
    public int getShareCount() { return shareCount; }
    public long getPlayCount() { return playCount; }
    public long getPublishTime() { return publishTime; }
    public long getCreateTime() { return createTime; }
    public long getCursorTime() { return cursorTime; }
    public int getOffset() { return offset; }
    public String getShareUrl() { return shareUrl; }
    public boolean isStick() { return stick; }
    public boolean getStick() { return stick; }
    public ListenerInterface getAuthor() { return author; }
    public ListenerInterface getUser() { return author; }
    public String getUserId() { return author == null ? null : author.getUserId(); }
    public int getUserType() { return author == null ? 0 : author.getUserType(); }
    public Music getMusic() { return music; }
    public boolean hasMusic() { return music != null; }
    public MixInfo getMixInfo() { return mixInfo; }
    public boolean isMix() { return mixInfo != null; }
    public Compilation getCompilation() { return compilation; }
    public boolean isCompilation() { return compilation != null; }
    public boolean isSingleVideo() { return compilation == null && mixInfo == null; }
    public Ringtone getRingtone() { return ringtone; }
    public List<KeyValueBean> getDislikeList() { return dislikeList; }
    public boolean hasDislikeMenu() { return dislikeList != null && !dislikeList.isEmpty(); }
    public String getExtra() { return extra; }
    public String getLabelText() { return labelText; }
    public String getLabelSource() { return labelSource; }
    public boolean hasLabel() { return !TextUtils.isEmpty(labelText); }
    public boolean isRootIdEmpty() { return rootGroupId <= 0; }
    public int getImprCountFromRootGid() { return imprCountFromRootGid; }
    public String getTrendingWords() { return trendingWords; }
    public String getTrendingWordsId() { return trendingWordsId; }
    public Long getLiveId() { return liveId; }
    public String getAdCodeId() { return adCodeId; }
    public String getAdName() { return adName; }
    public VideoItem getFollowAdSlot() { return followAdSlot; }
    public VideoItem getVideoAdSlot() { return videoAdSlot; }
    public VideoItem getInterstitialAdSlot() { return interstitialAdSlot; }
    public boolean isFilterSent() { return filterSent; }
    public Drama getDrama() { return drama; }
    public boolean isDrama() { return drama != null; }
    /** The item's like details, when the server sent them. */
    public JSONObject getDiggInfo() { return diggInfo; }
    /** The item as the server sent it. */
    public JSONObject getJson() { return json; }

    public boolean isAd() { return contentType == CONTENT_AD || contentType == CONTENT_MIX_AD; }
    public boolean isAdItem() { return isAd(); }
    public boolean isMixAd() { return contentType == CONTENT_MIX_AD; }
    public boolean isLive() { return contentType == CONTENT_LIVE; }
    public boolean isVideoCard() { return contentType == CONTENT_VIDEO_CARD; }
    public boolean isVideoNews() { return contentType == CONTENT_VIDEO; }
    public boolean isImageNews() { return contentType == CONTENT_ARTICLE; }
    public boolean hasVideo() { return hasVideo; }
    public boolean isVideo() { return contentType == CONTENT_VIDEO || hasVideo; }
    /** Items that are neither plain videos nor ads/live in the draw feed (a set item type). */
    public boolean isSpecialItem() { return itemType != 0 && !isAd() && !isLive(); }
    public boolean isBlocked() { return author != null && author.isBlocked(); }
    public boolean isHidden() { return disliked || itemState == STATE_HIDDEN; }
    public boolean isVisible() { return !isHidden() && !isBlocked(); }
    public boolean isAvailable() { return isVisible() && (groupId > 0 || id > 0); }
    public boolean isApiStream() { return fromApi; }

    public boolean isLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public void setDisliked(boolean disliked) { this.disliked = disliked; }
    public void setDisplayed(boolean displayed) { this.displayed = displayed; }
    public boolean isAdUsed() { return adUsed; }
    public boolean isFollowTipShown() { return followTipShown; }
    public void setFollowTipShown(boolean followTipShown) { this.followTipShown = followTipShown; }
    public void setFromApi(boolean fromApi) { this.fromApi = fromApi; }
    public void setFromUserId(String fromUserId) { this.fromUserId = fromUserId; }
    public void setFromUserType(int fromUserType) { this.fromUserType = fromUserType; }
    public void setItemState(int itemState) { this.itemState = itemState; }

    /** Background music of a video. */
    public static class Music {
        String title;
        String coverUrl;
        public String getTitle() { return title; }
        public String getCoverUrl() { return coverUrl; }
    }

    /** The mix (playlist) a video belongs to. */
    public static class MixInfo {
        String title;
        public String getTitle() { return title; }
    }

    /** The compilation (album) a video belongs to, with its place in it. */
    public static class Compilation {
        long id;
        String title;
        int rank;
        public long getId() { return id; }
        public String getTitle() { return title; }
        public int getRank() { return rank; }
    }

    /** The episode of a drama series a video is. */
    public static class Drama {
        int index;
        public int getIndex() { return index; }
    }

    /** A ringtone offered with a video. */
    public static class Ringtone {
        String title;
        String url;
        String detailUrl;
        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public String getDetailUrl() { return detailUrl; }
    }
}
