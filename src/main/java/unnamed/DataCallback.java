/*
 * Callback that receives a non-null LayoutProvider through onDataReady.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface DataCallback {

    void onDataReady(@NonNull LayoutProvider layoutProvider);
}
