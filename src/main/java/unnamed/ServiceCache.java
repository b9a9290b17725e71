package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The services' values kept in memory, the oldest dropped past maxSize (0: no bound); init() starts it empty. */
public class ServiceCache {
    private final Map<String, Object> values;

    public ServiceCache(final int maxSize) {
        values = new LinkedHashMap<String, Object>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                return maxSize > 0 && size() > maxSize;
            }
        };
    }

    public void init() {
        values.clear();
    }
}
