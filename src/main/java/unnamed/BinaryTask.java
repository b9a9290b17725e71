/*
 * Base for runnable tasks that carry two flag bytes and a byte payload.
 */
package unnamed;

public abstract class BinaryTask {
    public byte flags, mode;
    public byte[] payload;

    public abstract void execute() throws Exception;
}
