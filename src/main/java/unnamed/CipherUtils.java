package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES encryption of event values under a key made once per install and kept in KvStore. */
public final class CipherUtils {
    private static final String KEY_NAME = "event_cipher_key";

    public static synchronized String getKey() {
        String key = KvStore.INSTANCE.getString(KEY_NAME, "");
        if (key.isEmpty()) {
            key = StringUtils.randomAlphanumeric(16);
            KvStore.INSTANCE.putString(KEY_NAME, key);
        }
        return key;
    }

    public static String encrypt(String key, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64Codec.encode(cipher.doFinal(value.getBytes("UTF-8")));
    }
}
