/*
 * Hex encoding of byte arrays into lowercase two-character pairs, plus an MD5 helper that hashes
 * UTF-8 text and encodes the digest through toHex.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public class HexUtil {

    static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'};

    public static String md5(String text) {
        try {
            // Null or empty text yields null, and so does any exception from digesting or
            // encoding.
            if (text == null || text.length() == 0) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes("UTF-8"));
            byte[] result = md.digest();
            return toHex(result);
        } catch (Exception e) {
        }
        return null;
    }

    public static String toHex(byte[] bytes, int offset, int byteCount) {
        Objects.requireNonNull(bytes, "bytes is null");

        // Rejects a negative offset or a range past the array end before any output is allocated.
        if (offset < 0 || offset + byteCount > bytes.length) {
            throw new IndexOutOfBoundsException();
        }

        // Two characters per byte: for example, 16 digest bytes give 32 characters.
        final int l = byteCount << 1;
        char[] buf = new char[l];

        for (int i = 0, j = 0; i < byteCount; i++) {
            int val = bytes[i + offset] & 0xFF;
            // High nibble first, so the byte 0xAB becomes "ab".
            buf[j++] = HEX_DIGITS[val >> 4];
            buf[j++] = HEX_DIGITS[val & 0x0F];
        }

        return new String(buf, 0, l);
    }

    public static String toHex(byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        return toHex(bytes, 0, bytes.length);
    }
}
