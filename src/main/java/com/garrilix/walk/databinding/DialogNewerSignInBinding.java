/*
 * Declares the binding base for the dialog_newer_sign_in layout. It exposes seven views as public
 * fields and holds two bindable inputs, a sign-in handler and an Integer sign day, whose setters a
 * concrete subclass implements. The static inflate and bind helpers all route to ViewDataBinding
 * with that layout id, and the shorter forms supply DataBindingUtil's default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialogk.NewerSignInDialog;
import com.garrilix.walk.widget.SmallTrackSwitch;

public abstract class DialogNewerSignInBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final AppCompatImageView ivSignAction;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final RecyclerView rvSignIn;
    @NonNull
    public final SmallTrackSwitch smallTrackSwitch;
    @NonNull
    public final AppCompatTextView tvAlertWord;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * The subclass passes click callbacks to this handler; when it is null, clicks have no effect.
     */
    @Bindable
    protected NewerSignInDialog.SignInHandler mDialog;
    /**
     * Nullable. The subclass treats null like 0, and only the value 1 switches on the video icon.
     */
    @Bindable
    protected Integer mSignDay;

    /**
     * Parameter order is the slot order the subclass passes from its bindings array, so the two
     * must change together.
     */
    protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clickGetGoldParentLayout, LottieAnimationView clickGetGoldShouZhiTv
        , FrameLayout flAdContainer, AppCompatImageView ivBg, AppCompatImageView ivSignAction
        , RelativeLayout rlTitle, RecyclerView rvSignIn, SmallTrackSwitch smallTrackSwitch
        , AppCompatTextView tvAlertWord, AppCompatTextView tvSigninAlert
        , AppCompatTextView tvSubscript, AppCompatTextView tvSuperscript, AppCompatTextView tvTip
        , AppCompatTextView tvTitle, View vLineThree, View vLineTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // layoutMain holds the view passed in as clickGetGoldParentLayout.
        this.layoutMain = clickGetGoldParentLayout;
        this.flAdContainer = flAdContainer;
        this.ivSignAction = ivSignAction;
        this.rvSignIn = rvSignIn;
        this.smallTrackSwitch = smallTrackSwitch;
        this.tvAlertWord = tvAlertWord;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the handler and flag it; the layout uses it only when a click arrives.
     */
    public abstract void setDialog(@Nullable NewerSignInDialog.SignInHandler dialog);

    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only for layout parameters.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (DialogNewerSignInBinding) ViewDataBinding.inflateInternal(
                inflater
                , R.layout.dialog_newer_sign_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no parent-supplied
        // layout parameters.
        return (DialogNewerSignInBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.dialog_newer_sign_in, null, false, bindingComponent);
    }

    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNewerSignInBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast assumes it came from
        // dialog_newer_sign_in.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewerSignInBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (DialogNewerSignInBinding) bind(bindingComponent, view, R.layout.dialog_newer_sign_in);
    }

    /**
     * Implementations store the day and mark it dirty, so the subclass recomputes the start
     * drawable of its slot-3 text view.
     */
    public abstract void setSignDay(@Nullable Integer signDay);
}
