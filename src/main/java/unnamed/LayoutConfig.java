package unnamed;

/**
 * Layout part of the content settings ({@link RemoteConfig}): the margins of the feed's parts and
 * the list and cache switches that {@link FeedConfig} copies. Defaults are FeedConfig's own.
 */
public class LayoutConfig {
    int cacheDays = 60;
    int clearFlag;
    int cacheFlag;
    int cacheMode = 2;
    int adStyle = 1;
    int reserved;
    int coverId = -1;
    int titleMaxLines = -1;
    int darkModeFlag = 1;
    int refreshInterval = 60;
    int cacheLimit = -1;
    int preloadSeconds = -1;
    int coverRatioFlag;
    int adStyleIndex = -1;
    int itemHeight = 60;
    int searchMargin = 30;
    int coverCount = 1;
    int preloadSecs = 1;
    int refreshMillisFlag = 1;
    int cacheX;
    int refreshSeconds = 2;
    Margins margins;

    public Margins getMargins() {
        return margins;
    }

    public int getCacheDays() {
        return cacheDays;
    }

    public int getClearFlag() {
        return clearFlag;
    }

    public int getCacheFlag() {
        return cacheFlag;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getReserved() {
        return reserved;
    }

    public int getCoverId() {
        return coverId;
    }

    public int getTitleMaxLines() {
        return titleMaxLines;
    }

    public int getDarkModeFlag() {
        return darkModeFlag;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public int getPreloadSeconds() {
        return preloadSeconds;
    }

    public int getCoverRatioFlag() {
        return coverRatioFlag;
    }

    public int getAdStyleIndex() {
        return adStyleIndex;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getSearchMargin() {
        return searchMargin;
    }

    public int getCoverCount() {
        return coverCount;
    }

    public int getPreloadSecs() {
        return preloadSecs;
    }

    public int getRefreshMillisFlag() {
        return refreshMillisFlag;
    }

    public int getCacheX() {
        return cacheX;
    }

    public int getRefreshSeconds() {
        return refreshSeconds;
    }

    /** The margins of each part of an item; a part left null keeps FeedConfig's value. */
    public static class Margins {
        Margin feed;
        Margin card;
        Margin tag;
        Margin title;
        Margin image;
        Margin video;
        Margin author;

        public Margin getFeed() {
            return feed;
        }

        public Margin getCard() {
            return card;
        }

        public Margin getTag() {
            return tag;
        }

        public Margin getTitle() {
            return title;
        }

        public Margin getImage() {
            return image;
        }

        public Margin getVideo() {
            return video;
        }

        public Margin getAuthor() {
            return author;
        }
    }

    /** Top, bottom and side values of one part. */
    public static class Margin {
        int top;
        int bottom;
        int side;

        public Margin(int top, int bottom, int side) {
            this.top = top;
            this.bottom = bottom;
            this.side = side;
        }

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getSide() {
            return side;
        }
    }
}
