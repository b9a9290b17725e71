package com.garrilix.walk.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.utils.DateUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;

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

/** The reward circle of the content tab: opening content fills it, the server pays a round, then answers 304 for the day. */
@RunWith(RobolectricTestRunner.class)
public class DpRewardTest {

    private final WalkServer server = StandInServers.walk();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 300, 30);
    }

    /** The circle's window, or null when it is not on screen. */
    private static View circle() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.getId() == R.id.games_add_gold_view) return window;
        }
        return null;
    }

    /** Opens the content tab, opens its first article, taps the filled circle and claims the reward as it is. */
    private static void watchAndClaim(ActivityController<HomeActivity> home) throws InterruptedException {
        RecyclerView list = StandInServers.contentChannelRows(home.get(), 0);
        View circle = circle();
        assertNotNull(circle);
        assertEquals(View.GONE, circle.findViewById(R.id.animation_guide).getVisibility());
        // Each opened article is one step; the circle is full after as many as the server asks for.
        for (int i = 0; i < list.getChildCount() && circle.findViewById(R.id.animation_guide).getVisibility() != View.VISIBLE; i++) {
            list.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, circle.findViewById(R.id.animation_guide).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The reward dialog shows at most once a second of wall-clock time (ClickUtil.allowShowShareDialog).
        Thread.sleep(1100);
        circle.performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        await(() -> (dialog[0] = (DialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag("RewardDialog")) != null && dialog[0].getView() != null);
        dialog[0].requireView().findViewById(R.id.normalBtnTv).performClick();
    }

    @Test
    public void watchingFillsTheCircleUntilTheServerPaysThenAnswers304() throws Exception {
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        KvStore.putString("KEY_DP_REWARD", "");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> !UidManager.getInstance().getUid().isEmpty() && StandInServers.idleNetwork());
        WalkState.User user = server.state().find(UidManager.getInstance().getUid());
        // One round of the day's ten is left.
        user.daily("dp");
        user.dailyCount.put("dp", 9);
        int gold = user.gold;

        watchAndClaim(home);
        await(() -> DateUtils.getToday().equals(KvStore.getString("KEY_DP_REWARD", "")));
        assertEquals(gold + 100, user.gold);
        assertEquals(10, user.daily("dp"));
        assertNull(circle());
        home.pause().stop().destroy();

        // The next start on the finished day leaves the circle off.
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(StandInServers.contentChannelRows(home.get(), 0));
        assertNull(circle());
        home.pause().stop().destroy();

        // Without the day's mark the circle shows again; the day's reward is done, so the claim is refused.
        KvStore.putString("KEY_DP_REWARD", "");
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        watchAndClaim(home);
        await(() -> circle().getVisibility() == View.GONE);
        assertEquals(View.GONE, circle().getVisibility());
        assertEquals(DateUtils.getToday(), KvStore.getString("KEY_DP_REWARD", ""));
        assertEquals(gold + 100, user.gold);
        home.pause().stop().destroy();
    }
}
