/*
 * Declares storing any object under a string key and looking up a reflected Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface KeyValueStore extends Marker {

    void put(String key, Object value);

    Type getType(String key);
}
