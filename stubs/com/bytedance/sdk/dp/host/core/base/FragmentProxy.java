// Stand-in for the content SDK's host.core.base.FragmentProxy: one page usable as an androidx or a framework fragment.
package com.bytedance.sdk.dp.host.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.utils.InnerManager;

/**
 * The page's code lives here; {@link #getFragment()} or {@link #getFragment2()} wraps it in a real fragment that
 * forwards its lifecycle. Subclasses give the layout ({@link #getLayoutId()} or {@link #getLayoutRes()}: a layout id
 * or a View) and fill the init hooks (the onViewCreated overloads included), which run in this order: the Bundle hooks when the fragment is created, then
 * the view hooks on the inflated root, then the data hooks.
 */
public class FragmentProxy {
    /** The androidx wrapper, when {@link #getFragment()} made one (two names for the same fragment). */
    protected Fragment supportFragment;
    protected Fragment mFragment;
    /** The framework wrapper, when {@link #getFragment2()} made one (three names for the same fragment). */
    protected android.app.Fragment appFragment;
    protected android.app.Fragment frameworkFragment;
    protected android.app.Fragment mFragment2;
    /** The inflated root view (two names). */
    protected View rootView;
    protected View commentView;
    /** The host activity and context, taken when the page is created. */
    protected Activity activity;
    protected Context context;

    private Bundle pendingArguments;
    private boolean userVisible = true;
    private boolean hidden;
    private boolean resumed;

    public Fragment getFragment() {
        if (supportFragment == null) {
            SupportFragment f = new SupportFragment();
            f.proxy = this;
            if (pendingArguments != null) f.setArguments(pendingArguments);
            supportFragment = f;
            mFragment = f;
        }
        return supportFragment;
    }

    public android.app.Fragment getFragment2() {
        if (appFragment == null) {
            AppFragment f = new AppFragment();
            f.proxy = this;
            if (pendingArguments != null) f.setArguments(pendingArguments);
            appFragment = f;
            frameworkFragment = f;
            mFragment2 = f;
        }
        return appFragment;
    }

    /** The child manager of the androidx wrapper, or null without one. */
    public androidx.fragment.app.FragmentManager getSupportChildManager() {
        return supportFragment == null ? null : supportFragment.getChildFragmentManager();
    }

    /** The child manager of the framework wrapper, or null without one. */
    public android.app.FragmentManager getAppChildManager() {
        return appFragment == null ? null : appFragment.getChildFragmentManager();
    }

    public boolean isSupportFragment() {
        return supportFragment != null;
    }

    public void setArguments(Bundle args) {
        pendingArguments = args;
        if (supportFragment != null) supportFragment.setArguments(args);
        if (appFragment != null) appFragment.setArguments(args);
    }

    public Bundle getArguments() {
        if (supportFragment != null) return supportFragment.getArguments();
        if (appFragment != null) return appFragment.getArguments();
        return pendingArguments;
    }

    public Activity getHostActivity() {
        if (supportFragment != null) return supportFragment.getActivity();
        if (appFragment != null) return appFragment.getActivity();
        return null;
    }

    public Context getContext() {
        if (supportFragment != null && supportFragment.getContext() != null) return supportFragment.getContext();
        if (appFragment != null && appFragment.getActivity() != null) return appFragment.getActivity();
        return InnerManager.getContext();
    }

    public Context getHostContext() {
        Activity a = getHostActivity();
        return a != null ? a : getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public View getView() {
        return rootView;
    }

    public View findById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public View findView(int id) {
        return findById(id);
    }

    // ---- hooks for subclasses ----

    /** The layout: an Integer layout id or a View. */
    protected Object getLayoutId() { return null; }
    protected Object getLayoutRes() { return null; }

    protected void initData(@Nullable Bundle savedInstanceState) {}
    protected void onFragmentCreated(@Nullable Bundle savedInstanceState) {}
    protected void onFragmentInit(@Nullable Bundle savedInstanceState) {}
    protected void onInit(@Nullable Bundle savedInstanceState) {}
    protected void onInitData(@Nullable Bundle savedInstanceState) {}
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {}

    protected void initView(View view) {}
    protected void initViews(View view) {}
    protected void onViewCreated(View view) {}

    protected void initData() {}
    protected void loadData() {}
    protected void loadComment() {}

    protected void onResume() {}
    protected void onPause() {}
    protected void onStop() {}
    public void onDestroyView() {}
    public void onDetach() {}

    /** Shown to the user (resumed, visible hint and not hidden) / no longer shown. */
    protected void onVisible() {}
    protected void onInvisible() {}

    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            if (resumed && userVisible) onInvisible();
        } else if (resumed && userVisible) {
            onVisible();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean was = userVisible;
        userVisible = isVisibleToUser;
        if (supportFragment != null && supportFragment.isAdded()) supportFragment.setUserVisibleHint(isVisibleToUser);
        if (resumed && !hidden && was != isVisibleToUser) {
            if (isVisibleToUser) onVisible(); else onInvisible();
        }
    }

    /** Tells the page again whether it is shown (onVisible / onInvisible), as after a change of tab. */
    public void updateVisibleState() {
        if (!resumed) return;
        if (userVisible && !hidden) onVisible(); else onInvisible();
    }

    public boolean getUserVisibleHint() {
        return userVisible;
    }

    /** The page's host activity is there and not finishing. */
    public boolean isAlive() {
        Activity a = getHostActivity();
        return a != null && !a.isFinishing();
    }

    /** Shown to the user now: resumed, visible hint and not hidden (two names). */
    public boolean isVisibleToUser() {
        return resumed && userVisible && !hidden;
    }

    public boolean isFragmentShowing() {
        return isVisibleToUser();
    }

    // ---- called by the wrappers ----

    void dispatchCreate(Bundle state) {
        activity = getHostActivity();
        context = getContext();
        initData(state);
        onFragmentCreated(state);
        onFragmentInit(state);
        onInit(state);
        onInitData(state);
        onViewCreated(state);
    }

    View dispatchCreateView(LayoutInflater inflater, ViewGroup container) {
        Object layout = getLayoutId();
        if (layout == null) layout = getLayoutRes();
        View view;
        if (layout instanceof View) {
            view = (View) layout;
        } else if (layout instanceof Integer) {
            view = inflater.inflate((Integer) layout, container, false);
        } else {
            view = null;
        }
        rootView = view;
        commentView = view;
        if (view != null) {
            initView(view);
            initViews(view);
            onViewCreated(view);
        }
        initData();
        loadData();
        loadComment();
        return view;
    }

    void dispatchResume() {
        resumed = true;
        onResume();
        if (userVisible && !hidden) onVisible();
    }

    void dispatchPause() {
        if (userVisible && !hidden) onInvisible();
        resumed = false;
        onPause();
    }

    /** The androidx wrapper. */
    public static class SupportFragment extends Fragment {
        FragmentProxy proxy;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (proxy != null) proxy.dispatchCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            return proxy == null ? null : proxy.dispatchCreateView(inflater, container);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (proxy != null) proxy.dispatchResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (proxy != null) proxy.dispatchPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (proxy != null) proxy.onStop();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (proxy != null) proxy.onHiddenChanged(hidden);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (proxy != null) proxy.onDestroyView();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (proxy != null) proxy.onDetach();
        }
    }

    /** The framework wrapper. */
    @SuppressWarnings("deprecation")
    public static class AppFragment extends android.app.Fragment {
        FragmentProxy proxy;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (proxy != null) proxy.dispatchCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return proxy == null ? null : proxy.dispatchCreateView(inflater, container);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (proxy != null) proxy.dispatchResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (proxy != null) proxy.dispatchPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (proxy != null) proxy.onStop();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (proxy != null) proxy.onHiddenChanged(hidden);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (proxy != null) proxy.onDestroyView();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (proxy != null) proxy.onDetach();
        }
    }
}
