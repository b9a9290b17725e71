/*
 * Converts between Date and its epoch-millisecond long. convert(Object) yields getTime(),
 * convert(Object, Type) rebuilds a Date from a long, and supports accepts Date and its subclasses.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements TypeConverter, ValueConverter {
    @Override
    public final Object convert(final Object t) {
        return ((Date)t).getTime();
    }
    
    @Override
    public final boolean supports(final Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }
    
    @Override
    public final Object convert(final Object o, final Type type) {
        return new Date((long)o);
    }
}
