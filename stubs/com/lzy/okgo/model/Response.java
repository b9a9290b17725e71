// Stand-in for OkGo's answer (com.lzy.okgo.model.Response, not served).
package com.lzy.okgo.model;

import okhttp3.Call;

/** The converted body of an answer, or the failure; {@code Ꮿ()} is the failure (getException). */
public class Response<T> {
    private T body;
    private Throwable throwable;
    private boolean isFromCache;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.isFromCache = isFromCache;
        r.body = body;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> r = new Response<>();
        r.isFromCache = isFromCache;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        r.throwable = throwable;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable Ꮿ() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }
}
