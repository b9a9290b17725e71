package unnamed;

/** An image of a content item: its url. */
public class ImageInfo {
    public String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
