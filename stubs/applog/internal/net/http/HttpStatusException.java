// Stands in for AppLog's HTTP status exception (applog.internal.net.http).
package applog.internal.net.http;

public class HttpStatusException extends RuntimeException {
    public final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
