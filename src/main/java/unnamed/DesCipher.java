/*
 * Triple-DES CBC helpers: the byte methods build a key from the password string and an IV from the
 * iv string, and the string methods wrap them with Base64 so text round-trips.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    /**
     * Public and non-final, so any caller can change the algorithm, mode or padding for every
     * method below.
     */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /**
     * Any exception from key setup, IV generation or encryption is printed and null is returned
     * instead.
     */
    public static byte[] encryptBytes(String pwd, byte[] data, String iv) {
        byte[] result = null;

        try {
            SecretKeySpec spec = new SecretKeySpec(pwd.getBytes(), "DESede");
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(CipherIvGenerator.generateIv(c, iv)));
            result = c.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] decryptBytes(String pwd, byte[] data, String iv) {
        byte[] result = null;
        try {
            SecretKeySpec spec = new SecretKeySpec(pwd.getBytes(), "DESede");
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(CipherIvGenerator.generateIv(c, iv)));
            result = c.doFinal(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Base64-decodes, decrypts, then builds text with the platform default charset; a null from
     * decryptBytes makes the String constructor throw, which is swallowed, so null is returned.
     */
    public static String decryptToString(String pwd, String data, String iv) {
        String result = null;
        try {
            byte[] bytes = decryptBytes(pwd, Base64Codec.decode(data), iv);
            result = new String(bytes);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String encryptToString(String pwd, String data, String iv) {
        String result = null;
        try {
            result = Base64Codec.encode(encryptBytes(pwd, data.getBytes(), iv));
        } catch (Exception ignored) {
        }
        return result;
    }
}
