// Stand-in for the content SDK's NewsPagerTabAdapter: pages of channel fragments (FragmentProxy) in an androidx or framework manager.
package com.bytedance.sdk.dp.host.core.view.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.base.FragmentProxy;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerTabAdapter extends PagerAdapter {
    /** Makes the page for a position; x5: the page is shown as an androidx fragment (else a framework one). */
    public interface TabFragmentFactory {
        FragmentProxy createTabFragment(boolean x5, int position);
    }

    private final androidx.fragment.app.FragmentManager supportManager;
    private final android.app.FragmentManager appManager;
    private final TabFragmentFactory factory;
    private final List<NewsPagerTabItem> items = new ArrayList<>();
    private final List<FragmentProxy> fragments = new ArrayList<>();
    private androidx.fragment.app.FragmentTransaction supportPending;
    private android.app.FragmentTransaction appPending;

    public NewsPagerTabAdapter(Context context, androidx.fragment.app.FragmentManager manager, TabFragmentFactory factory) {
        this.supportManager = manager;
        this.appManager = null;
        this.factory = factory;
    }

    public NewsPagerTabAdapter(Context context, android.app.FragmentManager manager, TabFragmentFactory factory) {
        this.supportManager = null;
        this.appManager = manager;
        this.factory = factory;
    }

    public void setTabItems(List<NewsPagerTabItem> list) {
        items.clear();
        fragments.clear();
        if (list != null) {
            items.addAll(list);
            for (int i = 0; i < list.size(); i++) fragments.add(null);
        }
    }

    public NewsPagerSlidingTab.Tab getTab(int position) {
        return position >= 0 && position < items.size() ? items.get(position).getTab() : null;
    }

    public String getCategory(int position) {
        NewsPagerSlidingTab.Tab tab = getTab(position);
        return tab == null ? null : tab.getCategory();
    }

    public int indexOfCategory(String category) {
        for (int i = 0; i < items.size(); i++) {
            if (category != null && category.equals(items.get(i).getTab().getCategory())) return i;
        }
        return -1;
    }

    /** The page's fragment, made by the factory when first asked for. */
    public FragmentProxy getFragment(int position) {
        if (position < 0 || position >= fragments.size()) return null;
        FragmentProxy f = fragments.get(position);
        if (f == null && factory != null) {
            f = factory.createTabFragment(supportManager != null, position);
            fragments.set(position, f);
        }
        return f;
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    public void refresh(int position) {
        FragmentProxy f = getFragment(position);
        if (f instanceof BaseFragment2) ((BaseFragment2) f).refresh();
    }

    public void scrollToTop(int position) {
        FragmentProxy f = getFragment(position);
        if (f instanceof BaseFragment2) ((BaseFragment2) f).scrollToTop();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        NewsPagerSlidingTab.Tab tab = getTab(position);
        return tab == null ? "" : tab.getText();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((FragmentProxy) object).getView() == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FragmentProxy f = getFragment(position);
        if (container.getId() == View.NO_ID) container.setId(View.generateViewId());
        String tag = "news_tab_" + position;
        if (supportManager != null && supportManager.findFragmentByTag(tag) == null) {
            if (supportPending == null) supportPending = supportManager.beginTransaction();
            supportPending.add(container.getId(), f.getFragment(), tag);
        } else if (appManager != null && appManager.findFragmentByTag(tag) == null) {
            if (appPending == null) appPending = appManager.beginTransaction();
            appPending.add(container.getId(), f.getFragment2(), tag);
        }
        return f;
    }

    /** The pages added in this update are committed after it, not while the pager measures. */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (supportPending != null) supportPending.commitAllowingStateLoss();
        if (appPending != null) appPending.commitAllowingStateLoss();
        supportPending = null;
        appPending = null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept for the adapter's life; the manager keeps their views.
    }
}
