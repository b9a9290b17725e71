package unnamed;

import java.lang.reflect.Type;

/** Turns a JSON number, boolean or string into the primitive, box or string the target asks for. */
public final class PrimitiveConverter implements TypeConverter {

    @Override
    public boolean supports(Class<?> type) {
        return TypeUtils.isSimpleType(type);
    }

    @Override
    public Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> cls = TypeUtils.getRawType(type);
        String text = value.toString();
        if (cls == String.class) return text;
        if (cls == int.class || cls == Integer.class) return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
        if (cls == long.class || cls == Long.class) return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
        if (cls == double.class || cls == Double.class) return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
        if (cls == float.class || cls == Float.class) return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
        if (cls == short.class || cls == Short.class) return value instanceof Number ? ((Number) value).shortValue() : Short.valueOf(text);
        if (cls == byte.class || cls == Byte.class) return value instanceof Number ? ((Number) value).byteValue() : Byte.valueOf(text);
        if (cls == boolean.class || cls == Boolean.class) return Boolean.valueOf(text);
        if (cls == char.class || cls == Character.class) return text.isEmpty() ? null : text.charAt(0);
        return value;
    }
}
