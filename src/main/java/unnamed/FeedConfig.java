/*
 * Holds one process-wide set of feed layout, color, cache and behaviour settings, seeded with
 * built-in defaults and 30 default channels, and overwritten in place when update receives a
 * RemoteConfig. update hands each sub-object of that config to a private apply method, and each
 * apply method returns early on a null sub-object, so the fields it owns keep their previous
 * values. Getters then expose the stored values: many boolean getters compare an int flag with 1,
 * and the color getters pass each stored string together with its initial literal to a helper.
 * Callers reach the object through getInstance, and a few setters let them change cache, clear,
 * preload and personal-recommendation values directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 信息流配置（单例）。
 */
public class FeedConfig {

    /**
     * Volatile so the unlocked first null check in getInstance sees a fully constructed object
     * once another thread has published it.
     */
    private static volatile FeedConfig sInstance;

    /**
     * Margin defaults in groups of top, bottom and side; applyLayout replaces a whole group of
     * three only when that group's margin object is present.
     */
    private int topMargin = 4;
    private int bottomMargin = 5;
    private int sideMargin = 5;
    private int cardTopMargin = 4;
    private int cardBottomMargin = 5;
    private int cardSideMargin = 5;
    private int tagTopMargin = 4;
    private int tagBottomMargin = 5;
    private int tagSideMargin = 5;
    private int titleTopMargin = 3;
    private int titleBottomMargin = 3;
    private int titleSideMargin = 3;
    private int imageTopMargin = 4;
    private int imageBottomMargin = 5;
    private int imageSideMargin = 5;
    private int videoTopMargin = 1;
    private int videoBottomMargin = 3;
    private int videoSideMargin = 3;
    private int authorTopMargin = 3;
    private int authorBottomMargin = 3;
    private int authorSideMargin = 3;

    private int cacheLimitMb = -1;            // <= -1 时使用默认值
    /**
     * Each of the four is multiplied by 1024 in a getMaxCacheBytes variant, and the letters do not
     * line up: A feeds getMaxCacheBytesA, D feeds getMaxCacheBytesB, B feeds getMaxCacheBytesC, C
     * feeds getMaxCacheBytesD.
     */
    private int maxCacheSizeA = 800;
    private int maxCacheSizeB = 800;
    private int maxCacheSizeC = 800;
    private int maxCacheSizeD = 800;
    private int refreshMinutes = 1440;          // 小于 0 时返回 1440
    private int adStyle = 1;
    private int pageSizeA = 25;
    private int pageSizeB = 400;
    /**
     * applyConfig keeps this within (0, 1], replacing anything outside that range with 0.4.
     */
    private double ratio = 0.4;
    private long timeoutMillis = 3_000L;

    private String colorPrimary = "#f04142";
    private String colorPrimaryDark = "#f04142";
    private String colorAccent = "#f04142";
    private String colorBackground = "#fff2f2";
    private String colorRed = "#f04142";
    private String colorText = "#222222";
    private String colorShadow = "#0a202225";
    private String colorWhite = "#ffffff";
    private String colorPink = "#ec494c";
    private String colorTextDark = "#222222";
    private String colorGray = "#999999";
    private String colorGrayLight = "#999999";
    private String colorRedAlt = "#FA3E40";
    private String colorBlack = "#000000";

    private int pageLength = 24;
    private int clearFlag = 0;
    private int cacheFlag = 0;
    private int cacheDays = 60;
    private int cacheMode = 2;
    private int refreshMillisFlag = 1;
    private int cacheX = 0;
    private int refreshSeconds = 2;
    private int cacheLimit = -1;
    private int preloadSeconds = -1;
    private int coverId = -1;
    private int titleMaxLines = -1;
    private int darkModeFlag = 1;
    private int refreshInterval = 60;
    private int coverRatioFlag = 0;
    private int adStyleIndex = -1;
    private int itemHeight = 60;
    private int searchMargin = 30;
    private int titleSize = 17;
    private int cardSize = 12;
    private int cardSpacing = 15;
    private int tagSize = 15;
    private int titleTextSize = 13;
    private int titleLineSpacing = 14;
    private int subtitleSize = 17;
    private int coverMargin = 12;
    private int textSpacing = 12;

    private Map<String, String> extraMap = new HashMap<>();
    private Map<String, String> extraMapB = new HashMap<>();

    /**
     * Initialised from the helper with key personalRec and 1 as the second argument;
     * setPersonalRec writes back under the same key.
     */
    private int personalRec = com.bytedance.sdk.dp.utils.u100f.Ꮿ().getInt("personalRec", 1);
    private int simpleMode = 0;
    private int tabIndex = 0;
    private int showComments = 1;
    private int showTitle = 1;
    private int showVideo = 1;
    private int nightModeFlag = 1;
    private int videoMuted = 1;
    private int adEnabled = 1;
    private int infiniteScroll = 1;
    private int adEnabledFlag = 0;
    private int loadMore = 1;
    private int muted = 0;
    private int loadMoreFlag = 0;
    private int adsFlag = 0;
    private int largeImage = 1;
    private int bannerFlag = 1;
    private int timeoutFlag = 1;
    private int titleBold = 0;
    private int autoRotate = 0;
    private int columnCount = 4;
    private int columnSpacing = 4;
    private int coverSize = 8;

	private int offlineFlag = 70;
	private int splashDelay = 70;
	private int halfScreenDelay = 50;
    private int preloadCount = 1;
    private int adStyleIdx = 1;
    private int hasChannelsFlag = 1;
    private int showHeaderFlag = 1;
    private int showAdFlag = 1;
    private int coverCount = 1;
    private int preloadSecs = 1;

    /**
     * Starts as the immutable empty list from Collections and is replaced, not added to, by
     * applyFeed.
     */
    private List<String> channelIds = Collections.emptyList();
    private List<String> sectionIds = Collections.emptyList();

    /**
     * One list object for the life of the instance: applyTheme clears and refills it rather than
     * reassigning, and getChannelsFor returns it directly as its fallback.
     */
    private List<FeedData.Source> channels = new ArrayList<>();    // 频道列表

    /**
     * Replaced wholesale by applyConfig; values are looked up by channel id in getChannelsFor, and
     * only JSONObject values are used.
     */
    private Map<String, Object> jsonChannels = new HashMap<>();  // 按 key 存放的 JSON 频道配置

    private List<String> blockIds = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    private boolean videoAutoPlay = true;
    private boolean tagSideMarginFlag = true;
    private boolean isReady = true;
    private int offlineMode = 0;
	private int halfScreenFlag = 0;

    /**
     * Only getInstance calls this, so the default channels exist before any update and
     * getChannelsFor has a fallback even if no remote config ever arrives.
     */
    private FeedConfig() {
        // 私有构造
        initChannels();
    }

    /**
     * 初始化默认频道列表
     */
    private void initChannels() {
        // Insertion order is the order callers see from getChannelsFor until applyTheme replaces
        // the list; the first entry carries the key __all__.
        channels.add(new FeedData.Source("推荐", "__all__"));
        channels.add(new FeedData.Source("视频", "video"));
        channels.add(new FeedData.Source("热点", "news_hot"));
        channels.add(new FeedData.Source("社会", "news_society"));
        channels.add(new FeedData.Source("娱乐", "news_entertainment"));
        channels.add(new FeedData.Source("科技", "news_tech"));
        channels.add(new FeedData.Source("懂车帝", "news_car"));
        channels.add(new FeedData.Source("财经", "news_finance"));
        channels.add(new FeedData.Source("军事", "news_military"));
        channels.add(new FeedData.Source("体育", "news_sports"));
        channels.add(new FeedData.Source("宠物", "news_pet"));
        channels.add(new FeedData.Source("人文", "news_culture"));
        channels.add(new FeedData.Source("国际", "news_world"));
        channels.add(new FeedData.Source("时尚", "news_fashion"));
        channels.add(new FeedData.Source("游戏", "news_game"));
        channels.add(new FeedData.Source("旅游", "news_travel"));
        channels.add(new FeedData.Source("历史", "news_history"));
        channels.add(new FeedData.Source("探索", "news_discovery"));
        channels.add(new FeedData.Source("美食", "news_food"));
        channels.add(new FeedData.Source("养生", "news_regimen"));
        channels.add(new FeedData.Source("健康", "news_health"));
        channels.add(new FeedData.Source("育儿", "news_baby"));
        channels.add(new FeedData.Source("故事", "news_story"));
        channels.add(new FeedData.Source("美文", "news_essay"));
        channels.add(new FeedData.Source("教育", "news_edu"));
        channels.add(new FeedData.Source("房产", "news_house"));
        channels.add(new FeedData.Source("职场", "news_career"));
        channels.add(new FeedData.Source("摄影", "news_photography"));
        channels.add(new FeedData.Source("动漫", "news_comic"));
        channels.add(new FeedData.Source("星座", "news_astrology"));
    }

	private void applyBanner(Counter value) {
        if (value == null) return;
        value.getCount();
	}
	
    /**
     * 应用颜色、频道、字号等配置
     */
	private void applyTheme(FeedData model) {
        if (model == null) return;

        if (model.getInfo() != null) {
            colorPrimary = model.getInfo().getColorPrimary();
            colorPrimaryDark = model.getInfo().getColorPrimaryDark();
            colorAccent = model.getInfo().getColorAccent();
            colorBackground = model.getInfo().getColorBackground();
            colorRed = model.getInfo().getColorRed();
            colorText = model.getInfo().getColorText();
            colorShadow = model.getInfo().getColorShadow();
            colorWhite = model.getInfo().getColorWhite();
            colorPink = model.getInfo().getColorPink();
            colorTextDark = model.getInfo().getColorTextDark();
            colorGray = model.getInfo().getColorGray();
            colorGrayLight = model.getInfo().getColorGrayLight();
            colorRedAlt = model.getInfo().getColorRedAlt();
        }

        if (model.getItems() != null) {
            // Clearing and refilling in place means a list already handed out by getChannelsFor
            // shows the new items too.
            channels.clear();
            channels.addAll(model.getItems());
        }

        if (model.getStyle() != null) {
            titleSize = model.getStyle().getTitleSize();
            cardSize = model.getStyle().getCardSize();
            cardSpacing = model.getStyle().getCardSpacing();
            titleTextSize = model.getStyle().getTitleTextSize();
            titleLineSpacing = model.getStyle().getTitleLineSpacing();
            tagSize = model.getStyle().getTagSize();
            subtitleSize = model.getStyle().getSubtitleSize();
            coverMargin = model.getStyle().getCoverMargin();
            textSpacing = model.getStyle().getTextSpacing();
        }

        if (model.getSession() != null) {
            columnCount = model.getSession().getColumnCount();
            columnSpacing = model.getSession().getColumnSpacing();
            muted = model.getSession().getMuted();
            colorBlack = model.getSession().getColorBlack();
        }

        // These two run even when every sub-object above is null; simpleMode drives isFullscreen
        // and tabIndex is returned by getTabIndex.
        simpleMode = model.getTotal();
        tabIndex = model.getIndex();
    }
    
    /**
     * 应用布局（边距相关）
     */
	private void applyLayout(LayoutConfig layout) {
        if (layout == null) return;

        // 布局边距
        if (layout.getMargins() != null) {
        	if(layout.getMargins().getFeed() != null) {
                topMargin = layout.getMargins().getFeed().getTop();
                bottomMargin = layout.getMargins().getFeed().getBottom();
                sideMargin = layout.getMargins().getFeed().getSide();
        	}

        	if(layout.getMargins().getCard() != null) {
                cardTopMargin = layout.getMargins().getCard().getTop();
                cardBottomMargin = layout.getMargins().getCard().getBottom();
                cardSideMargin = layout.getMargins().getCard().getSide();
        	}

        	if(layout.getMargins().getTag() != null) {
                tagTopMargin = layout.getMargins().getTag().getTop();
                tagBottomMargin = layout.getMargins().getTag().getBottom();
                tagSideMargin = layout.getMargins().getTag().getSide();
        	}

        	if(layout.getMargins().getTitle() != null) {
                titleTopMargin = layout.getMargins().getTitle().getTop();
                titleBottomMargin = layout.getMargins().getTitle().getBottom();
                titleSideMargin = layout.getMargins().getTitle().getSide();
        	}

        	if(layout.getMargins().getImage() != null) {
                imageTopMargin = layout.getMargins().getImage().getTop();
                imageBottomMargin = layout.getMargins().getImage().getBottom();
                imageSideMargin = layout.getMargins().getImage().getSide();
        	}

        	if(layout.getMargins().getVideo() != null) {
                videoTopMargin = layout.getMargins().getVideo().getTop();
                videoBottomMargin = layout.getMargins().getVideo().getBottom();
                videoSideMargin = layout.getMargins().getVideo().getSide();
        	}

        	if(layout.getMargins().getAuthor() != null) {
                authorTopMargin = layout.getMargins().getAuthor().getTop();
                authorBottomMargin = layout.getMargins().getAuthor().getBottom();
                authorSideMargin = layout.getMargins().getAuthor().getSide();
        	}
        }

        // Copied without checks, so a value such as -1 for cacheFlag or clearFlag lands here
        // unchanged, unlike setCacheFlag and setClearFlag, which skip negatives.
        cacheDays = layout.getCacheDays();
        clearFlag = layout.getClearFlag();
        cacheFlag = layout.getCacheFlag();
        cacheMode = layout.getCacheMode();
        adStyle = layout.getAdStyle();
        layout.getReserved();
        coverId = layout.getCoverId();
        titleMaxLines = layout.getTitleMaxLines();
        darkModeFlag = layout.getDarkModeFlag();
        refreshInterval = layout.getRefreshInterval();
        cacheLimit = layout.getCacheLimit();
        preloadSeconds = layout.getPreloadSeconds();
        coverRatioFlag = layout.getCoverRatioFlag();
        adStyleIndex = layout.getAdStyleIndex();
        itemHeight = layout.getItemHeight();
        searchMargin = layout.getSearchMargin();
        coverCount = layout.getCoverCount();
        preloadSecs = layout.getPreloadSecs();
        refreshMillisFlag = layout.getRefreshMillisFlag();
        cacheX = layout.getCacheX();
        refreshSeconds = layout.getRefreshSeconds();
    }

    /**
     * 获取单例实例
     *
     * @return FeedConfig
     */
    public static FeedConfig getInstance() {
        if (sInstance == null) {
            synchronized (FeedConfig.class) {
                if (sInstance == null) {
                    sInstance = new FeedConfig();
                }
            }
        }
        return sInstance;
    }
    
	/**
	 * Fills fields from getters whose names differ from the field names (showComments from
	 * getRetryCount, adEnabled from getBatchSize and so on), and the public getters further down
	 * read these fields under yet other names, so trace both steps before changing a mapping.
	 */
	private void applyFeed(PluginConfig model) {
        if (model == null) return;
        showComments = model.getRetryCount();
        showTitle = model.getMaxSize();
        showVideo = model.getScale();
        nightModeFlag = model.getQuality();
        videoMuted = model.getSampleRate();
        infiniteScroll = model.getDelayMillis();
        adEnabled = model.getBatchSize();
        adEnabledFlag = model.getTimeout();
        loadMore = model.getInitialCount();
        loadMoreFlag = model.getMaxRetries();
        adsFlag = model.getCacheLimit();
        largeImage = model.getPollInterval();
        bannerFlag = model.getCacheSize();
        timeoutFlag = model.getLevel();
        titleBold = model.getOffset();
        // The lists are stored as the references the model returns; the getters below return those
        // same references to callers.
        blockIds = model.getWhitelist();
        tabNames = model.getBlacklist();
        preloadCount = model.getFrequency();
        adStyleIdx = model.getWeight();
        timeoutMillis = model.getTimestamp();
        pageLength = model.getBufferSize();
        channelIds = model.getExcludedKeys();
        sectionIds = model.getTags();
        showHeaderFlag = model.getWindowSize();
        hasChannelsFlag = model.getMinLevel();
        showAdFlag = model.getPriority();
        videoAutoPlay = model.isEnabled();
        tagSideMarginFlag = model.isLoggingEnabled();
        offlineMode = model.getOfflineMode();
        isReady = model.isReady();
		halfScreenFlag = model.getLastRate();
    }
	
	/**
	 * Only the values object matters here: its top, bottom and side become offlineFlag,
	 * splashDelay and halfScreenDelay, read by getFlagB, getHeaderHeight and getSplashDelay
	 * respectively.
	 */
	private void applyBlock(BlockConfig model) {
        if (model == null) return;

        if (model.getValues() != null) {
            offlineFlag = model.getValues().getTop();
            splashDelay = model.getValues().getBottom();
            halfScreenDelay = model.getValues().getSide();
        }
    }
    
	private void applyConfig(ListState model) {
        if (model == null) return;

        model.getTotal();
        model.getRetryCount();
        coverSize = model.getLastPage();
        model.getSortOrder();

        // Stored unchecked; the getMaxCacheBytes variants treat -1 or below as a request for their
        // 500 MB default, and getRefreshMinutes treats any negative refreshMinutes as 1440.
        cacheLimitMb = model.getPageCount();
        maxCacheSizeA = model.getStartIndex();
        maxCacheSizeB = model.getMode();
        maxCacheSizeC = model.getPageSize();
        maxCacheSizeD = model.getCursor();
        refreshMinutes = model.getLimit();
        autoRotate = model.getState();

        // 非法值回落到默认值
        pageSizeA = (model.getFlags() > 0) ? model.getFlags() : 25;
        pageSizeB = (model.getOffset() > 0) ? model.getOffset() : 400;
        // Both bounds are checked: 1.5 and 0 fall back to 0.4, while 1 and 0.25 are kept.
        ratio = (model.getRatio() > 0 && model.getRatio() <= 1) ? model.getRatio() : 0.4;

        // A missing extra object resets the map to empty, so channels parsed from an earlier
        // update are dropped and getChannelsFor falls back to the default list.
        if (model.getExtra() != null) {
            jsonChannels = model.getExtra().getChannelMap();
        } else {
            jsonChannels = new HashMap<>();
        }
    }
    
    /**
     * 使用配置模型更新本地配置
     *
     * @param model 配置模型
     */
	public void update(RemoteConfig model) {
        applyLayout(model.getLayout());
		
        applyBanner(model.getBanner());
		
        applyTheme(model.getFeedData());
		
        applyFeed(model.getPluginConfig());
		
        applyConfig(model.getListState());
		
        applyBlock(model.getBlockConfig());
    }

    public int getVideoSideMargin() {
        return videoSideMargin;
    }

    public int getSubtitleSize() {
        return subtitleSize;
    }

    /**
     * Returns adStyleIndex from the layout (default -1), which differs from getAdStyleIndex, which
     * returns adStyleIdx taken from the plugin config's weight.
     */
    public int getAdRefreshMode() {
        return adStyleIndex;
    }

    /**
     * Reads tagSideMarginFlag, set by applyFeed from the plugin config's isLoggingEnabled; true
     * until an update says otherwise.
     */
    public boolean isPreloadEnabled() {
        return tagSideMarginFlag;
    }

    public boolean isFullscreen() {
        return simpleMode == 1;
    }

    /**
     * True when adEnabled, copied from the plugin config's batch size, equals 1.
     */
    public boolean isNightMode() {
        return adEnabled == 1;
    }

    public boolean isVideoAutoPlay() {
        return videoAutoPlay;
    }
	
	/**
	 * Passes the stored value and the field's initial literal to the helper; every color getter
	 * below follows this pattern with its own literal.
	 */
	public String getColorRedAlt() {
		return com.bytedance.sdk.dp.utils.u915.ᴟ(colorRedAlt, "#FA3E40");
	}

    public double getRatio() {
        return ratio;
    }

    public boolean isShowHeader() {
        return showHeaderFlag == 1;
    }
	
    public int getCacheLimit() {
        return cacheLimit;
    }
	
	public String getColorBlack() {
		return com.bytedance.sdk.dp.utils.u915.ᴟ(colorBlack, "#000000");
	}

    /**
     * cacheLimitMb <= -1 时返回默认 524288000，否则返回 cacheLimitMb * 1024
     */
    public int getMaxCacheBytes() {
        if (cacheLimitMb <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return cacheLimitMb * 1024;
        }
    }

	public String getColorRed() {
		return com.bytedance.sdk.dp.utils.u915.ᴟ(colorRed, "#f04142");
	}

    public boolean isAdsEnabled() {
        return adsFlag == 1;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    /**
     * Reads extraMap, which putExtraAlt fills; putExtra writes a different map.
     */
    public String getExtra(String key) {
        return extraMap.get(key);
    }
	
	public String getColorGrayLight() {
		return com.bytedance.sdk.dp.utils.u915.ᴟ(colorGrayLight, "#999999");
	}
	
	public int getRefreshInterval() {
		return refreshInterval;
	}

    public boolean isAutoRotate() {
        return autoRotate == 1;
    }

    /**
     * Uses maxCacheSizeD with the same rule as getMaxCacheBytes: -1 or below gives 524,288,000,
     * otherwise the value times 1024, so the default 800 gives 819,200.
     */
    public int getMaxCacheBytesB() {
        if (maxCacheSizeD <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return maxCacheSizeD * 1024;
        }
    }

    public boolean isMuted() {
        return muted == 1;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * True when showVideo, which applyFeed takes from the plugin config's scale, equals 1.
     */
    public boolean isShowComments() {
        return showVideo == 1;
    }

    public int getCardSize() {
        return cardSize;
    }

    public int getCardTopMargin() {
        return cardTopMargin;
    }

    public int getPageSizeA() {
        return pageSizeA;
    }

    /**
     * Updates the field, then stores the value under personalRec, then posts an event carrying it,
     * so listeners run after both the field and the stored copy hold the new value.
     */
    public void setPersonalRec(int personalRec) {
        this.personalRec = personalRec;
        com.bytedance.sdk.dp.utils.u100f.Ꮿ().put("personalRec", personalRec);
        EventBus.getInstance().post(new com.bytedance.sdk.dp.proguard.bo.u915(personalRec));
    }
	
    /**
     * Writes extraMapB, not the map that getExtra reads.
     */
    public void putExtra(String key, String extra) {
        extraMapB.put(key, extra);
    }
	
    /**
     * 有对应 JSON 配置时解析返回，否则返回默认频道列表
     */
	public List<FeedData.Source> getChannelsFor(String channelId) {
		JSONObject handler = null;
		
		if (jsonChannels.get(channelId) instanceof JSONObject) {
            handler = (JSONObject) jsonChannels.get(channelId);
        }
		
        if (handler == null) return channels;

        return ChannelParser.parseChannels(handler);
    }

    public int getPreloadSeconds() {
        return preloadSeconds;
    }

    /**
     * Uses maxCacheSizeB: -1 or below gives 524,288,000, otherwise the value times 1024.
     */
    public int getMaxCacheBytesC() {
        if (maxCacheSizeB <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return maxCacheSizeB * 1024;
        }
    }

    /**
     * 设置缓存开关
     * @param contentCache 缓存开关值
     */
    public void setCacheFlag(int contentCache) {
        if (contentCache > -1 && contentCache != cacheFlag) {
            this.cacheFlag = contentCache;
        }
    }

    public boolean isLargeImage() {
        return largeImage == 1;
    }

    /**
     * Reads loadMoreFlag, taken from the plugin config's max retries, while isInfiniteScroll reads
     * the separate loadMore field.
     */
    public boolean isLoadMore() {
        return loadMoreFlag == 1;
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public String getColorTextDark() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorTextDark, "#222222");
    }

    /**
     * True when loadMore, copied from the plugin config's initial count, equals 1.
     */
    public boolean isInfiniteScroll() {
        return loadMore == 1;
    }

    public int getCoverCount() {
        return coverCount;
    }

    public String getColorPrimary() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorPrimary, "#f04142");
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getVideoTopMargin() {
        return videoTopMargin;
    }

    /**
     * 设置清除标志位
     * @param contentClear 清除标志位值
     */
	public void setClearFlag(int contentClear) {
        if (contentClear > -1 && contentClear != clearFlag) {
            this.clearFlag = contentClear;
        }
    }

    /**
     * Returns preloadSecs, which applyLayout copies from the layout's getPreloadSecs.
     */
    public int getTextMode() {
        return preloadSecs;
    }
	
	public int getImageTopMargin() {
        return imageTopMargin;
    }

	public String getColorWhite() {
		return com.bytedance.sdk.dp.utils.u915.ᴟ(colorWhite, "#ffffff");
	}

	public int getCoverMargin() {
        return coverMargin;
    }
	
	/**
	 * Returns sectionIds, filled from the plugin config's tags, not the channelIds field.
	 */
	public List<String> getChannelIds() {
        return sectionIds;
    }
	
	public int getAuthorSideMargin() {
        return authorSideMargin;
    }

    /**
     * 获取刷新间隔
     * @return 分钟数，小于 0 时返回 1440
     */
	public int getRefreshMinutes() {
        return refreshMinutes < 0 ? 24 * 60 : refreshMinutes;
    }
	
	public int getTitleSideMargin() {
        return titleSideMargin;
    }

	/**
	 * The outer check repeats the one in setClearFlag, so a negative value is still ignored and an
	 * equal value still changes nothing.
	 */
	public void setClearFlagAlt(int adsFlag) {
        if (adsFlag > -1) {
            setClearFlag(adsFlag);
        }
    }
	
	public boolean isNotTimedOut() {
        return timeoutFlag == 0;
    }

    /**
     * True when videoMuted, copied from the plugin config's sample rate, equals 1.
     */
    public boolean isShowVideo() {
        return videoMuted == 1;
    }

    public int getSideMargin() {
        return sideMargin;
    }

	public int getImageBottomMargin() {
        return imageBottomMargin;
    }

    /**
     * Returns halfScreenDelay, the side value of the block config (default 50).
     */
    public int getSplashDelay() {
        return halfScreenDelay;
    }

    /**
     * True when darkModeFlag, copied from the layout, equals 1.
     */
    public boolean isSearchVisible() {
        return darkModeFlag == 1;
    }

    /**
     * 获取刷新毫秒数
     * @return 毫秒数
     */
    public int getRefreshMillis() {
        return refreshSeconds * 1000;
    }

    public int getCardBottomMargin() {
        return cardBottomMargin;
    }

	public int getAuthorTopMargin() {
        return authorTopMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    /**
     * True when infiniteScroll, copied from the plugin config's delay value, equals 1.
     */
    public boolean isVideoMuted() {
        return infiniteScroll == 1;
    }

    public int getVideoBottomMargin() {
        return videoBottomMargin;
    }

    public String getColorPrimaryDark() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorPrimaryDark, "#f04142");
    }

    /**
     * Uses maxCacheSizeA: -1 or below gives 524,288,000, otherwise the value times 1024.
     */
    public int getMaxCacheBytesA() {
        if (maxCacheSizeA <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return maxCacheSizeA * 1024;
        }
    }

    public boolean isShowAd() {
        return showAdFlag == 1;
    }

	public int getTitleTopMargin() {
        return titleTopMargin;
    }
	
	public int getTitleSize() {
        return titleSize;
    }

    public String getColorGray() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorGray, "#999999");
    }
	
	public int getTitleLineSpacing() {
        return titleLineSpacing;
    }

    public int getTopMargin() {
        return topMargin;
    }

	public int getTagSize() {
        return tagSize;
    }
	
	/**
	 * Returns offlineFlag, the top value of the block config (default 70).
	 */
	public int getFlagB() {
        return offlineFlag;
    }

	/**
	 * Forwards to setCacheFlag, so it changes cacheFlag (read by isCacheOn) and leaves showAdFlag
	 * as it is.
	 */
	public void setShowAdFlag(int showAd) {
        if (showAd > -1) {
            setCacheFlag(showAd);
        }
    }

    /**
     * Returns adStyleIdx, which applyFeed takes from the plugin config's weight.
     */
    public int getAdStyleIndex() {
        return adStyleIdx;
    }

    public int getTagTopMargin() {
        return tagTopMargin;
    }

    /**
     * Any non-zero value counts as true here, unlike the getters that require exactly 1.
     */
    public boolean hasChannels() {
        return hasChannelsFlag != 0;
    }

    /**
     * Returns tabNames, filled from the plugin config's blacklist.
     */
    public List<String> getBlockIds() {
        return tabNames;
    }

	public int getAuthorBottomMargin() {
        return authorBottomMargin;
    }

    public int getTagBottomMargin() {
        return tagBottomMargin;
    }

    public int getPersonalRec() {
        return personalRec;
    }

    public String getColorAccent() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorAccent, "#f04142");
    }
	
	public int getCoverSize() {
        return coverSize;
    }
	
	public boolean isShowTitle() {
        return showTitle == 1;
    }

    public int getCacheX() {
        return cacheX;
    }

	public int getPageSizeB() {
        return pageSizeB;
    }

    /**
     * True when adEnabledFlag, copied from the plugin config's timeout, equals 1.
     */
    public boolean isAdEnabled() {
        return adEnabledFlag == 1;
    }

    /**
     * True when showComments, copied from the plugin config's retry count, equals 1.
     */
    public boolean isSimpleMode() {
        return showComments == 1;
    }

	public boolean isHalfScreen() {
        return halfScreenFlag == 1;
    }

    public int getColumnCount() {
        return columnCount;
    }

	public boolean isCacheOn() {
        return cacheFlag == 1;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    /**
     * Returns coverRatioFlag as copied from the layout, default 0.
     */
    public int getCoverHeight() {
        return coverRatioFlag;
    }

	public int getItemHeight() {
        return itemHeight;
    }

	 public String getColorPink() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorPink, "#ec494c");
    }

	public int getTagSideMargin() {
        return tagSideMargin;
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

	public boolean isTitleBold() {
        return titleBold == 1;
    }

	public String getColorShadow() {
		return com.bytedance.sdk.dp.utils.u915.ᴟ(colorShadow, "#0a202225");
	}
	
	public int getCoverId() {
        return coverId;
    }
	
	public boolean isBannerEnabled() {
        return bannerFlag == 1;
    }
	
	/**
	 * True when refreshMillisFlag, copied from the layout, equals 1; the default 1 makes it true
	 * before any update.
	 */
	public boolean isSearchEnabled() {
        return refreshMillisFlag == 1;
    }

	public int getSearchMargin() {
        return searchMargin;
    }

    /**
     * Uses maxCacheSizeC: -1 or below gives 524,288,000, otherwise the value times 1024.
     */
    public int getMaxCacheBytesD() {
        if (maxCacheSizeC <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return maxCacheSizeC * 1024;
        }
    }

    public int getImageSideMargin() {
        return imageSideMargin;
    }

	 public int getTitleMaxLines() {
        return titleMaxLines;
    }

    /**
     * Fills extraMap, the map getExtra reads.
     */
    public void putExtraAlt(String key, String extra) {
        extraMap.put(key, extra);
    }

    public int getCardSpacing() {
        return cardSpacing;
    }

    public int getTitleBottomMargin() {
        return titleBottomMargin;
    }

    /**
     * cacheMode starts at 2, so this is true until a layout supplies another value.
     */
    public boolean isListMode() {
        return cacheMode == 2;
    }

    public String getColorBackground() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorBackground, "#fff2f2");
    }

    /**
     * True when nightModeFlag, copied from the plugin config's quality, equals 1.
     */
    public boolean isLocal() {
        return nightModeFlag == 1;
    }

    public boolean isReady() {
        return isReady;
    }

	/**
	 * Returns splashDelay, the bottom value of the block config (default 70).
	 */
	public int getHeaderHeight() {
        return splashDelay;
    }

    /**
     * adStyle starts at 1, so this is false until a layout sets it to 2.
     */
    public boolean isGridMode() {
        return adStyle == 2;
    }

    public boolean isOfflineMode() {
        return offlineMode == 1;
    }

    public int getCardSideMargin() {
        return cardSideMargin;
    }

    public int getTextSpacing() {
        return textSpacing;
    }

    public String getColorText() {
        return com.bytedance.sdk.dp.utils.u915.ᴟ(colorText, "#222222");
    }

    public boolean isClearEnabled() {
        return clearFlag == 1;
    }

    public int getCacheDays() {
        return cacheDays;
    }

    public int getPageLength() {
        return pageLength;
    }

    /**
     * Returns blockIds, filled from the plugin config's whitelist.
     */
    public List<String> getTabNames() {
        return blockIds;
    }
	
}
