// Stand-in for OkGo's request parameters (com.lzy.okgo.model.HttpParams, not served).
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Query parameters of a request, in order. */
public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
}
