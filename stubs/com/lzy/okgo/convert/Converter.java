// Stand-in for OkGo's body converter (com.lzy.okgo.convert.Converter, not served).
package com.lzy.okgo.convert;

/** Turns a raw answer into the request's result type. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
