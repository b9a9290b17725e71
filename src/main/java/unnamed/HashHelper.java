package unnamed;

public class HashHelper {
    public String hashMd5(String str) {
        return StringHasher.digest(str);
    }

    public String hashSecure(String str) {
        return StringHasher.secureDigest(str);
    }

    public String hashBytes(byte[] buf) {
        // The bytes are first encoded by ByteEncoder with argument 2, then hashed as a string.
        return StringHasher.digest(ByteEncoder.encode(buf, 2));
    }
}
