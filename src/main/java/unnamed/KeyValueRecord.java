package unnamed;

/** A key and its value, as PayloadCodec packs and unpacks them. */
public final class KeyValueRecord {
    private final String key;
    private final String value;

    public KeyValueRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
