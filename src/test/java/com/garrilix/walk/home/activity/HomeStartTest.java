package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;
import com.garrilix.common.app.AppApplication;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter;
import com.garrilix.common.utils.RouteUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.RedPacketDialogFragment;
import com.garrilix.walk.dialog.TargetWithdrawDialog;
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The start: Application, login gate, home host with its tabs, the new user's red packet, tool mode, switching by event. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Rule
    public final OpenedPages controllers = new OpenedPages();

    @Before
    public void setUp() throws InterruptedException {
        // A start is a new install: the Application's own config answer may carry the uid of an earlier test's user
        // (the app keeps it in memory); once it is in, nothing is stored, no uid is known, and the config is asked again
        // (as the log-out page starts a new user).
        StandInServers.awaitDue(() -> !UidManager.getInstance().getUid().isEmpty() && StandInServers.idleNetwork(), 300);
        KvStore.INSTANCE.clearAll();
        UidManager.getInstance().clearUid();
        AppApplication.getInstance().requestAppConfig();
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

    /** The start as a new user: through the login page (left by its back key) to the home host. */
    private HomeActivity startHome() throws Exception {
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
        return home;
    }

    @Test
    public void startGoesThroughLoginToHomeWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        HomeActivity home = startHome();
        assertEquals(shown(HomeActivity.MONEY_PAGES).size(), home.getTabCount());
        assertEquals(home.getTabCount() > 0 ? 0 : -1, home.currentPosition);
    }

    /**
     * A new user: the new-user red packet shows over the home; its video pays the packet's gold, which leads on
     * to the packet's own dialog, whose 翻倍领取 has the server double it; then the RTA check's 1-yuan popup, the 百元
     * challenge's dialog (not signed up) and, that closed, the home guides.
     */
    @Test
    public void newUserGetsTheNewUserRedPacket() throws Exception {
        // The home's new-user helper (with its RTA state), its video and the guides are one a process, made with the
        // first activity that asks.
        StandInServers.freshGuideHome();
        StandInServers.fresh(RewardXrhlSinglePresenter.Companion, RewardXrhlSinglePresenter.class);
        StandInServers.guides(true);
        HomeActivity home = startHome();
        StandInServers.await(() -> StandInServers.shownPopup(KNewUserRedPacketDialog.class) != null, 300, 20);
        WalkState.User user = StandInServers.walk().state().find(UidManager.getInstance().getUid());
        assertEquals("1.00元", ((TextView) StandInServers.shownPopup(KNewUserRedPacketDialog.class).findViewById(R.id.coin_tv)).getText().toString());
        StandInServers.shownPopup(KNewUserRedPacketDialog.class).findViewById(R.id.watch_video).performClick();
        StandInServers.await(() -> user.newUserRedTaken && goldAnimation() != null, 300, 20);
        assertTrue(user.newUserRedTaken);
        goldAnimation().performClick();
        StandInServers.await(() -> home.getSupportFragmentManager().findFragmentByTag("RedPacketDialog") != null, 100, 20);
        View packet = ((RedPacketDialogFragment) home.getSupportFragmentManager().findFragmentByTag("RedPacketDialog")).getView();
        assertEquals("恭喜获得10000金币", ((TextView) packet.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(10000, user.gold);

        packet.findViewById(R.id.btn_confirm).performClick();
        StandInServers.await(() -> user.gold == 20000 && goldAnimation() != null, 300, 20);
        assertEquals("+10000", ((TextView) goldAnimation().findViewById(R.id.tv_money)).getText().toString());
        goldAnimation().performClick();
        StandInServers.await(() -> StandInServers.shownPopup(TargetWithdrawDialog.class) != null, 300, 20);
        StandInServers.shownPopup(TargetWithdrawDialog.class).findViewById(R.id.bound_view_1).performClick();
        StandInServers.await(() -> StandInServers.shownPopup(LimitedActivityDialog.class) != null, 300, 20);
        StandInServers.shownPopup(LimitedActivityDialog.class).findViewById(R.id.iv_limited_close).performClick();
        StandInServers.await(() -> home.getWindow().getDecorView().findViewById(R.id.clickGetGoldBtn) != null, 300, 20);
        assertNotNull(home.getWindow().getDecorView().findViewById(R.id.clickGetGoldBtn));
    }

    /** The shown gold animation (its "+" amount) of the home's dialog queue. */
    private static View goldAnimation() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView money = d.isShowing() ? d.findViewById(R.id.tv_money) : null;
            if (money != null && money.getText().toString().startsWith("+")) return ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        }
        return null;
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
