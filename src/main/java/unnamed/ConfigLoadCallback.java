package unnamed;

/**
 * Callback with two separate failure paths, each taking a number and a text.
 */
public interface ConfigLoadCallback {

    void onError2(int code, String message);

    void onFail(int count, String msg);
}
