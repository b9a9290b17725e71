/*
 * Declares one lookup that maps a source object and a name to a reflected Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends Marker {
    Type resolveType(Object source, String name);
}
