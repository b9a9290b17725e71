// Stand-in for the app's own backend server: its side of the answer encryption.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts an answer payload for the client: a random token, the key = first 16 hex digits of
 * md5(secret + token), AES-CBC with the key as IV, Base64. The secrets of slots 1..3 come from the
 * setting {@code walk.sign.secrets}, as on the client.
 */
final class WalkCrypto {
    static final String DEFAULT_SECRETS = "standin-slot-1,standin-slot-2,standin-slot-3";
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalkCrypto() {
    }

    static String[] secrets() {
        String[] s = System.getProperty("walk.sign.secrets", DEFAULT_SECRETS).split(",");
        for (int i = 0; i < s.length; i++) s[i] = s[i].trim();
        return s;
    }

    static String token() {
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 16; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    static String encrypt(String plain, String token, String secret) {
        try {
            byte[] key = md5(secret + token).substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
