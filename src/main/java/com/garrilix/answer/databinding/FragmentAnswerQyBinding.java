/*
 * Declares the abstract binding for the fragment_answer_qy layout. It exposes public final
 * references to the layout's views and holds the view model and fragment variables that a
 * generated subclass binds. The constructor receives views the subclass has already resolved and
 * stores them, while the variable setters are left abstract. Static inflate methods create a
 * binding by inflating the layout, and bind methods wrap an existing view; each path is keyed by
 * the same layout resource.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel;
import com.garrilix.answer.widget.AnswerPartProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAnswerQyBinding extends ViewDataBinding {

    @Bindable
    protected AnswerQYViewModel mViewModel;
    @Bindable
    protected AnswerQYFragment mFragment;

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RecyclerView rvList1;
    @NonNull
    public final RecyclerView rvList2;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ShapeTextView stvAction;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final RecyclerView rvList3;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ImageView ivImage4;
    @NonNull
    public final ProgressBar pbProgress1;
    @NonNull
    public final ImageView ivImage5;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final AnswerPartProgressView partProgressView;
    @NonNull
    public final TextView tvTitle3;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ProgressBar pbProgress2;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields the
     * subclass registers. The view arguments must arrive in the order of this parameter list,
     * because each one is assigned by position.
     */
    protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout flContainer, ImageView ivBack, TextView tvTitle,
                                      ImageView ivIcon, RecyclerView rvList1, RecyclerView rvList2,
                                      TextView tvTitle2, TextView tvSubtitle, ImageView ivImage1,
                                      ImageView ivImage2, ShapeTextView stvAction, FrameLayout flAd,
                                      Guideline glAd, ImageView ivImage3, RecyclerView rvList3,
                                      LottieAnimationView lottieView, View viewDivider,
                                      ImageView ivImage4, ProgressBar pbProgress1, ImageView ivImage5,
                                      TextView tvCount, AnswerPartProgressView partProgressView,
                                      TextView tvTitle3, ConstraintLayout clRoot,
                                      SmartRefreshLayout refreshLayout, ProgressBar pbProgress2,
                                      ImageView ivSpare1, ImageView ivSpare2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.rvList1 = rvList1;
        this.rvList2 = rvList2;
        this.tvTitle2 = tvTitle2;
        this.tvSubtitle = tvSubtitle;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.stvAction = stvAction;
        this.flAd = flAd;
        this.ivImage3 = ivImage3;
        this.rvList3 = rvList3;
        this.lottieView = lottieView;
        this.viewDivider = viewDivider;
        this.ivImage4 = ivImage4;
        this.pbProgress1 = pbProgress1;
        this.ivImage5 = ivImage5;
        this.tvCount = tvCount;
        this.partProgressView = partProgressView;
        this.tvTitle3 = tvTitle3;
        this.clRoot = clRoot;
        this.refreshLayout = refreshLayout;
        this.pbProgress2 = pbProgress2;
    }

    /**
     * Both setters accept null and are implemented by a subclass.
     */
    public abstract void setViewModel(@Nullable AnswerQYViewModel viewModel);

    public abstract void setFragment(@Nullable AnswerQYFragment fragment);

    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the overload it calls then inflates with no parent
        // and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller supply the parent used for layout parameters and choose whether to
        // attach to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object callable) {
        // Inflates fragment_answer_qy with root null and attachToRoot false, so the returned
        // binding's root view has no parent.
        return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater,
                R.layout.fragment_answer_qy, null, false, callable);
    }

    @NonNull
    @Deprecated
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object callable) {
        // callable is the binding component, passed through as an Object; the non-deprecated
        // inflate overloads end here or in the overload above.
        return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater,
                R.layout.fragment_answer_qy, root, attachToRoot, callable);
    }

    public static FragmentAnswerQyBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAnswerQyBinding bind(@NonNull View view,
                                               @Nullable Object callable) {
        // The cast holds only for a view inflated from fragment_answer_qy; ViewDataBinding.bind is
        // given that layout id to choose the binding class.
        return (FragmentAnswerQyBinding) ViewDataBinding.bind(callable, view,
                R.layout.fragment_answer_qy);
    }
}
