package unnamed;

/** A failed request: its message and code. */
public interface FailureCallback {
    void onFail(String msg, int code);
}
