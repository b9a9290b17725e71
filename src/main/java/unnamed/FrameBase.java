/*
 * Abstract base holding a flags byte and a byte array, with each subclass supplying process.
 */
package unnamed;

public abstract class FrameBase {
    public byte flags;
    public byte[] bytes;
    public abstract void process();
}
