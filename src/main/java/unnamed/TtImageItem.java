package unnamed;

import com.bytedance.sdk.openadsdk.TTImage;

/** A feed ad's image as the feed holders see it. */
class TtImageItem implements AdItem.ImageItem {
    private final TTImage image;

    TtImageItem(TTImage image) {
        this.image = image;
    }

    @Override
    public String getUrl() {
        return image == null ? null : image.getImageUrl();
    }
}
