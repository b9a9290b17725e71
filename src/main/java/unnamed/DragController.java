/*
 * Declares operations for a draggable view without defining any behavior. It covers non-null
 * access to getView and getBackgroundView, turning dragging on and off and querying it, moving by
 * three int amounts, swapping two views for a DragState, receiving raw MotionEvents, reporting
 * whether an animation runs, and building animator update listeners from an int.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public abstract interface DragController
{
  @NonNull
  public abstract View getView();
  
  public abstract boolean isAnimating();
  
  public abstract void setVisibilityChecker(ViewVisibilityChecker paramViewVisibilityChecker);
  
  public abstract void moveBy(int paramInt1, int paramInt2, int paramInt3);
  
  @NonNull
  public abstract View getBackgroundView();
  
  public abstract void setDragEnabled(boolean paramBoolean);
  
  public abstract boolean isDragEnabled();
  
  public abstract ValueAnimator.AnimatorUpdateListener createAnimatorListener(int paramInt);
  
  public abstract void swapViews(DragState paramDragState, View paramView1, View paramView2);
  
  public abstract void onMotionEvent(MotionEvent paramMotionEvent);
}
