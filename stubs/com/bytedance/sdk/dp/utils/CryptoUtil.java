// Stand-in for the content SDK's utils.CryptoUtil: salts, nonces, request signatures and AES for cached data.
package com.bytedance.sdk.dp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CryptoUtil() {
    }

    static String hex(byte[] b) {
        char[] c = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            c[i * 2] = HEX[(b[i] >> 4) & 15];
            c[i * 2 + 1] = HEX[b[i] & 15];
        }
        return new String(c);
    }

    static String digest(String alg, String text) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    /** A fresh 32-hex-digit salt. */
    public static String generateSalt() { return randomHex(16); }
    public static String getSalt() { return generateSalt(); }
    /** A fresh 16-hex-digit nonce. */
    public static String getNonce() { return randomHex(8); }

    /** The AES key (16 hex digits) taken from a salt. */
    public static String keyOf(String salt) { return digest("MD5", salt).substring(0, 16); }

    /** SHA-1 of nonce, secure key and timestamp (seconds), joined in that order. */
    public static String sign(String nonce, String secureKey, String timestamp) {
        return digest("SHA-1", nonce + secureKey + timestamp);
    }

    static byte[] aes(int mode, byte[] data, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String text, String salt) {
        byte[] b = aes(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), keyOf(salt));
        return b == null ? null : Base64.encodeToString(b, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String salt) {
        if (text == null || salt == null) return null;
        byte[] b = aes(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP), keyOf(salt));
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** MD5 of the path, standing for the file hash the player's data loader keys on. */
    public static String getFileHash(String path) {
        return path == null ? null : digest("MD5", path);
    }
}
