/*
 * Computes the MD5 digest of a byte array and renders it as lowercase hexadecimal, with two
 * characters per byte.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public class Md5Utils2 {

    /**
     * 二进制数组==>16进制字符串
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(byte[] md5Data) {
        try {
            // A null array, an empty array or any exception thrown while hashing gives null
            // instead of a hash string.
            if (md5Data == null) {
                return null;
            }
            int len = md5Data.length;
            if (len == 0) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(md5Data);
            byte[] mdBytes = digest.digest();
            return toHex(mdBytes);
        } catch (Exception ignored) {

        }
        return null;
    }

    public static String toHex(final byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        final int length = bytes.length;

        if (0 + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }


        // Each byte becomes two hex digits, so a 16-byte MD5 digest yields a 32-character string.
        char[] dest = new char[(length << 1)];
        int j = 0;
        int i = 0;
        while (i < length) {
            // Masking with 0xFF makes the byte unsigned. For byte -1, d is 255, both nibbles are
            // 15, and the output is "ff".
            int d = bytes[i + 0] & 0xFF;
            dest[j++] = HEX_DIGITS[d >> 4];
            dest[j++] = HEX_DIGITS[d & 0x0f];
            i++;
        }

        return new String(dest, 0, dest.length);
    }
}
