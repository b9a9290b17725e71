package unnamed;

import org.json.JSONArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Turns a JSON array into a list, or a set when a set is asked for, its elements converted to the element type. */
public final class CollectionConverter implements TypeConverter {

    @Override
    public boolean supports(Class<?> type) {
        return Collection.class.isAssignableFrom(type);
    }

    @Override
    public Object convert(Object value, Type type) {
        if (!(value instanceof JSONArray)) return null;
        JSONArray array = (JSONArray) value;
        Type elementType = TypeUtils.typeArgument(type, 0);
        Collection<Object> collection = Set.class.isAssignableFrom(TypeUtils.getRawType(type)) ? new LinkedHashSet<>() : new ArrayList<>();
        for (int i = 0; i < array.length(); i++) collection.add(JsonConverterRegistry.convert(array.opt(i), elementType));
        return collection;
    }
}
