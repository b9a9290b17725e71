/*
 * Mutable bean holding one feed's data: an index and a total, an ItemInfo with text fields, URLs
 * and color strings, a Session with column, count and offset values, a Style of sizes and spacing,
 * and an ordered list of Source entries. Nothing here loads or validates data. Callers fill it
 * through the setters and addItem and read it back through the getters. The nested classes are
 * static, so each can be built without a FeedData. Each Source carries a type string that
 * classifies it as feed, sv or sv_draw.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedData {
    /**
     * The index is stored as given and is not checked against total or the size of items.
     */
    private int index;
    /**
     * total is independent of items, and addItem does not change it, so it can differ from
     * items.size().
     */
    private int total;
    private ItemInfo info;
    private Session session;
    private Style style;
    /**
     * Stays null until the first non-null addItem, so getItems returns null rather than an empty
     * list when no source has been added.
     */
    private List<Source> items;

    public Style getStyle() {
        return style;
    }

    public Session getSession() {
        return session;
    }

    /**
     * Returns the field itself, so changes the caller makes to the list are seen by this object.
     */
    public List<Source> getItems() {
        return items;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setInfo(ItemInfo info) {
        this.info = info;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public int getTotal() {
        return total;
    }

    public ItemInfo getInfo() {
        return info;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    /**
     * Null is ignored, and the list is created on first use. Duplicates are kept, and the list
     * order is the order of the calls.
     */
    public void addItem(Source item) {
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
        }
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Identifies one content source by name and id. Its type string decides which of isFeed, isSv
     * and isSvDraw is true, and all three compare ignoring case.
     */
    public static class Source {

        // 类型: sv_draw, sv 或 feed
        private String type = "feed";
        // item id
        private String id;
        // item name
        private String name;

        /**
         * The two-argument form keeps the default type "feed".
         */
        public Source(String name, String id) {
            this.id = id;
            this.name = name;
        }

        public Source(String name, String id, String type) {
            this.id = id;
            this.name = name;
            this.type = type;
            // A null or empty type falls back to "feed", so new Source(n, id, "") is a feed
            // source. Any other string is kept as given: "SV" makes isSv true, while "video" makes
            // all three checks false.
            if (TextUtils.isEmpty(type)) {
                this.type = "feed";
            }
        }

        public boolean isFeed() {
            // The check ignores case, so "FEED" also counts as feed.
            return TextUtils.isEmpty(type) || "feed".equalsIgnoreCase(type);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSvDraw() {
            return "sv_draw".equalsIgnoreCase(type);
        }

        public boolean isSv() {
            return "sv".equalsIgnoreCase(type);
        }
    }

    public static class Session {
        /**
         * No method here assigns columnCount, columnSpacing, muted or colorBlack, so they read 0
         * or null unless set through reflection.
         */
        private int columnCount;

        private int columnSpacing;

        private int muted;

        private String colorBlack;

        public int getColumnCount() {
            return columnCount;
        }

        public int getColumnSpacing() {
            return columnSpacing;
        }

        public int getMuted() {
            return muted;
        }

        public String getColorBlack() {
            return colorBlack;
        }

        /**
         * id, name, count and offset can be written through setters. No range check is applied, so
         * a negative count or offset is stored as given.
         */
        private int id;
        private String name;
        private int count;
        private int offset;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getOffset() {
            return offset;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class Style {
        /**
         * The nine fields from titleSize to textSpacing have getters only, so they read 0 unless
         * set through reflection.
         */
        private int titleSize;

        private int cardSize;

        private int cardSpacing;

        private int titleTextSize;

        private int titleLineSpacing;

        private int tagSize;

        private int subtitleSize;

        private int coverMargin;

        private int textSpacing;

        public int getTitleSize() {
            return titleSize;
        }

        public int getCardSize() {
            return cardSize;
        }

        public int getCardSpacing() {
            return cardSpacing;
        }

        public int getTitleTextSize() {
            return titleTextSize;
        }

        public int getTitleLineSpacing() {
            return titleLineSpacing;
        }

        public int getTagSize() {
            return tagSize;
        }

        public int getSubtitleSize() {
            return subtitleSize;
        }

        public int getCoverMargin() {
            return coverMargin;
        }

        public int getTextSpacing() {
            return textSpacing;
        }

        /**
         * width through gravity each have a getter and a setter. Values are plain ints stored
         * unchanged, with no unit or range enforced.
         */
        private int width;
        private int height;
        private int padding;
        private int margin;
        private int radius;
        private int color;
        private int textSize;
        private int lineSpacing;
        private int gravity;

        public int getWidth() {
            return width;
        }

        public int getPadding() {
            return padding;
        }

        public void setPadding(int padding) {
            this.padding = padding;
        }

        public int getHeight() {
            return height;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public void setLineSpacing(int lineSpacing) {
            this.lineSpacing = lineSpacing;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getColor() {
            return color;
        }

        public int getGravity() {
            return gravity;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public int getMargin() {
            return margin;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getLineSpacing() {
            return lineSpacing;
        }

        public int getRadius() {
            return radius;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static class ItemInfo {
        /**
         * The color fields are strings that are never parsed here. Having no setter, each stays
         * null unless assigned through reflection.
         */
        private String colorPrimary;

        private String colorPrimaryDark;

        private String colorAccent;

        private String colorBackground;

        private String colorRed;

        private String colorText;

        private String colorShadow;

        private String colorWhite;

        private String colorPink;

        private String colorTextDark;

        private String colorGray;

        private String colorGrayLight;

        private String colorRedAlt;

        public String getColorPrimary() {
            return colorPrimary;
        }

        public String getColorPrimaryDark() {
            return colorPrimaryDark;
        }

        public String getColorAccent() {
            return colorAccent;
        }

        public String getColorBackground() {
            return colorBackground;
        }

        public String getColorRed() {
            return colorRed;
        }

        public String getColorText() {
            return colorText;
        }

        public String getColorShadow() {
            return colorShadow;
        }

        public String getColorWhite() {
            return colorWhite;
        }

        public String getColorPink() {
            return colorPink;
        }

        public String getColorTextDark() {
            return colorTextDark;
        }

        public String getColorGray() {
            return colorGray;
        }

        public String getColorGrayLight() {
            return colorGrayLight;
        }

        public String getColorRedAlt() {
            return colorRedAlt;
        }

        /**
         * Every field from id to url has a getter and a setter, and none is validated, so null or
         * empty values pass straight through.
         */
        private String id;
        private String title;
        private String author;
        private String cover;
        /**
         * cover, coverUrl, imageUrl and url are separate fields, and setting one leaves the others
         * unchanged.
         */
        private String coverUrl;
        private String desc;
        private String tag;
        private String category;
        private String videoUrl;
        private String time;
        private String sourceName;
        private String imageUrl;
        private String url;

        public String getCategory() {
            return category;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getId() {
            return id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getDesc() {
            return desc;
        }

        public String getTag() {
            return tag;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getTime() {
            return time;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAuthor() {
            return author;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
