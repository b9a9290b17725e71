/*
 * Lets fastjson emit a springfox Json as raw text: the object's value() goes straight to the
 * writer, so it is embedded as JSON rather than quoted as a string.
 */
package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonSpringSerializer implements ObjectSerializer {
    public static final JsonSpringSerializer INSTANCE = new JsonSpringSerializer();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        // Objects that are not Json fail this cast; the field name, type and features go unused.
        serializer.getWriter().write(((Json) object).value());
    }
}
