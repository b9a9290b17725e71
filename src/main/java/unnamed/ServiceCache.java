package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The services' values kept in memory; a size of 0 sets no bound. init() starts it empty. */
public class ServiceCache {
    private final int maxSize;
    private final Map<String, Object> values = new HashMap<>();

    public ServiceCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public void init() {
        values.clear();
    }
}
