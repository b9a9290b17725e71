package unnamed;

public class HashHelper {
    public String hashMd5(String text) {
        return HexUtil.md5(text);
    }

    public String hashSecure(String text) {
        return Sha1Util.sha1(text);
    }

    public String hashBytes(byte[] buf) {
        // The bytes are first Base64-encoded without line breaks (flag 2), then hashed as a string.
        return HexUtil.md5(android.util.Base64.encodeToString(buf, 2));
    }
}
