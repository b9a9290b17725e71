package ms.bd.hook;

/**
 * Place of the decoder of the hidden literals. The literals stay hidden: nothing is decoded here,
 * and every call answers null.
 */
final class StringDecoder {
    private StringDecoder() {
    }

    static Object decode(int kind, int flags, long seed, String key, byte[] data) {
        return null;
    }
}
