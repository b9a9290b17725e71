package com.garrilix.ad.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.RewardSinglePresenter;
import com.garrilix.common.dialog.LoadingDialog;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.utils.SingletonHolder;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.activity.StandInServers;
import com.ralrolio.common_business.R;
import com.zzxy.httplibrary.RetrofitClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/**
 * The reward video that every reward job passes through, in the nine-grid lottery: with no draw
 * left, the start button plays a reward video and the server then adds a draw.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private final WalkServer server = StandInServers.walk();
    private ActivityController<BaseReplaceFragmentActivity> page;
    private WalkState.User user;

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 30);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    /** Opens the lottery with no draw left; the shared reward presenter starts anew, as in a fresh app. */
    @Before
    public void setUp() throws Exception {
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        Field creator = SingletonHolder.class.getDeclaredField("creator");
        instance.setAccessible(true);
        creator.setAccessible(true);
        instance.set(BestInterFullRewardAdPresenter.Companion, null);
        creator.set(BestInterFullRewardAdPresenter.Companion,
                (Function1<Activity, BestInterFullRewardAdPresenter>) BestInterFullRewardAdPresenter::create);
        Field last = ClickUtil.class.getDeclaredField("lastClick700TimeAlt");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        GMMediationAdSdk.failNextLoad = false;
        KvStore.putBoolean("KEY_AUTO_LOTTERY", false);

        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        user = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(user);
        user.lotteryTimes = 0;
        Activity splash = Robolectric.buildActivity(InnerSplashActivity.class,
                new Intent().putExtra(InnerSplashActivity.EXTRA_TYPE, 2)).setup().get();
        page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        GridView grid = page.get().findViewById(R.id.lottery_grid_view);
        await(() -> grid.getAdapter() != null && idleNetwork());
        assertEquals("0", residueTimes());
    }

    @After
    public void tearDown() {
        page.pause().stop().destroy();
    }

    private String residueTimes() {
        return ((TextView) page.get().findViewById(R.id.residue_times)).getText().toString();
    }

    @Test
    public void rewardVideoPlaysThenTheServerAddsADraw() throws Exception {
        page.get().findViewById(R.id.start_iv).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, user.lotteryTimes);

        // The video plays to its end, the reward is verified, the ad closes and the draw is paid.
        await(() -> user.lotteryTimes == 1 && idleNetwork() && "1".equals(residueTimes()));
        assertEquals(1, user.lotteryTimes);
        assertEquals("1", residueTimes());
    }

    @Test
    public void adThatFailsToLoadPaysNothing() throws Exception {
        int gold = user.gold;
        GMMediationAdSdk.failNextLoad = true;
        page.get().findViewById(R.id.start_iv).performClick();
        await(() -> !GMMediationAdSdk.failNextLoad);
        // Long enough for a video that had played to close and be paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * GMRewardAd.PLAY_MILLIS));
        await(RewardVideoTest::idleNetwork);

        assertEquals(0, user.lotteryTimes);
        assertEquals(gold, user.gold);
        assertEquals("0", residueTimes());
    }

    /** A reward video closed before its reward was verified left the ad "showing": the next request paid with no ad. */
    @Test
    public void videoClosedBeforeItsRewardLetsNoLaterRequestPayWithoutAnAd() throws Exception {
        WalkState.Reward reward = server.state().offer(user, "签到", 100);
        reward.claimed = true;
        int gold = user.gold;
        RewardSinglePresenter videos = RewardSinglePresenter.Companion.getInstance(page.get());
        shadowOf(Looper.getMainLooper()).idle(); // its first video loads
        Field last = ClickUtil.class.getDeclaredField("lastActivationRewardVideoTime");
        last.setAccessible(true);
        BooleanSupplier adShown = () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        for (int request = 1; request <= 2; request++) {
            last.setLong(null, Long.MIN_VALUE / 2);
            videos.setPosition(0, "", reward.did);
            videos.showRewardVideo(2000, page.get()); // a doubling of the reward
            // The clock stands, so the stand-in video does not play to its reward; a tap on it closes it.
            StandInServers.awaitDue(adShown, 40);
            if (adShown.getAsBoolean()) {
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
            }
            await(RewardVideoTest::idleNetwork);
            assertEquals("gold after request " + request, gold, user.gold);
        }
    }
}
