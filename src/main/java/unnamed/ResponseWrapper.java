/*
 * Holds a response body and its headers. of builds an instance from the data. Each setter returns
 * the same instance so calls can be chained, and setHeaders stores the map.
 */
package unnamed;

import java.util.Map;

public class ResponseWrapper<T> {
    public T data;
    public Map<String, String> headers;

    private ResponseWrapper(ApiRequest request, T data) {
        this.data = data;
    }

    public static <T> ResponseWrapper<T> of(ApiRequest request, T data) {
        return new ResponseWrapper<>(request, data);
    }

    public ResponseWrapper setHeaders(Map<String, String> respHeaders) {
        this.headers = respHeaders;
        return this;
    }

    public ResponseWrapper setCode(int code) {
        return this;
    }

    public ResponseWrapper setMessage(String message) {
        return this;
    }
}
