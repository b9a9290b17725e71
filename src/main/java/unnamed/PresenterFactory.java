/*
 * Factory contract building a RefreshFooter from a non-null Context and LayoutProvider.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PresenterFactory {
    @NonNull
    RefreshFooter createPresenter(@NonNull Context context, @NonNull LayoutProvider provider);

}
