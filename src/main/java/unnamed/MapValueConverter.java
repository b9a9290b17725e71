package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Writes a map as a map of its keys' strings to its converted values. */
public final class MapValueConverter implements ValueConverter {

    @Override
    public boolean supports(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    @Override
    public Object convert(Object source) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) source).entrySet()) {
            map.put(String.valueOf(e.getKey()), JsonConverter.convertObject(e.getValue()));
        }
        return map;
    }
}
