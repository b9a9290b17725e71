// Stands in for the Alipay SDK's copy of org.json's JSONObject (org.json.alipay, scrambled name kept): Android's JSONObject, parsing without checked exceptions.
package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class b extends JSONObject {

    public b(Map<?, ?> values) {
        super(values);
    }

    /** Throws IllegalArgumentException on text that is not a JSON object. */
    public b(String json) {
        super(parse(json));
    }

    /** The string as a quoted JSON string. */
    public static String c(String value) {
        return JSONObject.quote(value);
    }

    private static Map<String, Object> parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> values = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.get(key));
            }
            return values;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
