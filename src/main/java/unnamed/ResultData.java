/*
 * Pairs a success flag with a byte payload; getData returns the same array the constructor
 * received, not a copy.
 */
package unnamed;

public final class ResultData {

    public final boolean success;
    public final byte[] data;

    public ResultData(boolean success, byte[] data) {
        this.success = success;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
