package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.garrilix.common.network.QdRequest;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.ChargeRewardHintDialog;
import com.garrilix.walk.home.presenter.HomeStepPresenter;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.zzxy.httplibrary.RetrofitClient;

import me.hgj.jetpackmvvm.base.Ktx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState.User;
import unnamed.AppConfigLoader;
import unnamed.BatteryRecord;
import unnamed.DateUtils;
import unnamed.KvStore;
import unnamed.ConfigLoadCallback;
import unnamed.UidManager;

/** Charging: the charger's broadcasts are counted and recorded; the charging reward stops at the day's cap. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    private final WalkServer server = StandInServers.walk();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> host;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Ktx.class, "com.garrilix.walk.KtxInstaller");
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 100, 20);
    }

    /** The battery table's rows, read off the main thread as Room asks. */
    private static List<BatteryRecord> batteryRows() throws Exception {
        return Executors.newSingleThreadExecutor().submit(
                () -> DatabaseManager.Companion.getInstance().batteryDao().getBatteryList(0, 0)).get();
    }

    /** The battery's state at that level while on the charger, as the system keeps it (sticky). */
    private void charging(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void plugIn() throws InterruptedException {
        charging(50);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each time the charger is plugged in today's count goes up, and today's row in the battery table holds it. */
    @Test
    public void pluggingInCountsTodaysChargesInTheBatteryTable() throws Exception {
        // The battery page of the tools mode listens to the charger while it shows.
        await(() -> RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int before = KvStore.getInt("TODAY_CHARGING_NUM", 0);

        plugIn();
        assertEquals(before + 1, KvStore.getInt("TODAY_CHARGING_NUM", 0));
        await(() -> lastCount() == before + 1);
        BatteryRecord today = batteryRows().get(batteryRows().size() - 1);
        assertEquals(before + 1, today.getVoltage());
        assertEquals(true, DateUtils.isToday(today.getTimestamp()));

        int rows = batteryRows().size();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        plugIn();
        await(() -> lastCount() == before + 2);
        assertEquals(before + 2, lastCount());
        assertEquals(rows, batteryRows().size());
    }

    private int lastCount() {
        try {
            List<BatteryRecord> rows = batteryRows();
            return rows.isEmpty() ? -1 : rows.get(rows.size() - 1).getVoltage();
        } catch (Exception e) {
            return -1;
        }
    }

    /** The answer of one charging-reward request: its payload, or its refusal message. */
    private Object ask(String uid, String charging, String action, String all) throws InterruptedException {
        Object[] answer = new Object[1];
        new QdRequest().request(uid, charging, action, all, new QdRequest.Callback() {
            @Override
            public void onSuccess(Object result, int code, String msg) {
                answer[0] = result;
            }

            @Override
            public void onFailed(boolean serverError, int errCode, String errMsg) {
                answer[0] = errMsg;
            }
        });
        await(() -> answer[0] != null);
        return answer[0];
    }

    private static int gold(Object answer, String key) {
        return ((Number) ((Map<?, ?>) answer).get(key)).intValue();
    }

    /** Charging earns gold per interval; it is paid until the day's cap, after which a collect answers the state, no reward. */
    @Test
    public void chargingRewardIsPaidUntilTheDaysCap() throws Exception {
        User user = server.state().create();
        assertEquals(0, gold(ask(user.uid, "1", "1", ""), "reward_gold"));
        user.chargeSince -= 11 * 60_000L;

        Object earned = ask(user.uid, "1", "1", "");
        assertEquals(500, gold(earned, "reward_gold"));
        assertEquals(500, gold(earned, "remain_reward_gold"));
        Object paid = ask(user.uid, "1", "2", "0");
        assertEquals(500, gold(paid, "reward_gold"));
        assertEquals(1, gold(paid, "is_reward_all"));
        assertEquals(500, user.gold);

        user.chargeSince -= 5 * 60_000L;
        assertEquals(0, gold(ask(user.uid, "1", "1", ""), "remain_reward_gold"));
        Object capped = ask(user.uid, "1", "2", "0");
        assertEquals(1, gold(capped, "action_type"));
        assertEquals(0, gold(capped, "reward_gold"));
        assertEquals(500, user.gold);
    }

    /**
     * The home, plugged in, once the header counts the gold of that many minutes of charging on the server's clock; the
     * config asks for the reward video before the charging gold is paid.
     */
    private Activity chargingHome(User user, int minutes) throws InterruptedException {
        await(() -> RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        user.dailyCount.remove("chargeGold");
        user.chargePending = 0;
        user.chargeSince = 0;
        videoBeforeChargeGold();
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        // Plugged in, the home tells the server, whose charging clock starts.
        plugIn();
        await(() -> user.chargeSince > 0 && RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        // The header counts the charging gold up each minute.
        user.chargeSince -= minutes * 60_000L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        await(HomeStepPresenter.RewardHelper::hasRewardGold);
        // The reward video plays at most once in 5 s of wall-clock time (ClickUtil.allowRewardVideo2), across tests too.
        Thread.sleep(5100);
        return host.get();
    }

    /** From the home: plugged in, the header's charging button pays the charged gold after the reward video, then says the cap is reached. */
    @Test
    public void homeChargeButtonPaysThroughTheVideoUntilTheCap() throws Exception {
        User user = server.state().find(UidManager.getInstance().getUid());
        Activity home = chargingHome(user, 11);
        int gold = user.gold;
        home.findViewById(R.id.stepClickGetGoldBtn).performClick();
        await(() -> user.gold == gold + 500 && HomeStepPresenter.RewardHelper.getRemainRewardGold() == 0);
        assertEquals(gold + 500, user.gold);

        // The button takes a tap at most once in its wall-clock gate, across tests too.
        Thread.sleep(900);
        home.findViewById(R.id.stepClickGetGoldBtn).performClick();
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("太厉害了，您充电赚金币已达到上限"));
        assertEquals(gold + 500, user.gold);
    }

    /**
     * From the home: after a paid collect the header counts the next minute's gold ahead of the server's clock; a tap
     * then collects nothing and takes the server's count, so later taps explain how charging earns gold, while still
     * charging and once unplugged.
     */
    @Test
    public void homeChargeButtonExplainsChargingWhenNothingIsEarned() throws Exception {
        User user = server.state().find(UidManager.getInstance().getUid());
        Activity home = chargingHome(user, 2);
        int gold = user.gold;
        home.findViewById(R.id.stepClickGetGoldBtn).performClick();
        await(() -> user.gold == gold + 100 && !HomeStepPresenter.RewardHelper.hasRewardGold());
        assertEquals(gold + 100, user.gold);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(true, HomeStepPresenter.RewardHelper.hasRewardGold());
        // The server's clock has not reached the next minute. The reward video plays at most once in 5 s of wall-clock
        // time (ClickUtil.allowRewardVideo2).
        Thread.sleep(5100);
        user.chargeSince = System.currentTimeMillis();
        home.findViewById(R.id.stepClickGetGoldBtn).performClick();
        await(() -> !HomeStepPresenter.RewardHelper.hasRewardGold());

        for (boolean charging : new boolean[]{true, false}) {
            if (!charging) {
                app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                        .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
                app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
            }
            await(() -> RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
            // The hint opens at most once a wall-clock second (ClickUtil.allowShowDialog).
            Thread.sleep(1100);
            home.findViewById(R.id.stepClickGetGoldBtn).performClick();
            await(() -> StandInServers.shownPopup(ChargeRewardHintDialog.class) != null);
            assertNotNull(StandInServers.shownPopup(ChargeRewardHintDialog.class));
            StandInServers.shownPopup(ChargeRewardHintDialog.class).findViewById(R.id.btn_confirm).performClick();
        }
        assertEquals(gold + 100, user.gold);
    }

    /** The config asks for the reward video before the charging gold is paid. */
    private void videoBeforeChargeGold() throws InterruptedException {
        server.state().switches.put("cdjl_video_ad", 1);
        try {
            boolean[] config = new boolean[1];
            new AppConfigLoader(new ConfigLoadCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    config[0] = true;
                }

                @Override
                public void onFail(int code, String msg) {
                    config[0] = true;
                }
            }).requestConfig();
            await(() -> config[0]);
        } finally {
            server.state().switches.remove("cdjl_video_ad");
        }
    }
}
