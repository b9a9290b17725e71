/*
 * Animates a popup view in from 95% scale and full transparency to normal size and opacity with a
 * slight overshoot, and back out to 95% and transparent. prepareEnter sets the start state and
 * posts the pivot choice, and animateEnter posts its animation after that, so the pivot is set
 * from measured sizes before the view grows.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends BasePopupAnimator{

    public ScaleAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    float scale = 0.95f;
    @Override
    public void animateExit() {
        // Does nothing once a dismissal is under way, so repeated calls do not restart the exit
        // animation.
        if(isDismissing) return;
        ViewPropertyAnimator animator = targetView.animate().scaleX(scale).scaleY(scale).alpha(0f)
                .setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
        applyAnimator(animator);
        animator.start();
    }

    @Override
    public void prepareEnter() {
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
        targetView.setAlpha(0f);
        // Posted because measured width and height are only known after layout; before that the
        // pivots would be computed from zero sizes.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                applyPivot();
            }
        });
    }

    private void applyPivot(){
        // Example: a 200 by 100 view scaled from center pivots at 100, 50; animation types not
        // listed here keep the current pivot.
        switch (popupAnimation){
            case ScaleAlphaFromCenter: {
                targetView.setPivotX(targetView.getMeasuredWidth()/2f);
                targetView.setPivotY(targetView.getMeasuredHeight()/2f);
            }break;
            case ScaleAlphaFromLeftTop: {
                targetView.setPivotX(0f);
                targetView.setPivotY(0f);
            }break;
            case ScaleAlphaFromRightTop: {
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0f);
            }break;
            case ScaleAlphaFromLeftBottom: {
                targetView.setPivotX(0f);
                targetView.setPivotY(targetView.getMeasuredHeight());
            }break;
            case ScaleAlphaFromRightBottom: {
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
            }break;
        }
    }

    @Override
    public void animateEnter() {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).setInterpolator(new OvershootInterpolator(1)).start();
            }
        });
    }
}
