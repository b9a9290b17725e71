/*
 * Builds a DiscoverableService from a Context and a LayoutProvider, neither of which may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextFactory {

    @NonNull
    DiscoverableService create(
            @NonNull Context context,
            @NonNull LayoutProvider layoutProvider);
}
