/*
 * Holds a target for a parsed value and stores it when setValue is called: a map entry under a
 * fixed key, an add to a collection, or a fixed slot in a list. The constructor used picks the
 * mode, and setValue checks the map, then the collection, then falls through to the list. For a
 * JSONArray it also copies the value into the array tied to it.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Writes a resolved value back into the list slot, map entry or collection it belongs to.
 */
public final class CollectionItemResolver extends com.alibaba.fastjson.parser.deserializer.FieldDeserializer {

    private final List list;

    private final int index;

    private final DefaultJSONParser parser;

    private final Object key;

    private final Map map;

    private final Collection collection;

    /**
     * Empty, because this resolver never reads input itself; it only receives a finished value
     * through setValue.
     */
    @Override
    public void parseField(DefaultJSONParser parser, Object object, Type type, Map<String, Object> map) {
    }

    public CollectionItemResolver(Collection collection) {
        super(null, null);
        this.parser = null;
        this.index = -1;
        this.list = null;
        this.key = null;
        this.map = null;
        this.collection = collection;
    }

    /**
     * List mode; the parser is kept only to supply the config used when casting into a related
     * array's component type.
     */
    public CollectionItemResolver(DefaultJSONParser parser, List list, int index) {
        super(null, null);
        this.parser = parser;
        this.index = index;
        this.list = list;
        this.key = null;
        this.map = null;
        this.collection = null;
    }

    public CollectionItemResolver(Map map, Object key) {
        super(null, null);
        this.parser = null;
        this.index = -1;
        this.list = null;
        this.key = key;
        this.map = map;
        this.collection = null;
    }

    @Override
    public void setValue(Object object, Object value) {
        Map map = this.map;
        if (map != null) {
            map.put(this.key, value);
            return;
        }
        Collection collection = this.collection;
        if (collection != null) {
            collection.add(value);
            return;
        }
        Object obj3 = null;
        // The list slot is written before the related array, so it is updated even when no array
        // is tied to the list; index must lie within the list size.
        this.list.set(this.index, value);
        List list = this.list;
        if (list instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) list;
            Object relatedArray = jSONArray.getRelatedArray();
            // keep the backing array in sync, converting to its component type when known
            if (relatedArray != null && Array.getLength(relatedArray) > this.index) {
                if (jSONArray.getComponentType() != null) {
                    obj3 = com.alibaba.fastjson.util.TypeUtils.cast(value, jSONArray.getComponentType(), this.parser.getConfig());
                } else {
                    obj3 = value;
                }
                // Example: with index 2 and a related array of length 3, element 2 receives the
                // value; with length 2 the copy is skipped.
                Array.set(relatedArray, this.index, obj3);
            }
        }
    }
}
