package unnamed;

/** Answer of a plain request: the server status with its key text, or a failure. */
public interface RequestResultCallback {
    void onFail(int errCode, String errMsg);

    void onResult(int type, String key);
}
