package unnamed;

import java.util.Map;

/** The net client the event log is posted through; answers the server's reply text. */
public interface AppLogNetClient {
    String send(String url, byte[] body, Map<String, String> headers) throws Exception;
}
