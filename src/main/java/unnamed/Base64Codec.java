/*
 * Converts between byte arrays and standard Base64 text that uses '+', '/' and '=' padding. The
 * static initializer fills decodeTable (ASCII code to 6-bit value, -1 for anything else) and
 * encodeTable (the reverse) during class initialization, before any method runs. decode strips
 * whitespace, turns each four-char quantum into three bytes, and checks the last quantum for
 * padding and for leftover bits that must be zero; malformed input gives null. encode packs each
 * three bytes into four chars and pads a trailing one or two bytes.
 */
package unnamed;

public final class Base64Codec {

    /**
     * Indexed by char code below 128; alphabet chars hold 0 to 63 and every other entry holds -1,
     * which isBase64Char relies on.
     */
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    public static boolean isBase64Char(char c) {
        // The c < 0x80 test must come first so that non-ASCII chars never index past the 128
        // entries. '=' maps to -1, so padding does not count as a Base64 char here.
        return c < 0x80 && decodeTable[c] != -1;
    }

    public static boolean isPadding(char c) {
        return c == '=';
    }

    public static boolean isWhitespace(char c) {
        return (c == 0x20) || (c == 0x09) || (c == 0x0a) || (c == 0x0d);
    }

    // Compacts the array in place and returns the number of non-whitespace chars
    public static int removeWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        }
        // Chars past the returned count keep their old values, and the caller's array is
        // overwritten, which is why decode works on a copy from toCharArray.
        int index = 0;
        for (char c : chars) {
            if (!isWhitespace(c)) {
                chars[index++] = c;
            }
        }
        return index;
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        char[] chars = encoded.toCharArray();
        int length = removeWhitespace(chars);
        // Only whitespace is dropped before this check, so three chars such as "TWE" return null.
        if (length % 4 != 0) {
            return null;
        }
        length /= 4;
        if (length == 0) {
            return new byte[0];
        } else {
            // Sized for full quanta; when the last quantum is padded, the filled prefix is copied
            // into a shorter array below.
            byte[] bytes = new byte[length * 3];
            int outIndex = 0;
            int index = 0;
            int i = 0;
            // Every quantum except the last must hold four alphabet chars, so '=' inside them
            // returns null.
            for (; i < length - 1; i++) {
                char c0 = chars[index++];
                if (!isBase64Char(c0)) {
                    return null;
                }
                char c1 = chars[index++];
                if (!isBase64Char(c1)) {
                    return null;
                }
                char c2 = chars[index++];
                if (!isBase64Char(c2)) {
                    return null;
                }
                char c3 = chars[index++];
                if (!isBase64Char(c3)) {
                    return null;
                }

                byte b0 = decodeTable[c0];
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                // The 24 bits split as b0's 6 bits plus b1's top 2, b1's low 4 plus b2's top 4,
                // then b2's low 2 plus b3. Because & binds tighter than |, the & 0xf applies only
                // to b2 >> 2, and the byte cast drops bits shifted past 8.
                bytes[outIndex++] = (byte) (b0 << 2 | b1 >> 4);
                bytes[outIndex++] = (byte) (b1 << 4 | b2 >> 2 & 0xf);
                bytes[outIndex++] = (byte) (b2 << 6 | b3);
            }

            // The last quantum may end with one or two '=' padding chars
            char c0 = chars[index++];
            if (!isBase64Char(c0)) {
                return null;
            }
            char c1 = chars[index++];
            if (!isBase64Char(c1)) {
                return null;
            }

            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            char c2 = chars[index++];
            char c3 = chars[index++];
            if (isBase64Char(c2) && isBase64Char(c3)) {
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                bytes[outIndex++] = (byte) (b0 << 2 | b1 >> 4);
                bytes[outIndex++] = (byte) (b1 << 4 | b2 >> 2 & 0xf);
                bytes[outIndex] = (byte) (b2 << 6 | b3);
                return bytes;
            } else {
                // Two '=' give one output byte; b1's low 4 bits fall outside that byte, so they
                // must be zero or the input is rejected.
                if (isPadding(c2) && isPadding(c3)) {
                    if ((b1 & 0xf) != 0) {
                        return null;
                    }
                    // After the loop i equals length - 1 and outIndex equals i * 3, so the new
                    // byte lands right after the copied full quanta.
                    byte[] result = new byte[i * 3 + 1];
                    System.arraycopy(bytes, 0, result, 0, i * 3);
                    result[outIndex] = (byte) (b0 << 2 | b1 >> 4);
                    return result;
                }

                // One '=' gives two bytes. Example "TWE=": T=19, W=22, E=4, and 4 & 3 is 0; the
                // bytes are 19<<2|22>>4 = 77 and (22&15)<<4|4>>2 = 97, which is "Ma".
                if (isBase64Char(c2) && isPadding(c3)) {
                    byte b2 = decodeTable[c2];
                    if ((b2 & 0x3) != 0) {
                        return null;
                    }

                    byte[] result = new byte[i * 3 + 2];
                    System.arraycopy(bytes, 0, result, 0, i * 3);
                    result[outIndex++] = (byte) (b0 << 2 | b1 >> 4);
                    result[outIndex] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
                    return result;
                }
                // Any other mix, such as '=' followed by an alphabet char, is invalid.
                return null;
            }
        }
    }

    static {
        // Uses ASCII codes: 'A'-'Z' (65-90) map to 0-25, 'a'-'z' (97-122) to 26-51, '0'-'9'
        // (48-57) to 52-61, '+' (43) to 62 and '/' (47) to 63.
        int i;
        for (i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        for (i = 65; i <= 90; ++i) {
            decodeTable[i] = (byte) (i - 65);
        }

        for (i = 97; i <= 122; ++i) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }

        for (i = 48; i <= 57; ++i) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for (i = 0; i <= 25; ++i) {
            encodeTable[i] = (char) (65 + i);
        }

        i = 26;

        int j;
        // i tracks the table slot and j the letter offset, so slots 26-51 get 'a' to 'z'.
        for (j = 0; i <= 51; ++j) {
            encodeTable[i] = (char) (97 + j);
            ++i;
        }

        i = 52;

        for (j = 0; i <= 61; ++j) {
            encodeTable[i] = (char) (48 + j);
            ++i;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int bitLength = data.length * 8;
            if (bitLength == 0) {
                return "";
            } else {
                // With whole bytes the remainder is 0, 8 or 16, and a partial group still takes
                // four chars. For example, 4 bytes are 32 bits, which is one group plus 8 bits, so
                // 8 chars.
                int remainderBits = bitLength % 24;
                int groupCount = bitLength / 24;
                char[] chars = new char[(remainderBits != 0 ? groupCount + 1 : groupCount) * 4];
                int outIndex = 0;
                int inIndex = 0;

                int group;
                byte b0;
                byte b1;
                byte b2;
                byte high0;
                byte low0;
                byte low1;
                for (group = 0; group < groupCount; ++group) {
                    b0 = data[inIndex++];
                    b1 = data[inIndex++];
                    b2 = data[inIndex++];
                    low1 = (byte) (b1 & 15);
                    low0 = (byte) (b0 & 3);
                    // Bytes are signed and >> copies the sign bit; the XOR clears those copies
                    // (two bits for b0, four for b1, six for b2), so each index stays in 0-63. For
                    // b0 = -1, (-1 >> 2) ^ 192 has a low byte of 63.
                    high0 = (byte) (b0 >> 2 ^ ((b0 & -128) != 0 ? 192 : 0));
                    byte high1 = (byte) (b1 >> 4 ^ ((b1 & -128) != 0 ? 240 : 0));
                    byte high2 = (byte) (((b2 & -128) == 0 ? (b2 >> 6) : ((b2 >> 6) ^ 252)));
                    // Example "Man" (77, 97, 110) gives indexes 19, 1<<4|6 = 22, 1<<2|1 = 5 and
                    // 110 & 63 = 46, which is "TWFu".
                    chars[outIndex++] = encodeTable[high0];
                    chars[outIndex++] = encodeTable[low0 << 4 | high1];
                    chars[outIndex++] = encodeTable[low1 << 2 | high2];
                    chars[outIndex++] = encodeTable[b2 & 63];
                }

                // One leftover byte gives two chars, with its low 2 bits shifted up and
                // zero-filled, then two '='.
                if (remainderBits == 8) {
                    b0 = data[inIndex];
                    low0 = (byte) (b0 & 3);
                    high0 = (byte) (b0 >> 2 ^ ((b0 & -128) != 0 ? 192 : 0));
                    chars[outIndex++] = encodeTable[high0];
                    chars[outIndex++] = encodeTable[low0 << 4];
                    chars[outIndex++] = '=';
                    chars[outIndex++] = '=';
                } else if (remainderBits == 16) {
                    b0 = data[inIndex];
                    b1 = data[inIndex + 1];
                    low1 = (byte) (b1 & 15);
                    low0 = (byte) (b0 & 3);
                    high0 = (byte) (b0 >> 2 ^ ((b0 & -128) != 0 ? 192 : 0));
                    byte high1 = (byte) (b1 >> 4 ^ ((b1 & -128) != 0 ? 240 : 0));
                    chars[outIndex++] = encodeTable[high0];
                    chars[outIndex++] = encodeTable[high1 | low0 << 4];
                    chars[outIndex++] = encodeTable[low1 << 2];
                    chars[outIndex++] = '=';
                }

                return new String(chars);
            }
        }
    }
}
