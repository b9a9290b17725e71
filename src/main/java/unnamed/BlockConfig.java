package unnamed;

/**
 * Block part of the content settings ({@link RemoteConfig}): its values group carries the three
 * delays that {@link FeedConfig} reads as top, bottom and side.
 */
public class BlockConfig {
    LayoutConfig.Margin values;

    public LayoutConfig.Margin getValues() {
        return values;
    }
}
