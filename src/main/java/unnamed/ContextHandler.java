/*
 * Callback contract: perform an operation given a non-null Android Context and LayoutProvider.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Description: Context相关操作处理器
 */
public interface ContextHandler {

    void handle(@NonNull Context context, @NonNull LayoutProvider layoutProvider);
}
