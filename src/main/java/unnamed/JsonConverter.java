/*
 * Turns an arbitrary object into JSON text. convertObject walks an ordered list of ValueConverter
 * handlers, and the first one that supports the object's class and returns a non-null result wins.
 * toJsonString then renders that result: simple types through b.c, collections through a, and maps
 * through b. Any other result type throws IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonConverter {

    /**
     * Order decides precedence: pass-through is tried first and the bean converter last. The list
     * is public and mutable, so entries appended later are tried after these.
     */
    public static List<ValueConverter> handlers = new ArrayList<ValueConverter>();

    static {
        handlers.add(new PassThroughAdapter());
        handlers.add(new EnumValueConverter());
        handlers.add(new DateConverter());
        handlers.add(new MapValueConverter());
        handlers.add(new CollectionValueConverter());
        handlers.add(new ArrayValueConverter());
        handlers.add(new BeanValueConverter());
    }

    public static String toJsonString(Object object) {
        if (object == null) {
            return null;
        }
        Object value = convertObject(object);
        // value is non-null here because convertObject throws rather than return null for a
        // non-null input.
        if (TypeUtils.isSimpleType(value.getClass())) {
            return b.c(value.toString());
        }
        if (Collection.class.isAssignableFrom(value.getClass())) {
            // A Collection result is cast to List, so a non-List collection from a converter
            // throws ClassCastException.
            List list = (List) value;
            return new a(list).toString();
        } else if (Map.class.isAssignableFrom(value.getClass())) {
            Map<String, Object> map = (Map<String, Object>) value;
            return new b(map).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
        }
    }

    public static Object convertObject(Object object) {
        if (object == null) {
            return null;
        }
        for (ValueConverter converter : handlers) {
            if (converter.supports(object.getClass())) {
                Object result = converter.convert(object);
                // A null result lets the next supporting converter try; if none yields a value,
                // the exception below is thrown.
                if (result != null) {
                    return result;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }
}
