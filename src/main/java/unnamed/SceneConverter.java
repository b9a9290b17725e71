package unnamed;

import java.util.List;

/**
 * Turns the scene a host gives a content widget into the names the content server knows. A host scene is taken as
 * the content scene (category, channel) itself; an empty scene gives "" and the caller's own default.
 */
public class SceneConverter {
    public static String convert(String scene) {
        return scene == null ? "" : scene.trim();
    }

    public static String getCategoryByScene(String scene) {
        return convert(scene);
    }

    public static String getSceneName(String scene) {
        return convert(scene);
    }

    public static String toChannel(String scene) {
        return convert(scene);
    }

    /** The news channels (tabs) configured for the scene, or the default channels. */
    public static List<FeedData.Source> getChannels(String scene) {
        return FeedConfig.getInstance().getChannelsFor(convert(scene));
    }
}
