// Stands in for APM Insight's crash entity (com.apm.insight.entity, scrambled name kept): a JSON body with its header.
package com.apm.insight.entity;

import org.json.JSONObject;

public class uca6 {
    private final JSONObject json = new JSONObject();
    private Header header;

    /** Attaches the header. */
    public uca6 ᴟ(Header header) {
        this.header = header;
        try {
            json.put("header", header != null ? header.toJson() : null);
        } catch (Exception ignored) {
        }
        return this;
    }

    /** The attached header. */
    public Header ሾ() {
        return header;
    }

    public JSONObject toJson() {
        return json;
    }
}
