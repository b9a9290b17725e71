package unnamed;

/**
 * The content settings as the server sends them, one part per group; {@link FeedConfig#update}
 * applies each part that is present.
 */
public class RemoteConfig {
    LayoutConfig layout;
    Counter banner;
    FeedData feedData;
    PluginConfig pluginConfig;
    ListState listState;
    BlockConfig blockConfig;

    public LayoutConfig getLayout() {
        return layout;
    }

    public Counter getBanner() {
        return banner;
    }

    public FeedData getFeedData() {
        return feedData;
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }

    public ListState getListState() {
        return listState;
    }

    public BlockConfig getBlockConfig() {
        return blockConfig;
    }
}
