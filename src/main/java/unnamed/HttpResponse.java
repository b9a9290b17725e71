/*
 * Holds response headers and body bytes, returning the exact map and array passed to the
 * constructor.
 */
package unnamed;

import java.util.Map;

public class HttpResponse {
    public HttpResponse(int status, Map<String, String> headers, byte[] body) {
        this.headers = headers;
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    private Map<String, String> headers;
    private byte[] body;
}
