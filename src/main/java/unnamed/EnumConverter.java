package unnamed;

import java.lang.reflect.Type;

/** Turns a constant's name into the enum constant. */
public final class EnumConverter implements TypeConverter {

    @Override
    public boolean supports(Class<?> type) {
        return type.isEnum();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object convert(Object value, Type type) {
        return value instanceof String ? Enum.valueOf((Class) TypeUtils.getRawType(type), (String) value) : null;
    }
}
