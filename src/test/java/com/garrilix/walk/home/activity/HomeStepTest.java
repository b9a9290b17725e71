package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.zzxy.httplibrary.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName()));
        await(() -> String.valueOf(u.gold).equals(text(home, R.id.userGoldTv)) && idleNetwork());
        assertEquals(String.valueOf(u.gold), text(home, R.id.userGoldTv));
    }
}
