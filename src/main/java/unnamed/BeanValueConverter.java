package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Writes a bean as a map of its fields' names to their converted values; null fields are left out. */
public final class BeanValueConverter implements ValueConverter {

    @Override
    public boolean supports(Class<?> cls) {
        return true;
    }

    @Override
    public Object convert(Object source) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value != null) map.put(field.getName(), JsonConverter.convertObject(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
