// Stand-in for the content SDK's scrambled AES util (utils.uca6).
package com.bytedance.sdk.dp.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

public final class uca6 {
    private uca6() {
    }

    /** Encrypts a text. */
    public static byte[] ದ(String data, String key) { return CryptoUtil.aes(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key); }
    /** Encrypts bytes. */
    public static byte[] ₰(byte[] data, String key) { return CryptoUtil.aes(Cipher.ENCRYPT_MODE, data, key); }
    /** Decrypts bytes. */
    public static byte[] ᴟ(byte[] data, String key) { return CryptoUtil.aes(Cipher.DECRYPT_MODE, data, key); }
}
