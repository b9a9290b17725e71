package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.garrilix.common.bean.LotteryData;
import com.ralrolio.common_business.R;
import com.zzxy.httplibrary.RetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The nine-grid cash lottery (job G1), opened from the inner splash against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    private final WalkServer server = StandInServers.walk();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static boolean idleNetwork() {
        return RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0;
    }

    private WalkState.User user() throws InterruptedException {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        return u;
    }

    /** Opens the inner splash with type 2 and the page it starts; waits for the grid to load. */
    private Activity openLottery() throws InterruptedException {
        KvStore.putBoolean("KEY_AUTO_LOTTERY", false);
        ActivityController<InnerSplashActivity> splash = Robolectric.buildActivity(InnerSplashActivity.class,
                new Intent().putExtra(InnerSplashActivity.EXTRA_TYPE, 2)).setup();
        controllers.add(splash);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                com.garrilix.mvvm.ui.BaseReplaceFragmentActivity.class, next).setup();
        controllers.add(page);
        await(() -> grid(page.get()).getAdapter() != null && idleNetwork());
        assertEquals(9, grid(page.get()).getAdapter().getCount());
        return page.get();
    }

    private static GridView grid(Activity page) {
        return page.findViewById(R.id.lottery_grid_view);
    }

    private static LotteryData selected(Activity page) {
        for (int i = 0; i < grid(page).getAdapter().getCount(); i++) {
            LotteryData cell = (LotteryData) grid(page).getAdapter().getItem(i);
            if (cell.select) return cell;
        }
        return null;
    }

    /** A draw spins to the cell the server picked and credits that cell's prize. */
    @Test
    public void drawLandsOnTheServersPrizeAndCreditsIt() throws Exception {
        WalkState.User u = user();
        Activity page = openLottery();
        int draws = u.lotteryTimes;
        int gold = u.gold;
        long cents = u.cents;

        page.findViewById(R.id.start_iv).performClick();
        await(() -> u.lotteryTimes == draws - 1 && idleNetwork());
        await(() -> page.findViewById(R.id.residue_times) != null
                && String.valueOf(draws - 1).contentEquals(((android.widget.TextView) page.findViewById(R.id.residue_times)).getText()));

        String title = selected(page).title;
        if (title.endsWith("金币")) {
            assertEquals(gold + Integer.parseInt(title.replace("金币", "")), u.gold);
        } else {
            assertEquals(gold, u.gold);
            assertEquals(cents + Math.round(Double.parseDouble(title.replace("元", "")) * 100), u.cents);
        }
    }

    /** With no draw left on the server, the draw is refused and the refusal shows. */
    @Test
    public void drawingWithNoneLeftShowsTheRefusal() throws Exception {
        WalkState.User u = user();
        Activity page = openLottery();
        u.lotteryTimes = 0;
        int gold = u.gold;

        page.findViewById(R.id.start_iv).performClick();
        await(() -> "抽奖次数不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("抽奖次数不足", ShadowToast.getTextOfLatestToast());
        assertEquals(gold, u.gold);
    }
}
