/*
 * Fluent holder for a name and a VideoItem; create() is the only way to get one, and each setter
 * returns the same instance for chaining.
 */
package unnamed;

public class ConfigBuilder {

    public String name;
    public VideoItem videoItem;

    private ConfigBuilder() {
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ConfigBuilder setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
        return this;
    }

}
