/*
 * Turns a JSON string or an already parsed value into an instance of a requested type. fromString
 * trims the text and chooses a JSON array parser or a JSON object parser by the brackets at each
 * end, or otherwise keeps the text itself. It then hands the result to convert, which tries the
 * registered converters against the raw destination type.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonConverterRegistry {
    public static List<TypeConverter> converters = new ArrayList<>();

    static {
        converters.add(new PassThroughAdapter());
        converters.add(new PrimitiveConverter());
        converters.add(new DateConverter());
        converters.add(new MapConverter());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new EnumConverter());
        converters.add(new BeanConverter());
    }

    /**
     * Converters are tried in the order the static block adds them. The first one that supports
     * the type and returns non-null wins, and a null result lets later converters try. Null is
     * returned when none succeeds.
     */
    public final static <T> T convert(Object source, Type destinType) {
        for (TypeConverter converter : converters) {
            if (converter.supports(TypeUtils.getRawType(destinType))) {
                T result = (T) converter.convert(source, destinType);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public final static Object fromString(String source, Type destinType) {
        if (source == null || source.length() == 0) {
            return null;
        }
        source = source.trim();
        Object jsonObject = null;
        if (source.startsWith("[") && source.endsWith("]")) {
            jsonObject = new a(source);
        } else if (source.startsWith("{") && source.endsWith("}")) {
            jsonObject = new b(source);
        } else {
            jsonObject = source;
        }
        return convert(jsonObject, destinType);
    }
}
