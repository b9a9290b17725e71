package unnamed;

import org.json.JSONArray;

import java.lang.reflect.Array;
import java.lang.reflect.Type;

/** Turns a JSON array into a Java array of the target's component type. */
public final class ArrayConverter implements TypeConverter {

    @Override
    public boolean supports(Class<?> type) {
        return type.isArray();
    }

    @Override
    public Object convert(Object value, Type type) {
        if (!(value instanceof JSONArray)) return null;
        JSONArray array = (JSONArray) value;
        Class<?> component = TypeUtils.getRawType(type).getComponentType();
        Object result = Array.newInstance(component, array.length());
        for (int i = 0; i < array.length(); i++) Array.set(result, i, JsonConverterRegistry.convert(array.opt(i), component));
        return result;
    }
}
