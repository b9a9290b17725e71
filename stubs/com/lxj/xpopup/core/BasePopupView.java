// Stands in for XPopup 2.x's core.BasePopupView (com.lxj.xpopup, not served): shows itself full screen in a Dialog over the activity, dims behind its content, dismisses; a lifecycle owner while it lives.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.BasePopupAnimator;
import unnamed.PopupScaleAnimator;
import unnamed.ScaleAlphaAnimator;

/**
 * The popup is a full-screen layer whose first child holds the popup's own layout. show() puts
 * the layer into a Dialog; dismiss() takes it down. Hooks run in this order: ᄘ (build the
 * content) and ᱣ → onCreate once, then Ⴃ → onShow and ₤ → doAfterShow on each show, ᴇ → onDismiss
 * on each dismiss.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    /** The Dialog that holds the popup while shown; क is the same dialog under the callers' other name. */
    public Dialog dialog;
    public Dialog क;
    /** The inflated getImplLayoutId() layout; contentView, ᄘ and ᴠ are the same view under the callers' other names. */
    protected View popupImplView;
    protected View contentView;
    protected View ᄘ;
    protected View ᴠ;
    private boolean created;
    /** Created once built, resumed while shown, back to created when dismissed, destroyed when let go. */
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (showing) {
                        popupInfo.isDestroyOnDismiss = true;
                        dismiss();
                    } else if (created) {
                        destroy();
                    }
                }
            });
        }
    }

    /** Keeps the three names of the popup's own layout view together. */
    protected final void setImplView(View view) {
        popupImplView = view;
        contentView = view;
        ᄘ = view;
        ᴠ = view;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The container of the popup's own layout. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (dialog == null) {
            Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            d.setCanceledOnTouchOutside(false);
            d.setOnCancelListener(di -> dismiss());
            dialog = d;
            क = d;
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycle = new LifecycleRegistry(this);
            }
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            ᄘ();
            ᱣ();
        }
        showing = true;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        dialog.show();
        animateEnter();
        Ⴃ();
        ₤();
        return this;
    }

    /** show() under the callers' scrambled name. */
    public BasePopupView ᓒ() {
        return show();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ᴇ();
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            setImplView(null);
            created = false;
            destroy();
        }
    }

    /** dismiss() under the callers' scrambled name. */
    public void ឮ() {
        dismiss();
    }

    /** Whether the popup is shown now. */
    public boolean isShow() {
        return showing;
    }

    /** Whether the popup has been taken down (or never shown). */
    public boolean isDismissed() {
        return !showing;
    }

    /** isShow() under the callers' scrambled name. */
    public boolean Ὕ() {
        return isShow();
    }

    /** Builds the popup's content; the base popup has none of its own. */
    protected void ᄘ() {
    }

    /** Runs once, after the content is built. */
    protected void ᱣ() {
        onCreate();
    }

    /** Runs on each show. */
    protected void Ⴃ() {
        onShow();
    }

    /** Runs after each show, once the popup is on screen. */
    protected void ₤() {
        doAfterShow();
    }

    protected void doAfterShow() {
    }

    /** Runs after each dismiss. */
    protected void ᴇ() {
        onDismiss();
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void destroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
    }

    /** Runs when the popup is let go: dismissed with isDestroyOnDismiss, or its activity destroyed. */
    protected void onDestroy() {
    }

    private void animateEnter() {
        View content = getPopupContentView();
        PopupAnimation animation = popupInfo.popupAnimation;
        if (content == null || animation == null) {
            return;
        }
        if (animation == PopupAnimation.TranslateFromBottom) {
            content.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            content.animate().translationY(0f).setDuration(250).start();
        } else {
            BasePopupAnimator animator = animation.name().startsWith("Scroll")
                    ? new PopupScaleAnimator(content, 250, animation) : new ScaleAlphaAnimator(content, 250, animation);
            animator.initState();
            animator.animateShow();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
