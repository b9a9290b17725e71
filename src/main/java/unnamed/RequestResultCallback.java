package unnamed;

/** Answer of {@link BindRequest}: the server status and message, or a failure. */
public interface RequestResultCallback {
    void onFail(int errCode, String errMsg);

    void onResult(int status, String msg);
}
