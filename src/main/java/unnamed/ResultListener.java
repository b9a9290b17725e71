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
}
