// Stand-in for the content SDK's scrambled signing util (utils.u1c10): salt, nonce, key and signature.
package com.bytedance.sdk.dp.utils;

public final class u1c10 {
    /** The built-in secure key used where the partner's key is not wanted. */
    public static String ₰ = "dpsdk_secure_key";

    private u1c10() {
    }

    /** A fresh salt (sent as the "Salt" header). */
    public static String ದ() { return CryptoUtil.generateSalt(); }
    /** A fresh nonce. */
    public static String ଘ() { return CryptoUtil.getNonce(); }
    /** The AES key for a salt. */
    public static String Ặ(String salt) { return CryptoUtil.keyOf(salt); }
    /** The request signature. */
    public static String ᰐ(String nonce, String key, String timestamp) { return CryptoUtil.sign(nonce, key, timestamp); }
}
