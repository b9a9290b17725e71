/*
 * Converts bytes to and from standard Base64 text using the + and / alphabet and = padding. The
 * static block fills both lookup tables before any call. ENCODE_TABLE maps a 6-bit value to its
 * character, and DECODE_TABLE maps a character back to its value, with 0xFF marking bytes outside
 * the alphabet. encodeBase64 can break its output every 76 characters with CRLF. decodeBytes first
 * removes every non-alphabet byte through discardNonBase64, so line breaks and stray characters
 * are ignored, and then decodes whole groups of four.
 */
package unnamed;

public class Base64ByteCodec {

    static final byte[] LINE_SEPARATOR = "\r\n".getBytes();
    /**
     * Indexed by character code; every entry starts as 0xFF, which isValidBase64Byte treats as not
     * a Base64 character.
     */
    private static byte[] DECODE_TABLE = new byte[255];
    private static byte[] ENCODE_TABLE = new byte[64];

    static {
        int i, j;
        for (i = 0; i < 255; i++) {
            DECODE_TABLE[i] = (byte) 0xFF;
        }
        // Letters and digits get their 6-bit values, for example 'C' (67) maps to 2, 'c' to 28 and
        // '2' to 54.
        for (i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (byte) ('A' + i);
        }
        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (byte) ('a' + j);
        }
        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (byte) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /** Decodes Base64 encoded bytes. **/
    public static byte[] decode(byte[] input) {
        return decodeBytes(input);
    }

    /**
     * Encode byte[] to base64
     * @param raw bytes to encode
     * @param lineSeperator whether to insert a line separator after every 76 characters
     * @return encoded base64 byte[]
     */
    public static byte[] encodeBase64(byte[] raw, boolean lineSeperator) {
        int rawLength = raw.length;
        int bitSize = rawLength * 8;
        int remainder = bitSize % 24; // 24 bits per group of 4 output characters
        int divisions = bitSize / 24;
        // Each started 3-byte group needs 4 characters: 5 bytes give 40 bits, divisions 1 and
        // remainder 16, so 8 characters.
        int encodedLength = (remainder!=0) ? (4 * (divisions+1)) : (4 * (divisions));
        // One separator is reserved per started 76-character line, so those 8 characters with
        // separators enabled get a 10-byte buffer.
        int lineCount = (lineSeperator && LINE_SEPARATOR.length != 0) ? (int) Math.ceil(encodedLength / 76f) : 0;
        int lineSepLength = LINE_SEPARATOR.length * lineCount;
        byte[] encoded = new byte[encodedLength+lineSepLength];

        byte b1 = 0, b2 = 0, b3 = 0;
        int currentChar = 0;
        int currentLine = 0;
        int nextLine = 76;
        int a1, a2, a3;

        // Each group of 3 input bytes becomes 4 output characters;
        // right shifts of negative bytes are masked back to their unsigned bits
        for (int i=0;i<divisions;i++) {
            b1 = raw[i*3];
            b2 = raw[i*3+1];
            b3 = raw[i*3+2];
            // For b1 = 0xFF the shift sign-extends to -1; the XOR clears the two top bits of the
            // low byte, so the byte cast leaves 63, the unsigned result of 0xFF >> 2.
            a1 = b1 >> 2;
            if ((b1 & ~0x7f) != 0) {
                a1 ^= 0xc0;
            }
            a2 = b2 >> 4;
            if ((b2 & ~0x7f) != 0) {
                a2 ^= 0xf0;
            }
            a3 = b3 >> 6;
            if ((b3 & ~0x7f) != 0) {
                a3 ^= 0xfc;
            }
            encoded[currentChar] = ENCODE_TABLE[(byte) a1];
            encoded[currentChar+1] = ENCODE_TABLE[((b1 & 0x3)<<4) | (byte) a2];
            encoded[currentChar+2] = ENCODE_TABLE[((b2 & 0xF)<<2) | (byte) a3];
            encoded[currentChar+3] = ENCODE_TABLE[b3 & 0x3f];
            currentChar+=4;
            if(lineSeperator && currentChar==nextLine) {
                System.arraycopy(LINE_SEPARATOR, 0, encoded, currentChar, LINE_SEPARATOR.length);
                // Separators follow every 76 characters, so with CRLF the next one falls at 154,
                // then 232, each 78 positions after the last.
                nextLine = 76 + (currentLine + 1) * (LINE_SEPARATOR.length + 76);
                currentChar += LINE_SEPARATOR.length;
                currentLine++;
            }
        }

        // One byte left: two characters and two padding marks
        if (remainder == 8) {
            b1 = raw[divisions*3];
            a1 = b1 >> 2;
            if ((b1 & ~0x7f) != 0) {
                a1 ^= 0xc0;
            }
            encoded[currentChar] = ENCODE_TABLE[(byte) a1];
            // The last two bits of the byte fill the top of the second character; 61 is the code
            // of '='.
            encoded[currentChar+1] = ENCODE_TABLE[(b1 & 3) << 4];
            encoded[currentChar+2] = 61;
            encoded[currentChar+3] = 61;
            // Two bytes left: three characters and one padding mark
        } else if (remainder == 16) {
            b1 = raw[divisions*3];
            b2 = raw[divisions*3+1];
            a1 = b1 >> 2;
            if ((b1 & ~0x7f) != 0) {
                a1 ^= 0xc0;
            }
            a2 = b2 >> 4;
            if ((b2 & ~0x7f) != 0) {
                a2 ^= 0xf0;
            }
            encoded[currentChar] = ENCODE_TABLE[(byte) a1];
            encoded[currentChar+1] = ENCODE_TABLE[(byte) a2 | ((b1 & 0x3)<<4)];
            encoded[currentChar+2] = ENCODE_TABLE[(b2 & 0xF) << 2];
            encoded[currentChar+3] = 61;
        }

        // Trailing separator if the last line did not get one
        if(lineSeperator&&currentLine<lineCount) {
            System.arraycopy(LINE_SEPARATOR, 0, encoded, encoded.length-LINE_SEPARATOR.length, LINE_SEPARATOR.length);
        }
        return encoded;
    }

    public static byte[] encodeBase64Simple(byte[] raw) {
        return encodeBase64(raw, false);
    }

    private static boolean isValidBase64Byte(byte octet) {
        if (octet == 61) {
            return true;
        }
        // Non-ASCII bytes are never Base64 characters
        if (octet < 0) {
            return false;
        }
        if (DECODE_TABLE[octet] != (byte) 255) {
            return true;
        }
        return false;
    }

    public static byte[] encodeBase64Plain(byte[] raw) {
        return encodeBase64(raw, false);
    }

    /**
     * Drops every byte that is neither a Base64 character nor padding.
     */
    static byte[] discardNonBase64(byte[] data) {
        // Sized for the case where every byte survives, then trimmed to the number actually
        // copied.
        byte[] groomedData = new byte[data.length];
        int bytesCopied = 0;
        for (int i=0;i<data.length;i++) {
            if (isValidBase64Byte((byte) data[i]) ) {
                groomedData[bytesCopied++] = data[i];
            }
        }
        byte[] packedData = new byte[bytesCopied];
        System.arraycopy(groomedData, 0, packedData, 0, bytesCopied);
        return packedData;
    }

    public static byte[] decodeBytes(byte[] cbuffer) {
        byte[] data = discardNonBase64(cbuffer);
        int i = data.length;
        // Empty input, or input with no Base64 characters, decodes to an empty array.
        if (i == 0) {
            return new byte[0];
        }
        // Only whole groups of four count; up to three trailing characters after the last full
        // group are ignored, and fewer than four in total give an empty array.
        int j = data.length/4;

        // Remove all the padding mark, so we could know the end of decoded byte array.
        int k = j * 4, n;
        if (k == 0) {
            return new byte[0];
        }
        while (data[(k - 1)] == '=')
            if (--k == 0) {
                return new byte[0];
            }
        // With trailing '=' removed from k, k - j is the decoded length: 'QUI=' has k 3 and j 1,
        // giving 2 bytes, while a full group keeps k 4 and gives 3.
        byte[] result = new byte[k - j];

        for (int i1=0,j1=0;i1<j;i1++) {
            n = i1 * 4;

            // The third and fourth characters stay raw here so they can be compared with '='
            // before being decoded.
            byte b1 = data[n + 2];
            byte b2 = data[n + 3];
            byte b3 = DECODE_TABLE[data[n]];
            byte b4 = DECODE_TABLE[data[n + 1]];

            if (b1 == '=' || b2 == '=') { // Padding in this group
                if (b1 == '=') {
                    result[j1] = (byte) ((b3 << 2) | (b4 >> 4));
                } else if (b2 == '=') {
                    b1 = DECODE_TABLE[data[(n + 2)]];
                    result[j1] = (byte) ((b3 << 2) | (b4 >> 4));
                    result[j1 + 1] = (byte) (((b4 & 0xF) << 4) | ((b1>>2) & 0xF));
                }
            } else {
                // Full group of four characters
                b1 = DECODE_TABLE[data[n + 2]];
                b2 = DECODE_TABLE[data[(n + 3)]];
                result[j1] = (byte) ((b3 << 2) | (b4 >> 4));
                result[j1 + 1] = (byte) (((b4 & 0xF) << 4) | ((b1>>2) & 0xF));
                // The two low bits of the third value go to the top of the byte and the fourth
                // value fills the lower six; the byte cast drops bits shifted past eight.
                result[j1 + 2] = (byte) ((b1 << 6) | b2);
            }
            j1 += 3;
        }

        return result;
    }

}
