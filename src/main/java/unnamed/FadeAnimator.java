/*
 * Shows and hides a view by animating its alpha between 0 and 1 over the given duration, using a
 * hardware layer while the animation runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeAnimator extends BasePopupAnimator {
  public FadeAnimator(View view, int duration) {
    super(view, duration);
  }
  
  @Override
  public void fadeOut() {
    // fadeOut does nothing once hidden is set; fadeIn has no such check and skips applyAnimator.
    if (hidden) {
      return;
    }
    ViewPropertyAnimator animator = view.animate().alpha(0.0F).setDuration(duration).withLayer();
    applyAnimator(animator);
    animator.start();
  }
  
  @Override
  public void hideImmediately() {
    view.setAlpha(0.0F);
  }
  
  @Override
  public void fadeIn() {
    view.animate().alpha(1.0F).setDuration(duration).withLayer().start();
  }
}
