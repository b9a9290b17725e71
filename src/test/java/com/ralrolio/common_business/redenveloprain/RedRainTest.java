package com.ralrolio.common_business.redenveloprain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;
import com.garrilix.walk.home.activity.OpenedPages;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFallingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.FragmentActivity;
import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;

/** The red rain (jobs H1, H2) from the home host's tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RedRainTest {

    private final WalkServer server = StandInServers.walk();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 100, 20);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A new signed-in user, with rain coins worth 12.34 yuan and 5 coins over. */
    private WalkState.User user() throws InterruptedException {
        await(StandInServers::idleNetwork);
        WalkState.User u = server.state().create();
        KvStore.putString("KEY_UID", u.uid);
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        AppContext.instance.setLogin(true);
        u.rainGold = 12345;
        return u;
    }

    private HomeActivity rainTab() throws InterruptedException {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        HomeActivity home = controller.get();
        ViewGroup tabs = home.findViewById(com.garrilix.walk.R.id.home_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("红包雨".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                home.selectTab(i);
            }
        }
        await(() -> "12.34".equals(text(home, R.id.moneyTv)));
        return home;
    }

    /** H1: the tab shows the coins, the rounds left and the balance's expiry counting down, all from the server. */
    @Test
    public void rainTabShowsCoinsAndCountdown() throws Exception {
        user();
        HomeActivity home = rainTab();
        // A later answer of the tab would restart the countdown: read it once the calls are done.
        await(StandInServers::idleNetwork);
        assertEquals("12.34", text(home, R.id.moneyTv));
        assertEquals("+5金币", text(home, R.id.goldTv));
        assertEquals("剩余3次机会", text(home, R.id.remain_tv));
        assertEquals("抢红包赢100元", text(home, R.id.task_btn_tv));
        String expiry = text(home, R.id.expire_tv);
        assertTrue(expiry, expiry.matches("\\(账户金额将于(72:00:00|71:59:\\d\\d)后失效\\)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(home, R.id.expire_tv).compareTo(expiry) < 0);
    }

    /** H2: a falling round started from the tab ends by crediting the coins caught in it. */
    @Test
    public void fallingRoundCreditsTheCoinsCaught() throws Exception {
        // The rain animates every frame; frames then come only as the test's clock moves on.
        ShadowChoreographer.setPaused(true);
        WalkState.User u = user();
        HomeActivity home = rainTab();
        while (!ClickUtil.allowClick700()) {
            Thread.sleep(100);
        }
        Thread.sleep(701);
        home.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<?> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.add(page);
        FragmentActivity activity = (FragmentActivity) page.get();
        RedEnvelopRainFallingFragment fragment = (RedEnvelopRainFallingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.mViewModel.getRedFallInfo().getValue() != null);
        TextView seconds = activity.findViewById(R.id.tv_count_down);
        await(() -> seconds.getText().toString().matches("[1-9]"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.red_packet_falling_view).getVisibility());

        // The coins the taps on the rain gave this round.
        fragment.mViewModel.setRedCoinData(45);
        for (int i = 0; i < 300 && u.rainGold == 12345; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(12345 + 45, u.rainGold);
        assertEquals(1, u.daily("rain"));
    }
}
