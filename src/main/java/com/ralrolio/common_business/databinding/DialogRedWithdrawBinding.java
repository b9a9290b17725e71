/*
 * Gives typed access to views of the dialog_red_withdraw layout, with static inflate and bind
 * methods that pass that layout id to the data binding library. The library builds the concrete
 * subclass, which finds the views and passes them to the protected constructor. Of the nine views
 * the constructor receives, it keeps only closeIv, ensureTv and topTv as fields.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRedWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView topTv;

  /**
   * Views arrive in the order the subclass lists them. descTv, shapeBg, topIv, topTextTv,
   * ttAdContainer and unitTv are accepted but not stored, so callers cannot reach them through
   * this type.
   */
  protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, TextView descTv, ShapeTextView ensureTv, ShapeConstraintLayout shapeBg,
      TextView topIv, TextView topTextTv, TextView topTv, FrameLayout ttAdContainer,
      TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.topTv = topTv;
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next one. inflateInternal inflates the layout by
    // its id and returns the binding the library maps to it.
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, null, false, component);
  }

  public static DialogRedWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given view.
    return (DialogRedWithdrawBinding)bind(component, view, R.layout.dialog_red_withdraw);
  }
}
