/*
 * Declares the binding base for the dialog_new_withdraw_success layout: it holds the views the
 * layout exposes and the bindable handler field, while a concrete subclass implements setDialog
 * and the click wiring. The static inflate and bind helpers all route to ViewDataBinding with that
 * layout id, and the shorter forms pass DataBindingUtil's default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog;

public abstract class DialogNewWithdrawSuccessBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivOptionOne;
    @NonNull
    public final AppCompatImageView ivOptionTwo;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvMoney;
    @NonNull
    public final AppCompatTextView tvMoneyTip;
    @NonNull
    public final AppCompatTextView tvWayName;
    /**
     * The subclass's setDialog writes this field and its click path reads it on each click; null
     * means clicks are ignored.
     */
    @Bindable
    protected NewWithdrawSuccessDialog.WithdrawSuccessHandler mDialog;

    /**
     * Takes every bound view in a fixed parameter order, and the subclass constructor must pass
     * its bindings array slots in this same order.
     */
    protected DialogNewWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAdContainer, AppCompatImageView ivBg, AppCompatImageView ivOptionOne
        , AppCompatImageView ivOptionTwo, AppCompatImageView ivIcon, AppCompatTextView tvMoney
        , AppCompatTextView tvMoneyTip, AppCompatTextView tvMoneyTipTwo, AppCompatTextView tvWayName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.ivBg = ivBg;
        this.ivOptionOne = ivOptionOne;
        this.ivOptionTwo = ivOptionTwo;
        this.ivIcon = ivIcon;
        this.tvMoney = tvMoney;
        this.tvMoneyTip = tvMoneyTip;
        this.tvWayName = tvWayName;
    }

    /**
     * Implementations store the handler and mark it dirty; passing null detaches it.
     */
    public abstract void setDialog(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.WithdrawSuccessHandler dialog);

    @NonNull
    public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it; with true, it is added.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewWithdrawSuccessBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (DialogNewWithdrawSuccessBinding) ViewDataBinding.inflateInternal(
                inflater
                , R.layout.dialog_new_withdraw_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogNewWithdrawSuccessBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no parent-supplied
        // layout parameters.
        return (DialogNewWithdrawSuccessBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.dialog_new_withdraw_success, null, false, bindingComponent);
    }

    @NonNull
    public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNewWithdrawSuccessBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // dialog_new_withdraw_success.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewWithdrawSuccessBinding bindWithComponent(
            @NonNull View view,
            @Nullable Object bindingComponent) {
        return (DialogNewWithdrawSuccessBinding) bind(bindingComponent, view, R.layout.dialog_new_withdraw_success);
    }
}
