/*
 * Defines HTTP GET and POST calls with headers, each returning an HttpResponse.
 */
package unnamed;

import java.util.Map;

public interface HttpService {
    HttpResponse get(String url, Map<String, String> headers);

    HttpResponse post(String url, byte[] body, Map<String, String> headers);
}
