package unnamed;

/**
 * Results of the withdraw-side models (WithdrawModel, YiDunVerifyModel), each with the request type it
 * answers. A listener that only overrides onWithdrawResult/onFail gets the results through those.
 */
public interface WithdrawModelCallback<T> extends FailureCallback {
    default void onSuccess(T data, int type) {
        onWithdrawResult(data, type);
    }

    default void onFailure(String msg, int type) {
        onFail(msg, type);
    }

    default void onError(String msg, int type) {
        onFailure(msg, type);
    }

    default void onWithdrawResult(T data, int type) {
    }

    @Override
    default void onFail(String msg, int code) {
    }
}
