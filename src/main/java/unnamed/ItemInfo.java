/*
 * Mutable holder for a listed item's title, subtitle, image URL, description and timestamp.
 */
package unnamed;

public class ItemInfo {
    /**
     * String fields start empty rather than null, so their getters return "" until a setter stores
     * another value.
     */
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public String description = "";
    public long timestamp = 0;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDuration(long duration) {
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
