// Stand-in for the content SDK's scrambled profile-page base (host.core.base.c): a fragment with a ViewModel and widget params.
package com.bytedance.sdk.dp.host.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.dp.IDPWidget;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The ViewModel is made from the class given as VM by the subclass. Hooks: {@link #getLayoutId()} (layout id or
 * View), {@link #initView(View)} then {@link #initData()} once the view exists, {@link #onFirstShow()} on the first
 * resume, {@link #onHide()} on pause.
 */
public class c<VM extends ViewModel, P> extends Fragment implements IDPWidget {
    protected VM viewModel;
    protected P mWidgetParam;
    protected Map<String, Object> extraParams;
    protected Context context;
    protected View rootView;
    private boolean firstShown;

    /** Takes the widget params and the extra report params. */
    public void ᴠ(P param, Map<String, Object> extra) {
        mWidgetParam = param;
        extraParams = extra;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return getView() != null ? getViewLifecycleOwner() : this;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public android.app.Activity getHostActivity() {
        return getActivity();
    }

    /** Back to the draw page this page was opened from: the page's activity closes. */
    public void backToDraw() {
        if (getActivity() != null) getActivity().finish();
    }

    protected Object getLayoutId() { return null; }
    protected void initView(View view) {}
    protected void initData() {}
    protected void onFirstShow() {}
    protected void onHide() {}
    public void showLoading() {}
    public void hideLoading() {}

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Type t = getClass().getGenericSuperclass();
        while (t != null) {
            if (t instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) t;
                Type raw = pt.getRawType();
                if (raw == c.class || raw == BaseFragment.class) {
                    Type vm = pt.getActualTypeArguments()[0];
                    return vm instanceof Class ? (Class<VM>) vm : null;
                }
                t = ((Class<?>) raw).getGenericSuperclass();
            } else if (t instanceof Class) {
                t = ((Class<?>) t).getGenericSuperclass();
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Class<VM> vmClass = viewModelClass();
        if (viewModel == null && vmClass != null) {
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        Object layout = getLayoutId();
        if (layout instanceof View) {
            rootView = (View) layout;
        } else if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstShown) {
            firstShown = true;
            onFirstShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onHide();
    }
}
