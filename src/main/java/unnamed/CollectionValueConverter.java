package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Writes a collection as a list of its converted elements. */
public final class CollectionValueConverter implements ValueConverter {

    @Override
    public boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object convert(Object source) {
        List<Object> list = new ArrayList<>();
        for (Object o : (Collection<?>) source) list.add(JsonConverter.convertObject(o));
        return list;
    }
}
