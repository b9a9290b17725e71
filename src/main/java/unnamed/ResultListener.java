package unnamed;

import androidx.annotation.NonNull;

/**
 * 结果回调接口
 */
public interface ResultListener {
    /**
     * Implementations receive a non-null provider, as required by the annotation.
     */
    void onResult(@NonNull LayoutProvider layoutProvider);

    /** A request's answer, as ApiRequestCallback hands it on. */
    void onResult(Object result);

    void onError(String msg, int code);
}
