// Stand-in for OkGo's request failure (com.lzy.okgo.exception.HttpException, not served).
package com.lzy.okgo.exception;

/** A failed request with its reason. */
public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }

    public static HttpException NET_ERROR() {
        return new HttpException("network error! http response code is 404 or 5xx!");
    }

    public static HttpException COMMON(String message) {
        return new HttpException(message);
    }
}
