package unnamed;

import com.bytedance.sdk.dp.proguard.bt.u17ae;
import com.bytedance.sdk.dp.proguard.bu.u1118;
import com.bytedance.sdk.dp.proguard.bu.u13ef;
import com.bytedance.sdk.dp.proguard.bu.u1d1f;

import java.io.IOException;

/**
 * One stream of a connection. Requests are sent and responses read and parsed, and the stream can
 * be flushed, closed or cancelled.
 */
public interface ConnectionStream {
    u1d1f.uca6 openStream(boolean isInteractive) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    void cancel();

    void sendRequest(u1118 request) throws IOException;

    u17ae readResponse(u1118 request, long length);

    u13ef parseResponse(u1d1f response) throws IOException;
}
