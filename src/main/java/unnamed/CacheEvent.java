package unnamed;

/** A report event waiting in the cache queue: its handler name and payload. */
public class CacheEvent {
    public String name;
    public byte[] data;

    public CacheEvent(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
