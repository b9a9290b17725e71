package unnamed;

import java.nio.charset.StandardCharsets;

/** Keys of the app/server protocol, derived by MD5. */
public final class KeyUtils {
    private KeyUtils() {
    }

    /** 16 key bytes: the first 16 hex digits of md5(a + b). */
    public static byte[] buildKey(String a, String b) {
        return SignUtils.md5(a + b).substring(0, 16).getBytes(StandardCharsets.UTF_8);
    }

    /** The per-request token encrypted under the password (AES-CBC, key as IV), Base64. */
    public static String buildToken(String token, String password) {
        byte[] key = buildKey(password, "");
        return new String(Base64ByteCodec.encodeBase64Simple(AdCrypto.encryptAes(token.getBytes(StandardCharsets.UTF_8), key, key)),
                StandardCharsets.UTF_8);
    }
}
