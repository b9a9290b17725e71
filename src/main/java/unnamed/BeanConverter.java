package unnamed;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Turns a JSON object into a bean made with its no-argument constructor, each field set from the key
 * of its name. A value asked for as Object stays as it is.
 */
public final class BeanConverter implements TypeConverter {

    @Override
    public boolean supports(Class<?> type) {
        return true;
    }

    @Override
    public Object convert(Object value, Type type) {
        Class<?> cls = TypeUtils.getRawType(type);
        if (cls == Object.class) return value;
        if (!(value instanceof JSONObject)) return null;
        JSONObject object = (JSONObject) value;
        try {
            Object bean = cls.getDeclaredConstructor().newInstance();
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || !object.has(field.getName())) continue;
                    field.setAccessible(true);
                    field.set(bean, JsonConverterRegistry.convert(object.opt(field.getName()), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
