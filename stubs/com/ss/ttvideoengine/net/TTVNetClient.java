// Stand-in for TTVideoEngine's net.TTVNetClient: the engine's pluggable HTTP client for its API requests.
package com.ss.ttvideoengine.net;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

public abstract class TTVNetClient {
    /** Told the JSON answer, or the error. */
    public interface CompletionListener {
        void onCompletion(JSONObject json, Error error);
    }

    /** method: 0 GET, 1 POST (postParams as JSON). */
    public abstract void startTask(String url, Map<String, String> header, JSONObject postParams, int method,
                                   CompletionListener listener);

    public abstract void cancel();
}
