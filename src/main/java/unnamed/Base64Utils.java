package unnamed;

import java.nio.charset.StandardCharsets;

/** Base64 text of strings and bytes. */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encode(String text) {
        return encodeBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeBytes(byte[] bytes) {
        return new String(Base64ByteCodec.encodeBase64Simple(bytes), StandardCharsets.UTF_8);
    }
}
