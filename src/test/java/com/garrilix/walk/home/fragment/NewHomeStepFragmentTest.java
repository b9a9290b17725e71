package com.garrilix.walk.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import standin.server.WalkState;
import unnamed.KvStore;

/** The home tab: the header shows the server's coins; a step red packet pays once, then is refused. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeStepFragmentTest {

    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        KvStore.INSTANCE.clearAll();
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        assumeTrue("the home tab is in the app", HomeActivity.class.getClassLoader()
                .getResource("com/garrilix/walk/home/fragment/NewHomeStepFragment.class") != null);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Runs the main looper, letting the stand-in server answer, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private TextView headerGold() {
        return controller.get().findViewById(R.id.userGoldTv);
    }

    private static WalkState.User user() {
        return StandInServers.walk().state().find(KvStore.getString("KEY_UID", ""));
    }

    @Test
    public void homeTabShowsCoinsFromServer() throws Exception {
        await(() -> headerGold() != null && !TextUtils.isEmpty(headerGold().getText()));
        WalkState.User user = user();
        assertNotNull(user);
        assertEquals(String.valueOf(user.gold), headerGold().getText().toString());
    }

    @Test
    public void stepRedPacketRaisesCoinsOnceThenIsRefused() throws Exception {
        await(() -> user() != null && headerGold() != null);
        WalkState.User user = user();
        int before = user.gold;
        WalkState.Reward step = StandInServers.walk().state().offer(user, "step", 120);

        EventBus.getDefault().post(new YunDongEvent(step.did, true, YunDongEvent.POSITION_RED));
        await(() -> user.gold == before + 120);
        assertTrue(step.claimed);

        EventBus.getDefault().post(new YunDongEvent(step.did, true, YunDongEvent.POSITION_RED));
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(before + 120, user.gold);
    }
}
