package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/** Turns a gzip-compressed body into its text. */
public final class BytesUtil {
    public static String bytesToString(byte[] gzipped, String charset) throws IOException {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipped));
        try {
            return new String(IoUtils.readStreamToBytes(in), charset);
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
