/*
 * Callback contract for a component hosted by a refresh layout. getView, getSpinnerStyle and
 * isSupportHorizontalDrag are plain queries. The lifecycle methods are restricted to the library
 * and subclasses. They receive a LayoutKernel at initialization, or a LayoutProvider when
 * refreshing, animating and finishing, along with the current heights and the drag limit.
 * setPrimaryColors passes colors to the component.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshComponent extends RefreshBase {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    boolean isSupportHorizontalDrag();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartRefreshing(@NonNull LayoutProvider layoutProvider, int headerHeight, int maxDragHeight);
    /**
     * This is the only callback that receives the LayoutKernel; the refresh, animation and finish
     * callbacks receive a LayoutProvider instead.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull LayoutKernel kernel, int headerHeight, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleasing(float offset, int headerHeight, int maxDragHeight);
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull LayoutProvider layoutProvider, int headerHeight, int extendHeight);
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull LayoutProvider layoutProvider, boolean success);
    /**
     * The parameter is varargs, so callers may pass any number of colors, including none.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);
}
