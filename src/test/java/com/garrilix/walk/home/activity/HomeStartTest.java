package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.garrilix.common.app.AppApplication;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.utils.RouteUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.KvStore;

/** The start: Application, login gate, home host with its tabs, tool mode, switching by event. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Rule
    public final OpenedPages controllers = new OpenedPages();

    @Before
    public void setUp() {
        KvStore.INSTANCE.clearAll();
    }

    private <T extends Activity> T launch(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The pages of the table that the host shows: those needing no tab or one the config lists. */
    private static List<HomeActivity.Page> shown(HomeActivity.Page[] table) {
        List<HomeActivity.Page> pages = new ArrayList<>();
        for (HomeActivity.Page page : table) {
            if (page.tabId == 0 || HomeActivity.hasTab(HomeActivity.configTabs(), page.tabId)) {
                pages.add(page);
            }
        }
        return pages;
    }

    @Test
    public void startGoesThroughLoginToHomeWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Activity first = launch(HomeActivity.class);
        // The start's config answer for a new user (it stores KEY_LAST_UID) clears the login flag: open the login page after it.
        StandInServers.awaitDue(() -> !KvStore.getString("KEY_LAST_UID", "").isEmpty() && StandInServers.idleNetwork(), 300);
        Intent login = shadowOf(first).getNextStartedActivity();
        HomeActivity home;
        if (login != null) {
            assertTrue(first.isFinishing());
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            Activity loginPage = launch(LoginActivity.class);
            loginPage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Intent back = shadowOf(loginPage).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(KvStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
            home = launch(HomeActivity.class);
        } else {
            home = (HomeActivity) first;
        }
        assertEquals(shown(HomeActivity.MONEY_PAGES).size(), home.getTabCount());
        assertEquals(home.getTabCount() > 0 ? 0 : -1, home.currentPosition);
    }

    @Test
    public void toolModeShowsTheToolPagesWithoutLogin() {
        KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        HomeActivity home = launch(HomeActivity.class);
        assertTrue(!home.isFinishing());
        assertEquals(shown(HomeActivity.TOOL_PAGES).size(), home.getTabCount());
    }

    @Test
    public void homeViewPageEventSwitchesTheTab() {
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        HomeActivity home = launch(HomeActivity.class);
        List<HomeActivity.Page> pages = shown(HomeActivity.MONEY_PAGES);
        int target = -1;
        for (int i = 1; i < pages.size() && target < 0; i++) {
            if (pages.get(i).page >= 0) {
                target = i;
            }
        }
        assertTrue("no second home page that an event names", target > 0);
        EventBus.getDefault().post(new HomeViewPageEvent(pages.get(target).page));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(target, home.currentPosition);
    }

    @Test
    public void routePathOpensItsPage() {
        RouteUtils.navigateTo("/b_walk_feed/AtmWithDrawActivity", null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AtmWithDrawActivity.class.getName(), started.getComponent().getClassName());
    }
}
