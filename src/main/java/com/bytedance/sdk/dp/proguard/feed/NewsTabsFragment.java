/*
 * Hosts a news feed split into channel tabs: a sliding tab strip above a view pager. Each page is
 * a NewsOneTabFragment that a factory creates on demand. Channels are loaded for the configured
 * scene in onFragmentInit. Then initViews builds the adapter, picks the starting tab and styles
 * the strip, and because it reads mParams directly, setParams must be called first.
 * currentPosition is kept up to date by the page listener and decides which child page receives
 * refresh, scroll-to-top, hidden-state and user-visibility calls. An event bus listener,
 * registered at init and removed on detach, retitles the recommend tab when the personal
 * recommendation setting changes.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.HostStatus;
import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.base.FragmentProxy;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerTabAdapter;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerTabItem;
import com.bytedance.sdk.dp.host.core.view.tab.NewsViewPager;
import com.bytedance.sdk.dp.proguard.event.PersonalRecEvent;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.EventBus;
import unnamed.BusEvent;
import unnamed.FeedConfig;
import unnamed.FeedData;
import unnamed.BusEventListener;
import unnamed.SceneConverter;

public class NewsTabsFragment extends BaseFragment2 implements NewsListView {

    private NewsPagerSlidingTab mTabSlidingTab;
    private NewsViewPager mViewPager;
    private NewsPagerTabAdapter mTabAdapter;
    /**
     * Index of the selected page. setupAdapter sets it from the starting tab, and
     * mPageChangeListener updates it on every new selection.
     */
    private int currentPosition;
    private List<FeedData.Source> mChannels = new ArrayList<>();
    private String mSelectedCategory = null;
    private int mSelectedIndex = -1;
    private DPWidgetNewsParams mParams;

    /**
     * Only records the selected page index. Scroll progress and scroll-state changes are ignored.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (currentPosition == position) {
                return;
            }

            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private BusEventListener mPersonalRecListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            // Finds the first tab titled "推荐" or "首页" and retitles it from the current personal
            // recommendation value: 1 gives "推荐" and any other value gives "首页". If no tab carries
            // either title, nothing changes.
            if (event instanceof PersonalRecEvent) {
                LG.d("PersonalRec", "personal rec has been changed, event received");
                if (mTabAdapter == null) return;
                int tabIndex = -1;
                for (int i = 0; i < mTabAdapter.getCount(); i++) {
                    NewsPagerSlidingTab.Tab tab = mTabAdapter.getTab(i);
                    if ("推荐".contentEquals(tab.getText()) || "首页".contentEquals(tab.getText())) {
                        tabIndex = i;
                        break;
                    }
                }
                if (tabIndex < 0) {
                    return;
                }
                int per = FeedConfig.getInstance().getPersonalRec();
                LG.d("PersonalRec", "personal rec has been changed, event received, value = " + per);
                if (per == 1) {
                    mTabAdapter.getTab(tabIndex).setText("推荐");
                } else {
                    mTabAdapter.getTab(tabIndex).setText("首页");
                }
            }
        }
    };

    /**
     * Builds the page for one tab position. It is a NewsOneTabFragment that shares mParams, counts
     * as visible only while this fragment is showing, and receives the tab's category and index as
     * arguments.
     */
    private final NewsPagerTabAdapter.TabFragmentFactory mTabFactory = new NewsPagerTabAdapter.TabFragmentFactory() {
        @Override
        public FragmentProxy createTabFragment(boolean x5, int position) {
            NewsOneTabFragment fragment = new NewsOneTabFragment(mParams, true);
            fragment.setVisibleChecker(new ShowCondition() {
                @Override
                public boolean isSatisfied() {
                    return isFragmentShowing();
                }
            });
            NewsPagerSlidingTab.Tab tabItem = mTabAdapter.getTab(position);
            // Falls back to "__all__" when the tab is missing or its category is empty.
            String category = "__all__";
            if (tabItem != null && !TextUtils.isEmpty(tabItem.getCategory())) {
                category = tabItem.getCategory();
            }
            Bundle bundle = new Bundle();
            bundle.putString("key_category", category);
            bundle.putInt("key_tabs_index", position);
            // The arguments are set on whichever fragment flavour the adapter asked for, as chosen
            // by x5.
            if (x5) {
                fragment.getFragment().setArguments(bundle);
            } else {
                fragment.getFragment2().setArguments(bundle);
            }
            return fragment;
        }
    };


    @Override
    public void destroy() {
        super.destroy();
        if (mParams != null) {
            // Ad entries are keyed by the hashCode of the params. The insert timer in onPause and
            // onResume uses the same key.
            AdManager.getInstance().remove(mParams.hashCode());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onFragmentInit. The current page also removes its
        // interstitial ad.
        EventBus.getInstance().unregister(mPersonalRecListener);
        if (mTabAdapter != null && currentPosition >= 0) {
            FragmentProxy fragment = mTabAdapter.getFragment(currentPosition);
            if (fragment instanceof NewsOneTabFragment) {
                ((NewsOneTabFragment) fragment).removeInterstitialAd();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the current page is told about hidden-state or user-visibility changes. Other pages
        // are not notified.
        if (mTabAdapter != null && currentPosition >= 0) {
            FragmentProxy fragment = mTabAdapter.getFragment(currentPosition);
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void refresh() {
        Activity context = getHostActivity();
        // Does nothing while the host activity is missing or finishing.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (mTabAdapter != null) {
            mTabAdapter.refresh(currentPosition);
        }
    }

    @Override
    public void scrollToTop() {
        Activity context = getHostActivity();
        if (context == null || context.isFinishing()) {
            return;
        }
        if (mTabAdapter != null) {
            mTabAdapter.scrollToTop(currentPosition);
        }
    }

    @Override
    public void onLoadResult(boolean success, List data) {

    }

    public void setParams(@NonNull DPWidgetNewsParams params) {
        mParams = params;
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        if (mTabAdapter != null && currentPosition >= 0) {
            FragmentProxy fragment = mTabAdapter.getFragment(currentPosition);
            if (fragment != null) {
                fragment.setUserVisibleHint(userVisibleHint);
            }
        }
    }

    @Override
    protected void onFragmentInit(@Nullable Bundle savedInstanceState) {
        loadChannels();
        EventBus.getInstance().register(mPersonalRecListener);
    }

    /**
     * Returns the presenter that createFragmentFactory passes to the base class.
     */
    protected NewsTabsPresenter createFragment() {
        return new NewsTabsPresenter();
    }

    /**
     * Resolves the category in this order: a non-empty selected category, then the category at a
     * non-negative selected index, then getDefaultCategory, which returns an empty string here.
     */
    public String getCurrentCategory() {
        if (!TextUtils.isEmpty(mSelectedCategory)) {
            return mSelectedCategory;
        }

        if (mSelectedIndex >= 0) {
            return getCategoryAt(mSelectedIndex);
        }

        return getDefaultCategory();
    }

    protected String getDefaultCategory() {
        return "";
    }

    protected int getTabIndex(String category) {
        return mTabAdapter.indexOfCategory(category);
    }

    protected String getCategoryAt(int pos) {
        return mTabAdapter.getCategory(pos);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mParams != null) {
            // Pauses the insert timer for these params and marks the host as not visible. Then
            // every page the adapter has created rechecks its visible state.
            InsertTimerManager.getInstance().setTimerActive(mParams.hashCode(), false);
        }
        HostStatus.getInstance().setVisible(false);
        for (int i = 0; i < mTabAdapter.getFragmentCount(); i++) {
            mTabAdapter.getFragment(i).updateVisibleState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mParams != null) {
            // Restarts the insert timer under the same hashCode key, then lets every created page
            // recheck its visibility.
            InsertTimerManager.getInstance().setTimerActive(mParams.hashCode(), true);
        }
        for (int i = 0; i < mTabAdapter.getFragmentCount(); i++) {
            mTabAdapter.getFragment(i).updateVisibleState();
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    protected void initViews(View view) {
        // The luck view is added only if the params allow it.
        if (!mParams.mDisableLuckView) {
            addLuckView(LuckInfo.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_TABS));
        }

        mTabSlidingTab = (NewsPagerSlidingTab) findView(R.id.ttdp_news_tab_channel);
        mViewPager = (NewsViewPager) findView(R.id.ttdp_news_vp_content);
        // The adapter is built before initTabs because the tab strip is then bound to the pager
        // that holds the adapter.
        setupAdapter();
        initTabs();
    }

    @Override
    protected BasePresenter createFragmentFactory() {
        BasePresenter factory = createFragment();
        return factory;
    }

    private void loadChannels() {
        mChannels.clear();
        // A null params object falls back to an empty scene string.
        mChannels.addAll(SceneConverter.getChannels(mParams == null ? "" : mParams.mScene));
    }

    /**
     * Clamps the configured limit to the range 1 to count, where zero or a negative value means
     * keep every page. For example, with count 5: limit 0 gives 5, limit 2 gives 2, and limit 8
     * gives 5.
     */
    private int getOffscreenPageLimit(int count) {
        int offscreen = mParams == null ? 0 : mParams.mOffscreenPageLimit;
        if (offscreen <= 0) {
            offscreen = count;
        }
        if (offscreen < 1) {
            offscreen = 1;
        }
        if (offscreen > count) {
            offscreen = count;
        }
        return offscreen;
    }

    public void setupAdapter() {
        // Child pages are managed by the child fragment manager of whichever fragment flavour
        // backs this one. Before API 17 the platform Fragment has no getChildFragmentManager, so
        // its own manager is used.
        if (isSupportFragment()) {
            mTabAdapter = new NewsPagerTabAdapter(getHostActivity(),
                    mFragment.getChildFragmentManager(), mTabFactory);
        } else {
            FragmentManager fragmentManager = Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                    mFragment2.getChildFragmentManager() : mFragment2.getFragmentManager();
            mTabAdapter = new NewsPagerTabAdapter(getHostActivity(), fragmentManager
                    , mTabFactory);
        }
        List<NewsPagerTabItem> items = buildTabItems();
        // The adapter is set even when there are no tabs, which leaves the pager empty.
        mViewPager.setAdapter(mTabAdapter);
        if (items == null || items.isEmpty()) {
            return;
        }
        mViewPager.setOffscreenPageLimit(getOffscreenPageLimit(items.size()));

        mTabAdapter.setTabItems(items);
        mTabAdapter.notifyDataSetChanged();
        // A saved last_selected_item_pos argument takes priority and is applied without animation.
        // currentPosition is then read back from the pager, which clamps the index to the valid
        // range. Without the argument, the tab for the current category is used, or 0.
        currentPosition = getInitialTabIndex();
        if (getArguments() != null && getArguments().containsKey("last_selected_item_pos")) {
            mViewPager.setCurrentItem(getArguments().getInt("last_selected_item_pos"), false);
            currentPosition = mViewPager.getCurrentItem();
        } else {
            mViewPager.setCurrentItem(currentPosition);
        }
    }

    private List<NewsPagerTabItem> buildTabItems() {
        List<NewsPagerTabItem> tabItems = new ArrayList<>();
        // Returns null rather than an empty list when there are no channels. setupAdapter handles
        // both cases the same way.
        if (mChannels.isEmpty()) {
            return null;
        }
        for (FeedData.Source channel : mChannels) {
            // With personal recommendation 0, a "推荐" tab is shown as "首页"; with 1, a "首页" tab is
            // shown as "推荐". Any other value leaves the title unchanged.
            NewsPagerTabItem p = new NewsPagerTabItem(new NewsPagerSlidingTab.Tab(channel.getName(), channel.getId()));
            // The recommend tab is titled by the personal recommendation setting
            if ("推荐".contentEquals(p.getTab().getText())
                    && FeedConfig.getInstance().getPersonalRec() == 0) {
                p.getTab().setText("首页");
            }
            if ("首页".contentEquals(p.getTab().getText())
                    && FeedConfig.getInstance().getPersonalRec() == 1) {
                p.getTab().setText("推荐");
            }
            tabItems.add(p);
        }
        return tabItems;
    }

    private int getInitialTabIndex() {
        // Falls back to tab 0 when there is no category or adapter, or when the category is not
        // among the tabs.
        if (getCurrentCategory() == null || mTabAdapter == null) {
            return 0;
        }

        final int tabIndex = getTabIndex(getCurrentCategory());
        if (tabIndex < 0) {
            return 0;
        }
        return tabIndex;
    }

    private void initTabs() {
        mTabSlidingTab.setTabTextColorNormal(getResources().getColor(R.color.ttdp_news_tab_text_color));
        // The selected text and the indicator use the configured primary colours, parsed from
        // colour strings.
        mTabSlidingTab.setTabTextColorSelected(Color.parseColor(FeedConfig.getInstance().getColorPrimary()));
        mTabSlidingTab.setIndicatorColor(Color.parseColor(FeedConfig.getInstance().getColorPrimaryDark()));
        mTabSlidingTab.setRoundCornor(true);
        mTabSlidingTab.setEnableIndicatorAnim(true);
        mTabSlidingTab.setIndicatorWidth(DimenUtils.dp2px(20.0F));
        // With the extra-large font style, the tab text is 1.3 times the channel text dimension,
        // truncated to an int. For example, 16 px becomes 20.
        if (com.bytedance.sdk.dp.core.DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            mTabSlidingTab.setTextSize((int) (mTabSlidingTab.getContext().getResources().getDimension(R.dimen.ttdp_news_channel_text_size) * 1.3f));
        }
        // The strip drives the pager, and page selections reach mPageChangeListener, which keeps
        // currentPosition in step.
        mTabSlidingTab.setViewPager(mViewPager);
        mTabSlidingTab.setOnPageChangeListener(mPageChangeListener);

    }

}
