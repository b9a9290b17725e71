package com.garrilix.walk.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.TabBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.cddn.ui.fragment.TaskFragment;
import com.garrilix.common.event.PageVisibleEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.HomeMeFragment;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.home.fragment.NewsTabFragment;
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment;
import com.garrilix.xkcd.ui.fragment.ToolMainFragment;
import com.garrilix.xkcd.ui.fragment.ToolSelectModelFragment;
import com.garrilix.xkcd.ui.fragment.ToolUserFragment;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeTabSelectEvent;
import unnamed.KvStore;
import unnamed.Logger;

/**
 * The launcher and tab host. While the login flag is unset the login page comes first. The pages
 * are those of {@link #MONEY_PAGES}, or of {@link #TOOL_PAGES} when the config turned tool mode on
 * (KvStore KEY_TO_MAIN_ACTIVITY = 1); the group red-envelope page shows only when the config's tab_list has its tab id. The tabs are rebuilt on
 * {@link TabConfigEvent} and switched on {@link HomeViewPageEvent}.
 */
public class HomeActivity extends BaseFragmentActivity {

    private static final String TAG = "HomeActivity";
    private static final String KEY_POSITION = "home_position";

    /** One tab page: the HomeViewPageEvent page it answers to (-1 for none), its label, its class. */
    static final class Page {
        final int page;
        final int title;
        final Class<? extends Fragment> type;
        /** Tab id that the config's tab_list must hold for the page to show; 0 when always shown. */
        final int tabId;

        Page(int page, int title, Class<? extends Fragment> type, int tabId) {
            this.page = page;
            this.title = title;
            this.type = type;
            this.tabId = tabId;
        }

        Page(int page, int title, Class<? extends Fragment> type) {
            this(page, title, type, 0);
        }
    }

    static final Page[] MONEY_PAGES = {
            new Page(HomeViewPageEvent.HOME_MAIN_PAGE, R.string.home_tab_main, NewHomeStepFragment.class),
            new Page(HomeViewPageEvent.HOME_CCY_PAGE, R.string.home_tab_idiom, AnswerIdiomNewFragment.class),
            new Page(HomeViewPageEvent.HOME_DT_PAGE, R.string.home_tab_answer, AnswerHomeFragment.class),
            new Page(HomeViewPageEvent.HOME_HBQ_PAGE, R.string.home_tab_red_group, RedEnvelopesFragment.class, 21),
            new Page(HomeViewPageEvent.HOME_RED, R.string.home_tab_red_rain, RedEnvelopRainFragment.class),
            new Page(-1, R.string.home_tab_task, TaskFragment.class),
            new Page(HomeViewPageEvent.HOME_VIDEO_PAGE, R.string.home_tab_video, NewsTabFragment.class),
            new Page(-1, R.string.home_tab_me, HomeMeFragment.class),
    };

    static final Page[] TOOL_PAGES = {
            new Page(-1, R.string.tool_tab_main, ToolMainFragment.class),
            new Page(-1, R.string.tool_tab_model, ToolSelectModelFragment.class),
            new Page(-1, R.string.tool_tab_user, ToolUserFragment.class),
    };

    /** State of the home dialog queue (0 when none is showing). */
    public static int dialogShowState;
    /** State of the home page load (0 after a failed load). */
    public static int pageLoadState;
    /** True until the host has gone to the background once. */
    public static boolean isColdStart = true;
    /** Non-zero while the home list refreshes. */
    public static int refreshState;

    /** Position of the selected tab. */
    public int currentPosition = -1;

    private final List<Page> pages = new ArrayList<>();
    private LinearLayout tabBar;
    private boolean toolMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolMode = KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 0) == 1;
        if (!toolMode && !KvStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false)) {
            // Every way out of the login page comes back here.
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        tabBar = findViewById(R.id.home_tab_bar);
        dialogShowState = 0;
        EventBus.getDefault().register(this);
        int position = savedInstanceState != null ? savedInstanceState.getInt(KEY_POSITION, 0) : 0;
        buildTabs();
        selectTab(Math.min(position, Math.max(pages.size() - 1, 0)));
    }

    /** Fills {@link #pages} from the page table and the config's tabs, and makes the tab bar. */
    private void buildTabs() {
        pages.clear();
        List<TabBean> tabList = configTabs();
        for (Page page : toolMode ? TOOL_PAGES : MONEY_PAGES) {
            if (page.tabId != 0 && !hasTab(tabList, page.tabId)) {
                continue;
            }
            pages.add(page);
        }
        tabBar.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(pages.get(i).title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setOnClickListener(v -> selectTab(position));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        tabBar.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The tabs of the config that the config request stored last (none before the first). */
    static List<TabBean> configTabs() {
        String json = KvStore.getString("KEY_APP_CONFIG_INFO", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            AppConfigBean config = new Gson().fromJson(json, AppConfigBean.class);
            return config != null ? config.getTab_list() : null;
        } catch (RuntimeException e) {
            Logger.d(TAG, "config unreadable: " + e);
            return null;
        }
    }

    static boolean hasTab(List<TabBean> tabList, int id) {
        if (tabList == null) {
            return false;
        }
        for (TabBean tab : tabList) {
            if (tab != null && tab.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private int indexOfPage(int page) {
        if (page < 0) {
            return -1;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).page == page) {
                return i;
            }
        }
        return -1;
    }

    private static String tagOf(Page page) {
        return "home_page_" + page.type.getName();
    }

    /** Shows the page at {@code position}, hiding the others, and tells the pages which is on. */
    public void selectTab(int position) {
        if (position < 0 || position >= pages.size()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Page selected = pages.get(position);
        Fragment shown = manager.findFragmentByTag(tagOf(selected));
        for (Fragment other : manager.getFragments()) {
            if (other != shown && other.getId() == R.id.home_page_container) {
                transaction.hide(other);
                other.setUserVisibleHint(false);
            }
        }
        if (shown == null) {
            shown = manager.getFragmentFactory().instantiate(getClassLoader(), selected.type.getName());
            transaction.add(R.id.home_page_container, shown, tagOf(selected));
        } else {
            transaction.show(shown);
        }
        transaction.commitNowAllowingStateLoss();
        // A page added while the host is still being created gets its view only later.
        Fragment page = shown;
        if (page.getView() != null) {
            page.setUserVisibleHint(true);
        } else {
            tabBar.post(() -> page.setUserVisibleHint(true));
        }
        int previous = currentPosition;
        currentPosition = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            tab.setSelected(i == position);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(getResources().getColor(
                        i == position ? R.color.color_F34229 : R.color.textColor33, getTheme()));
            }
        }
        if (previous != position) {
            EventBus.getDefault().post(new HomeTabSelectEvent(position));
            if (previous >= 0) {
                EventBus.getDefault().post(new PageVisibleEvent(previous, 0));
            }
            EventBus.getDefault().post(new PageVisibleEvent(position, 1));
        }
    }

    /** The number of tabs shown. */
    public int getTabCount() {
        return pages.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeViewPageEvent(HomeViewPageEvent event) {
        if (event == null) {
            return;
        }
        int position = indexOfPage(event.page);
        if (position >= 0) {
            selectTab(position);
        }
    }

    /** The config changed: rebuild the tabs, keeping the page on screen when it stays. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabConfigEvent(TabConfigEvent event) {
        Page current = currentPosition >= 0 && currentPosition < pages.size() ? pages.get(currentPosition) : null;
        FragmentManager manager = getSupportFragmentManager();
        List<Page> before = new ArrayList<>(pages);
        buildTabs();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Page page : before) {
            if (!pages.contains(page)) {
                Fragment gone = manager.findFragmentByTag(tagOf(page));
                if (gone != null) {
                    transaction.remove(gone);
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
        int position = 0;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) == current) {
                position = i;
            }
        }
        currentPosition = -1;
        selectTab(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, currentPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isColdStart = false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
