package unnamed;

/** The content server's base URL: the one {@link ApiUrls} builds every path on (the stream path taken off). */
public class ApiHost {
    private static final String STREAM_PATH = "/data/stream/v3/";

    public static String getBaseUrl() {
        String stream = ApiUrls.getStreamUrl();
        return stream.substring(0, stream.length() - STREAM_PATH.length());
    }
}
