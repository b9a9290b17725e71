/*
 * Binds the dialog_bai_money_over layout, exposing its ad container and countdown text and holding
 * one bindable handler that the layout's click reaches through skipAd. Callers get an instance
 * from an inflate or bind overload, then call setViewModel. A concrete subclass overrides that
 * setter to store the handler and schedule a rebind, while getViewModel only returns the stored
 * field.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class DialogBaiMoneyOverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * Holds the last handler passed to setViewModel, or null before any call; it is protected so the
   * subclass setter can write it directly.
   */
  @Bindable
  protected BaiMoneyOverDialog.SkipClickHandler viewModel;

  protected DialogBaiMoneyOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ShapeConstraintLayout sclMain, AppCompatTextView tvContent,
      AppCompatTextView tvCountDown, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tvCountDown = tvCountDown;
  }

  public abstract void setViewModel(@Nullable BaiMoneyOverDialog.SkipClickHandler viewModel);

  @Nullable
  public BaiMoneyOverDialog.SkipClickHandler getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers who set none get the same binding
    // adapters as every other binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the placement of the root view to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding inflater returns the binding object for this layout id rather than a plain
    // view, which is what makes the generic call type-check.
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, null, false, component);
  }

  public static DialogBaiMoneyOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaiMoneyOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id, so it yields this layout's
    // binding class.
    return (DialogBaiMoneyOverBinding)bind(component, view, R.layout.dialog_bai_money_over);
  }
}
