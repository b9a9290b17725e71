package unnamed;

/** Type checks for the JSON converters. */
public final class TypeUtils {
    /** Primitives, their boxes and strings are written as plain values. */
    public static boolean isSimpleType(Class<?> clazz) {
        return clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == Boolean.class
                || clazz == Character.class || clazz == String.class;
    }
}
