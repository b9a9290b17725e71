package unnamed;

/**
 * Outcome of a content-client request. Callers report success as onSuccess (or onLoaded) and
 * failure as onError, onFailure or onFailed with the code, message and any parsed answer; the
 * failure forms all reach {@link #onError(int, String, Object)} unless overridden.
 */
public interface ResultCallback<T> {
    default void onSuccess(T data) {
    }

    default void onLoaded(T data) {
        onSuccess(data);
    }

    default void onError(int code, String message, T data) {
    }

    default void onError(int code, String message) {
        onError(code, message, null);
    }

    default void onFailure(int code, String message, T data) {
        onError(code, message, data);
    }

    default void onFailed(int code, String message, T data) {
        onError(code, message, data);
    }
}
