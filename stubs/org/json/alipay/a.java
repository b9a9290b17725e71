// Stands in for the Alipay SDK's copy of org.json's JSONArray (org.json.alipay, scrambled name kept): Android's JSONArray, parsing without checked exceptions.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class a extends JSONArray {

    public a(Collection<?> values) {
        super(values);
    }

    /** Throws IllegalArgumentException on text that is not a JSON array. */
    public a(String json) {
        super(parse(json));
    }

    private static List<Object> parse(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) values.add(array.get(i));
            return values;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
