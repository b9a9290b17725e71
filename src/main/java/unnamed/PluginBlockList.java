package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The host processes the live plugin must not start in (none unless the settings name some). */
public class PluginBlockList {
    private static final PluginBlockList INSTANCE = new PluginBlockList();
    private final List<String> blockList = new ArrayList<>();

    public static PluginBlockList getInstance() {
        return INSTANCE;
    }

    public List<String> getBlockList() {
        return blockList;
    }
}
