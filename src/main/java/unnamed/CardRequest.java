/*
 * Holds the parameter set for one content-card request as public mutable fields, filled through
 * chained setters that each assign one field (setDuration assigns two) and return the same
 * instance. Instances start from create(), which leaves every field at its declared default, or
 * from copyOf(), which copies all fields of an existing request into a fresh object. A copy's own
 * fields can then change without touching the source, though the extra Option stays shared between
 * them. The nested Option bundles four loose values that travel in the extra field. Nothing is
 * validated or normalized: whatever a setter receives, including null or negative numbers, is
 * stored as is.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Fields are public, so callers may read or write them directly as well as through the setters;
 * the constructor is private, so new instances only come from create() or copyOf().
 */
public class CardRequest {
    /**
     * 参数支持列表
     **/
    public String sceneName;
    public String scene;
    public String channel;
    public String action;
    public String tag;
    public String extraData;
    public String category;
    public String region;
    public String group;
    public String theme;
    public String title;
    public String subCategory;
    public String codeId;
    /**
     * Defaults to 0 until setTimeout is called; this class applies no unit and no range check to
     * it or to startTime.
     */
    public long timeout;
    public long startTime;
    public int imageWidth;
    public int imageHeight;
    /**
     * Holds a reference to a caller-supplied Option; copyOf hands this same object to the copy
     * instead of duplicating it.
     */
    public Option extra;
    public float ratio;
    public float volume;
    public long duration;
    /**
     * Only meaningful together with duration; setDuration sets both at once, and this class never
     * converts between units.
     */
    public int durationUnit;
    public boolean autoPlay = false;
    public boolean muted = false;
    public boolean showTitle = false;
    public boolean showComments = false;
    public boolean showShare = false;
    public boolean showProgress = false;
    public int refreshCount = 0;
    public boolean dislikeEnabled = false;
    /**
     * Defaults to the string "0" rather than null, so a request built with create() carries a
     * non-null user id unless setUserId(null) is called.
     */
    public String userId = "0";
    /**
     * pageSize and columnCount both start at 1, so a request that never calls their setters asks
     * for one item in one column.
     */
    public int pageSize = 1;
    public int columnCount = 1;
    public boolean isLoop = false;
    /**
     * -1 is the value before any setLastPosition call; other negative values are not rejected.
     */
    public int lastPosition = -1;
    public int offset = 0;




    /**
     * Copies every field of copy one by one when it is non-null; with null the body is skipped and
     * the field initializers above supply the defaults. Any new field must be added here too, or
     * copyOf will reset it to its default in the copy.
     */
    private CardRequest(@Nullable CardRequest copy) {
        if (copy != null) {
            this.sceneName = copy.sceneName;
            this.scene = copy.scene;
            this.channel = copy.channel;
            this.autoPlay = copy.autoPlay;
            this.action = copy.action;
            this.tag = copy.tag;
            this.extraData = copy.extraData;
            this.category = copy.category;
            this.region = copy.region;
            this.group = copy.group;
            this.theme = copy.theme;
            this.title = copy.title;
            this.muted = copy.muted;
            this.showTitle = copy.showTitle;
            this.showComments = copy.showComments;
            this.showShare = copy.showShare;
            this.showProgress = copy.showProgress;
            this.refreshCount = copy.refreshCount;
            this.subCategory = copy.subCategory;
            this.codeId = copy.codeId;
            this.timeout = copy.timeout;
            this.startTime = copy.startTime;
            this.imageWidth = copy.imageWidth;
            this.imageHeight = copy.imageHeight;
            this.dislikeEnabled = copy.dislikeEnabled;
            this.extra = copy.extra;
            this.userId = copy.userId;
            this.ratio = copy.ratio;
            this.volume = copy.volume;
            this.pageSize = copy.pageSize;
            this.columnCount = copy.columnCount;
            this.duration = copy.duration;
            this.durationUnit = copy.durationUnit;
            this.lastPosition = copy.lastPosition;
            this.offset = copy.offset;
            this.isLoop = copy.isLoop;
        }
    }

    public static CardRequest create() {
        // Passing null skips the copy branch, so the result has only the declared defaults, e.g.
        // userId "0", pageSize 1, lastPosition -1 and every flag false.
        return new CardRequest(null);
    }


    /**
     * copyOf(null) behaves exactly like create(); otherwise the result is a new object with the
     * same field values, but its extra still points at the same Option as the source.
     */
    public static CardRequest copyOf(@Nullable CardRequest copy) {
        return new CardRequest(copy);
    }

    /**
     * 设置刷新次数
     */
    public CardRequest setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
        // Returning this lets calls chain, as in create().setAction(...).setChannel(...), with
        // every call mutating the same object.
        return this;
    }

    /**
     * 设置是否静音播放
     */
    public CardRequest setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    /**
     * 设置是否显示进度条
     */
    public CardRequest setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    /**
     * 设置是否展示标题
     */
    public CardRequest setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /**
     * 设置场景名称
     */
    public CardRequest setSceneName(String sceneName) {
        this.sceneName = sceneName;
        return this;
    }

    /**
     * 请求场景
     */
    public CardRequest setScene(String scene) {
        this.scene = scene;
        return this;
    }

    /**
     * 标签
     */
    public CardRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 广告位
     */
    public CardRequest setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    /**
     * 请求行为
     * <p>
     * 首次打开为 "open"，刷新为 "refresh"，加载更多为 "loadmore"
     */
    public CardRequest setAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * 设置偏移
     */
    public CardRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * 设置上次位置
     */
    public CardRequest setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
        return this;
    }


    /**
     * 额外参数
     */
    public CardRequest setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }



    /**
     * 信息来源
     */
    public CardRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 设置主题
     */
    public CardRequest setTheme(String theme) {
        this.theme = theme;
        return this;
    }

    /**
     * 设置分类
     */
    public CardRequest setSource(String category) {
        this.category = category;
        return this;
    }

    /**
     * 视频比例
     */
    public CardRequest setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    /**
     * 设置是否展示评论
     */
    public CardRequest setDislikeEnabled(boolean showComments) {
        this.showComments = showComments;
        return this;
    }

    /**
     * 设置子分类
     */
    public CardRequest setCategory(String category) {
        this.subCategory = category;
        return this;
    }

    /**
     * 设置用户 ID
     */
    public CardRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }



    /**
     * 设置请求条数
     */
    public CardRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * 设置布局列数
     */
    public CardRequest setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    /**
     * 设置是否循环播放
     */
    public CardRequest setLoop(boolean isLoop) {
        this.isLoop = isLoop;
        return this;
    }

    /**
     * 设置区域
     */
    public CardRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    /**
     * 设置组别
     */
    public CardRequest setGroup(String group) {
        this.group = group;
        return this;
    }

    /**
     * 设置视频时长
     */
    public CardRequest setDuration(long duration, int durationUnit) {
        // Sets both values together so a duration is never stored without its unit; the pair is
        // kept verbatim.
        this.duration = duration;
        this.durationUnit = durationUnit;
        return this;
    }

    /**
     * 视频音量
     */
    public CardRequest setVolume(float volume) {
        this.volume = volume;
        return this;
    }



    /**
     * 设置图片的宽度
     */
    public CardRequest setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    /**
     * 设置图片的高度
     */
    public CardRequest setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    /**
     * 设置是否允许不感兴趣
     */
    public CardRequest setDislikeEnabled2(boolean dislikeEnabled) {
        this.dislikeEnabled = dislikeEnabled;
        return this;
    }

    /**
     * 设置参数
     */
    public CardRequest setExtra(Option extra) {
        // Stores the reference only, so later changes to the passed Option show through this
        // request and any copies made from it.
        this.extra = extra;
        return this;
    }



    /**
     * 设置 Timeout
     */
    public CardRequest setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * 设置开始时间
     */
    public CardRequest setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }



    /**
     * 请求参数
     */
    public static class Option {
        /**
         * 类型
         */
        public int kind;

        /**
         * 名称
         */
        public String name;

        /**
         * 等级
         */
        public int level;

        /**
         * 值
         */
        public String value;

        /**
         * Assigns the four arguments verbatim; no defaults, ranges or null checks apply, so kind
         * and level may be any int and name or value may be null.
         */
        public Option(int kind, String name, int level, String value) {
            this.kind = kind;
            this.name = name;
            this.level = level;
            this.value = value;
        }
    }
}
