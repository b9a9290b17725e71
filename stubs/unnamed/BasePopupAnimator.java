// Stands in for XPopup 2.x's popup animator base (com.lxj.xpopup, not served; its subclasses name it unnamed.BasePopupAnimator): the view a popup animates, the duration and kind, and the three steps, which the subclasses write under three sets of names.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * initState() sets the view's state before it shows, animateShow() animates it in and
 * animateDismiss() out. Each step calls on to its other names (prepareEnter, hideImmediately;
 * animateEnter, fadeIn; animateExit, fadeOut), so a subclass overrides whichever it writes.
 */
public abstract class BasePopupAnimator {
    /** The animated view; target and targetView are the same view under the subclasses' other names. */
    public final View view;
    public final View target;
    public final View targetView;
    public final int duration;
    public final PopupAnimation popupAnimation;
    /** True while an exit animation runs; hidden is the same flag under FadeAnimator's name. */
    public boolean isDismissing;
    public boolean hidden;

    public BasePopupAnimator(View view, int duration) {
        this(view, duration, null);
    }

    public BasePopupAnimator(View view, int duration, PopupAnimation popupAnimation) {
        this.view = view;
        this.target = view;
        this.targetView = view;
        this.duration = duration;
        this.popupAnimation = popupAnimation;
    }

    public void initState() {
        prepareEnter();
    }

    public void prepareEnter() {
        hideImmediately();
    }

    public void hideImmediately() {
    }

    public void animateShow() {
        animateEnter();
    }

    public void animateEnter() {
        fadeIn();
    }

    public void fadeIn() {
    }

    public void animateDismiss() {
        animateExit();
    }

    public void animateExit() {
        fadeOut();
    }

    public void fadeOut() {
    }

    /** Flags the exit animation as running from its start to its end. */
    protected void applyAnimator(ViewPropertyAnimator animator) {
        animator.setListener(flagWhileRunning());
    }

    protected void configureAnimator(ValueAnimator animator) {
        animator.addListener(flagWhileRunning());
    }

    private Animator.AnimatorListener flagWhileRunning() {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isDismissing = true;
                hidden = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isDismissing = false;
                hidden = false;
            }
        };
    }
}
