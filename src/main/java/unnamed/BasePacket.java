package unnamed;

/** The encoded bytes of a packet. */
public class BasePacket {
    public final byte[] data;

    public BasePacket(byte[] data) {
        this.data = data;
    }
}
