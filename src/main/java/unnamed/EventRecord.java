package unnamed;

/** One pack of events to send: its bytes, the launch it belongs to, and the status of its last send. */
public class EventRecord {
    public byte[] payload;
    public Object launchPack;
    public int statusCode;
}
