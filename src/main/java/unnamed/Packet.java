package unnamed;

/**
 * Packet assembled from its encoded fields.
 */
public class Packet extends BasePacket {

    /**
     * With this flag fixed to true, none of the length checks below ever run.
     */
    private static final boolean assertionsDisabled = true;

    public Packet(byte[] data) {
        super(data);
    }

    public static Packet createDefault() {
        try {
            // create uses the first two characters of code, and a shorter code throws. Any
            // exception here makes createDefault return null.
            return create("EX", 0, new EmptyBinaryTask(""), (short) 0, new ResettableBuffer());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param code        Two-character packet code.
     * @param taskID      Task ID.
     * @param binaryTask  Binary data that goes along with the task.
     * @param taskStatus  Status of the task the packet is about.
     * @param frameGroup  Group of frames associated with the packet.
     * @return The newly created packet.
     */
    public static Packet create(String code, long taskID, BinaryTask binaryTask, short taskStatus,
                                FrameBase frameGroup) throws Exception {
        // UINT8  Version number (0x01).
        byte[] version = PacketEncoder.encodeByte((byte) 1);
        if (!assertionsDisabled && version.length != 1) {
            throw new AssertionError();
        }
        // DATA   Two-character code, for example: "EX".
        byte[] vateD = PacketEncoder.encodeChars(code.charAt(0), code.charAt(1));
        if (!assertionsDisabled && vateD.length != 2) {
            throw new AssertionError();
        }
        // UINT64 Task ID.
        byte[] uniqueID = PacketEncoder.encodeLong(taskID);
        if (!assertionsDisabled && uniqueID.length != 8) {
            throw new AssertionError();
        }
        byte[] taskIDReserved = PacketEncoder.encodeReserved16();
        if (!assertionsDisabled && taskIDReserved.length != 2) {
            throw new AssertionError();
        }
        // execute() must run before the mode, length and payload are read.
        binaryTask.execute();
        // UINT8  Task mode
        byte[] taskMode = PacketEncoder.encodeByte(binaryTask.mode);
        if (!assertionsDisabled && taskMode.length != 1) {
            throw new AssertionError();
        }
        // UINT8  Length of the data
        byte[] length = PacketEncoder.encodeByte(binaryTask.flags);
        if (!assertionsDisabled && length.length != 1) {
            throw new AssertionError();
        }
        // DATA   Binary data
        byte[] data = binaryTask.payload.clone();
        // Lengths are treated as unsigned bytes, so the payload can be at most 255 bytes.
        if (!assertionsDisabled && data.length != (binaryTask.flags & 0xFF)) {
            throw new AssertionError();
        }
        // UINT16 Status of the task the packet is about.
        byte[] status = PacketEncoder.encodeShort(taskStatus);
        if (!assertionsDisabled && status.length != 2) {
            throw new AssertionError();
        }
        byte[] frameGroupReserved = PacketEncoder.encodeReserved16();
        if (!assertionsDisabled && frameGroupReserved.length != 2) {
            throw new AssertionError();
        }
        // process() must run before flags and payload are read. flags serves as the frame data
        // length.
        frameGroup.process();
        // UINT8  Length of "data"
        byte[] dataLength = PacketEncoder.encodeByte(frameGroup.flags);
        if (!assertionsDisabled && dataLength.length != 1) {
            throw new AssertionError();
        }
        // DATA   Group of frames associated with the packet.
        byte[] frames = frameGroup.bytes.clone();
        if (!assertionsDisabled && frames.length != (frameGroup.flags & 0xFF)) {
            throw new AssertionError();
        }
        byte[] checksum = PacketEncoder.encodeReserved32();
        if (!assertionsDisabled && checksum.length != 4) {
            throw new AssertionError();
        }

        // The argument order here defines the wire layout. The size is 24 + N + M bytes, where N
        // is the task data length and M is the frame data length; for example, N=3 and M=0 gives
        // 27 bytes.
        return new Packet(PacketEncoder.concatenate(version, vateD, uniqueID, taskIDReserved,
                taskMode, length, data, status, frameGroupReserved, dataLength, frames, checksum));
    }
}
