/*
 * Shows and hides a popup view by fading alpha, scaling, and scrolling its content in from an edge
 * or corner chosen by the PopupAnimation value. initState sets alpha and scale to zero at once,
 * then after layout places the pivot and scrolls the content out by the view's measured size.
 * animateShow runs alpha and scale from 0 to 1 while scrolling back to zero offset, and
 * animateDismiss does the reverse. Both use a FastOutSlowIn interpolator.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 弹窗的缩放动画
 */
public class PopupScaleAnimator extends BasePopupAnimator {
    private IntEvaluator evaluator = new IntEvaluator();
    /**
     * Starting scroll offsets for the show animation, filled in by initPivotAndOffset.
     */
    private int offsetX, offsetY;
    private float startAlpha = 0f, startScale = 0f;

    public PopupScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    /**
     * scrollTo with a positive x moves content left, so a positive offset hides it to the left.
     * For example, ScrollAlphaFromRight on a 300 px wide view sets offsetX to -300, and scrolling
     * there moves content 300 px right. A case that sets only one axis leaves the other at its
     * previous value, which is zero on the first call. Needs measured sizes, so it runs after
     * layout.
     */
    private void initPivotAndOffset() {
        switch (popupAnimation) {
            case ScrollAlphaFromLeftTop: {
                target.setPivotX(0f);
                target.setPivotY(0f);
                offsetX=target.getMeasuredWidth();
                offsetY=target.getMeasuredHeight();
                break;
            }
            case ScrollAlphaFromTop: {
                target.setPivotX(target.getMeasuredWidth() / 2);
                target.setPivotY(0f);
                offsetY=target.getMeasuredHeight();
                break;
            }
            case ScrollAlphaFromRightTop: {
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(0f);
                offsetX=-target.getMeasuredWidth();
                offsetY=target.getMeasuredHeight();
                break;
            }
            case ScrollAlphaFromRight: {
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(target.getMeasuredHeight() / 2);
                offsetX=-target.getMeasuredWidth();
                break;
            }
            case ScrollAlphaFromRightBottom: {
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(target.getMeasuredHeight());
                offsetX=-target.getMeasuredWidth();
                offsetY=-target.getMeasuredHeight();
                break;
            }
            case ScrollAlphaFromBottom: {
                target.setPivotX(target.getMeasuredWidth() / 2);
                target.setPivotY(target.getMeasuredHeight());
                offsetY=-target.getMeasuredHeight();
                break;
            }
            case ScrollAlphaFromLeftBottom: {
                target.setPivotX(0f);
                target.setPivotY(target.getMeasuredHeight());
                offsetX=target.getMeasuredWidth();
                offsetY=-target.getMeasuredHeight();
                break;
            }
            case ScrollAlphaFromLeft: {
                target.setPivotX(0f);
                target.setPivotY(target.getMeasuredHeight() / 2);
                offsetX=target.getMeasuredWidth();
                offsetY=0;
                break;
            }
        }
    }
    @Override
    public void animateDismiss() {
        // Skips starting a second dismiss animation while one is already running.
        if (isDismissing) return;
        ValueAnimator animator=ValueAnimator.ofFloat(0f, 1f);
        configureAnimator(animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction=animation.getAnimatedFraction();
                target.setAlpha(1f-fraction);
                // IntEvaluator computes (int)(start + fraction * (end - start)). With offsetX =
                // -300 and fraction 0.5 it gives -150.
                target.scrollTo(evaluator.evaluate(fraction,0, offsetX), evaluator.evaluate(fraction,0, offsetY));
                target.setScaleX(1f-fraction);
                if(!scaleXOnly)target.setScaleY(1f-fraction);
            }
        });
        animator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    /**
     * Alpha and scale are set right away so the view never flashes at full size. Pivot and offset
     * wait for a posted runnable because measured sizes are zero before layout.
     */
    @Override
    public void initState() {
        target.setAlpha(startAlpha);
        target.setScaleX(startScale);
        if(!scaleXOnly)target.setScaleY(startScale);
        target.post(new Runnable() {
            @Override
            public void run() {
                initPivotAndOffset();
                target.scrollTo(offsetX, offsetY);
            }
        });
    }
    /**
     * When true, only the horizontal scale is animated and scaleY is left as it is.
     */
    public boolean scaleXOnly = false;

    @Override
    public void animateShow() {
        // Posting puts this behind the runnable queued by an earlier initState, so offsets are
        // computed before the animator reads them.
        target.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator=ValueAnimator.ofFloat(0f, 1f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction=animation.getAnimatedFraction();
                        target.setAlpha(fraction);
                        // Scroll goes from the stored offset back to 0, so content slides in from
                        // the pivot side while it fades and grows.
                        target.scrollTo(evaluator.evaluate(fraction,offsetX,0), evaluator.evaluate(fraction,offsetY,0));
                        target.setScaleX(fraction);
                        if(!scaleXOnly)target.setScaleY(fraction);
                    }
                });
                animator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
                animator.start();
            }
        });
    }
}
