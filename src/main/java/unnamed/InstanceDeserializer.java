/*
 * Lets fastjson build a fresh PropertyProcessable of the configured class for each value and hands
 * it to the parser, which fills it in and returns the result.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public class InstanceDeserializer implements com.alibaba.fastjson.parser.deserializer.ObjectDeserializer {
    public final Class<com.alibaba.fastjson.parser.deserializer.PropertyProcessable> clazz;

    public InstanceDeserializer(Class<com.alibaba.fastjson.parser.deserializer.PropertyProcessable> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        com.alibaba.fastjson.parser.deserializer.PropertyProcessable object = null;
        try {
        	// Needs an accessible no-argument constructor; any failure is rethrown as a
        	// JSONException without the original cause.
        	object = (com.alibaba.fastjson.parser.deserializer.PropertyProcessable) this.clazz.newInstance();
        } catch (Exception e) {
            throw new JSONException("craete instance error");
        }

        return (T) parser.parse(object, fieldName);
    }

    @Override
    public int getFastMatchToken() {
        // Reported to the parser as the token this deserializer matches.
        return 12;
    }
}
