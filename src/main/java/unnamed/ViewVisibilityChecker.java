/*
 * Interface with two separate checks on whether a given View is visible or shown.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityChecker {
    boolean isViewVisible(View view);
    boolean isViewShown(View view);
}
