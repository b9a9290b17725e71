package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.zzxy.httplibrary.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The home tab (job B1) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeStepTest {

    private final WalkServer server = StandInServers.walk();
    private ActivityController<HomeActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private HomeActivity openHome() throws InterruptedException {
        // The home loads its data at most once in 1.5 s (ClickUtil.allowPlainClick), a gate that an earlier test may have taken.
        Thread.sleep(1600);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 30);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    private static String text(HomeActivity home, int id) {
        TextView view = home.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The home tab shows the user's coins from the server. */
    @Test
    public void homeTabShowsTheServersCoins() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        // Past the login page, as its back key leaves it (the config of a new user resets the flag).
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        u.addGold("test", 1234);
        HomeActivity home = openHome();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName()));
        await(() -> String.valueOf(u.gold).equals(text(home, R.id.userGoldTv)) && idleNetwork());
        assertEquals(String.valueOf(u.gold), text(home, R.id.userGoldTv));
    }

    /** The step reward, once the ad stand-in rewarded the video, raises the coins by the server's reward; past the day's claims it is refused. */
    @Test
    public void stepRewardRaisesTheCoinsUntilTheDaysClaimsAreUsed() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        HomeActivity home = openHome();
        await(() -> String.valueOf(u.gold).equals(text(home, R.id.userGoldTv)) && idleNetwork());

        int gold = u.gold;
        int claims = u.daily("step");
        EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
        await(() -> u.gold != gold && idleNetwork());
        assertEquals(gold + 100 + 20 * (claims + 1), u.gold);
        await(() -> String.valueOf(u.gold).equals(text(home, R.id.userGoldTv)));
        assertEquals(String.valueOf(u.gold), text(home, R.id.userGoldTv));

        while (u.daily("step") < 5) u.countDaily("step");
        int before = u.gold;
        EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
        await(() -> idleNetwork());
        assertEquals(before, u.gold);
    }
}
