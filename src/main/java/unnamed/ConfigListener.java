package unnamed;

/** The result of a config request: its type and a message. */
public interface ConfigListener {
    void onConfigResult(int type, String msg);
}
