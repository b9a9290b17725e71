package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public class InstanceDeserializer implements ObjectDecoder {
    public final Class<KeyValueStore> clazz;

    public InstanceDeserializer(Class<KeyValueStore> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T decode(DefaultJSONParser parser, Type type, Object fieldName) {
        KeyValueStore object = null;
        try {
        	// The class needs an accessible no-argument constructor. Any failure here becomes a
        	// JSONException without the original cause.
        	object = (KeyValueStore) this.clazz.newInstance();
        } catch (Exception e) {
            throw new JSONException("craete instance error");
        }

        // The parser fills the freshly created instance, and that instance is returned.
        return (T) parser.parse(object, fieldName);
    }

    @Override
    public int getDecoderType() {
        return 12;
    }
}
