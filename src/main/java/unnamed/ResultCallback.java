package unnamed;

import androidx.annotation.Nullable;

/**
 * Answer of a content request: the data on success, or a code, message and the data held so far. Callers report
 * failure as onError, onFailure or onFailed; the last two lead to onError.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    default void onError(int code, String message, @Nullable T data) {
    }

    default void onFailure(int code, String message, @Nullable T data) {
        onError(code, message, data);
    }

    default void onFailed(int code, String message, @Nullable T data) {
        onError(code, message, data);
    }
}
