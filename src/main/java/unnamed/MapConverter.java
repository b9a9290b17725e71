package unnamed;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Turns a JSON object into a map, its values converted to the map's value type. */
public final class MapConverter implements TypeConverter {

    @Override
    public boolean supports(Class<?> type) {
        return Map.class.isAssignableFrom(type);
    }

    @Override
    public Object convert(Object value, Type type) {
        if (!(value instanceof JSONObject)) return null;
        JSONObject object = (JSONObject) value;
        Type valueType = TypeUtils.typeArgument(type, 1);
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, JsonConverterRegistry.convert(object.opt(key), valueType));
        }
        return map;
    }
}
