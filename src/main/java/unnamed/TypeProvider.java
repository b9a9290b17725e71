/*
 * Fastjson deserializer that also reports the set of Types it handles.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Set;

public interface TypeProvider extends com.alibaba.fastjson.parser.deserializer.ObjectDeserializer {
    Set<Type> getTypes();
}
