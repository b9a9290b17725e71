package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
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

    /** AES-GCM under a fresh random 12-byte IV, which leads the Base64 text. */
    public static String encrypt(String key, String value) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(value.getBytes("UTF-8"));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64Codec.encode(out);
    }
}
