/*
 * Declares the abstract binding for the dialog_answer_home_sign_in layout. It exposes the layout's
 * containers, two grids, image views and text views as final fields, and holds one bindable
 * SignInState whose setter a subclass implements. Instances come from the static inflate and bind
 * methods. These all target the same layout resource and, when no component is passed, fall back
 * to the application's default binding component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogAnswerHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSignInRoot;

  @NonNull
  public final ConstraintLayout clSignInContent;

  @NonNull
  public final FrameLayout flSignInContainer;

  @NonNull
  public final GridView gridFirst;

  @NonNull
  public final GridView gridSecond;

  @NonNull
  public final AppCompatImageView ivImage1;

  @NonNull
  public final StrokeTextView stvText;

  @NonNull
  public final AppCompatImageView ivImage2;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatImageView ivImage3;

  @NonNull
  public final AppCompatTextView tvText2;

  /**
   * Holds the sign-in state the subclass reads on rebind; changing it from outside goes through
   * setSignInState so that a rebind gets scheduled.
   */
  @Bindable
  protected AnswerHomeSignInDialog.SignInState signInState;

  /**
   * The generated subclass calls this with the views it located in the inflated layout, and the
   * assignments below copy them into the public fields; _localFieldCount tells the base class how
   * many observed child objects it tracks by index.
   */
  protected DialogAnswerHomeSignInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSignInRoot, ConstraintLayout clSignInContent,
      FrameLayout flSignInContainer, GridView gridFirst, GridView gridSecond,
      AppCompatImageView ivImage1, AppCompatImageView ivImage2, StrokeTextView stvText,
      AppCompatImageView ivImage3, AppCompatTextView tvText1, TextView ball15, AppCompatImageView ivImage4,
      AppCompatTextView tvText2, AppCompatTextView disableText, AppCompatTextView returnHomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignInRoot = clSignInRoot;
    this.clSignInContent = clSignInContent;
    this.flSignInContainer = flSignInContainer;
    this.gridFirst = gridFirst;
    this.gridSecond = gridSecond;
    this.ivImage1 = ivImage1;
    this.stvText = stvText;
    this.ivImage2 = ivImage3;
    this.tvText1 = tvText1;
    this.ivImage3 = ivImage4;
    this.tvText2 = tvText2;
  }

  /**
   * Implemented by the subclass; null is accepted as a state.
   */
  public abstract void setSignInState(@Nullable AnswerHomeSignInDialog.SignInState signInState);

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the dialog view is not added
    // to it, which suits a view that is handed to a dialog afterwards.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from any container.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, null, false, component);
  }

  public static DialogAnswerHomeSignInBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new hierarchy, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_answer_home_sign_in; the base bind looks
    // the binding up by that layout id.
    return (DialogAnswerHomeSignInBinding)bind(component, view, R.layout.dialog_answer_home_sign_in);
  }
}
