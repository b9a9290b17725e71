package unnamed;

/**
 * Callback of a config load: its success and its failure, each taking a code and a text.
 */
public interface ConfigLoadCallback {

    void onSuccess(int code, String message);

    void onFail(int code, String msg);
}
