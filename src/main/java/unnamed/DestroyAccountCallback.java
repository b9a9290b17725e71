package unnamed;

/** Outcome of the destroy-account request. */
public interface DestroyAccountCallback {
    void onSuccess(int status, String msg);

    void onFail(int errCode, String errMsg);
}
