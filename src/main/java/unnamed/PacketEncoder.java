package unnamed;

/** Big-endian encoding of a packet's fields. */
public final class PacketEncoder {
    public static byte[] encodeByte(byte value) {
        return new byte[]{value};
    }

    public static byte[] encodeChars(char first, char second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] encodeShort(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] encodeLong(long value) {
        byte[] out = new byte[8];
        for (int i = 7; i >= 0; i--) {
            out[i] = (byte) value;
            value >>= 8;
        }
        return out;
    }

    /** Two reserved zero bytes. */
    public static byte[] encodeReserved16() {
        return new byte[2];
    }

    /** Four reserved zero bytes. */
    public static byte[] encodeReserved32() {
        return new byte[4];
    }

    public static byte[] concatenate(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] out = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
