/*
 * Binds the dialog_nine_lottery_close layout and exposes its close button, message text and close
 * image, which callers configure directly because the layout declares no bindable variables.
 * Instances come from the inflate overloads, or from bind on a root that was already inflated from
 * this layout.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogNineLotteryCloseBinding extends ViewDataBinding {
  /**
   * A text-style button kept apart from ivClose, so each close control gets its own click handling
   * from the caller.
   */
  @NonNull
  public final ShapeTextView btnClose;

  /**
   * Public so callers can set the message shown in the dialog at runtime.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * An image control kept apart from btnClose; both are exposed so either can be wired up on its
   * own.
   */
  @NonNull
  public final ImageView ivClose;

  protected DialogNineLotteryCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout rootLayout, ShapeTextView btnClose,
      TextView tvTitle, TextView tvMessage, TextView tvSubtitle, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers who set none share the app-wide binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the placement of the root view to the
    // dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding inflater returns the binding class registered for this layout id, not a
    // plain view.
    return ViewDataBinding.<DialogNineLotteryCloseBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_close, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNineLotteryCloseBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_close, null, false, component);
  }

  public static DialogNineLotteryCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryCloseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id; a root inflated from another
    // layout does not yield this class.
    return (DialogNineLotteryCloseBinding)bind(component, view, R.layout.dialog_nine_lottery_close);
  }
}
