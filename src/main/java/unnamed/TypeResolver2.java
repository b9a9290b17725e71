/*
 * Interface resolving a reflective Type from a target object and field name.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver2 extends Marker {
    Type resolveType(Object target, String field);
}
