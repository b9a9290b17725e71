package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/** Writes an array as a list of its converted elements. */
public final class ArrayValueConverter implements ValueConverter {

    @Override
    public boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public Object convert(Object source) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(source); i++) list.add(JsonConverter.convertObject(Array.get(source, i)));
        return list;
    }
}
