package unnamed;

/** A task that carries no data: mode 0 and an empty payload. */
public final class EmptyBinaryTask extends BinaryTask {
    public final String name;

    public EmptyBinaryTask(String name) {
        this.name = name;
    }

    @Override
    public void execute() {
        mode = 0;
        flags = 0;
        payload = new byte[0];
    }
}
