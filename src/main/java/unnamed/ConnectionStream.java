/*
 * Stream contract over OkHttp types: it opens a response builder, sends a Request, hands out a
 * Sink for a request and length, and turns a Response into a ResponseBody.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Sink;

public interface ConnectionStream {
    Response.Builder openStream(boolean isInteractive) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    void cancel();

    void sendRequest(Request request) throws IOException;

    Sink readResponse(Request request, long length);

    ResponseBody parseResponse(Response response) throws IOException;
}
