package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.GoldDialogFragment;
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment;
import com.garrilix.walk.dialog.QueueDialogFragment;
import com.garrilix.walk.dialog.ShowGoldDialogFragment;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.zzxy.httplibrary.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The home tab against the stand-in server. */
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
        HomeActivity home = controller.get();
        // The home shows its stored data first and asks the server 1.5 s later (NewHomeStepModel), whose answer sets the
        // stored gold that a gold popup adds its claim to: the tests claim after that answer.
        await(() -> text(home, R.id.userGoldTv) != null);
        Thread.sleep(1600);
        await(HomeStepTest::idleNetwork);
        return home;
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the home page's shown dialog of that class, once it shows. */
    private static View dialogView(HomeActivity home, Class<?> dialog) throws InterruptedException {
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName());
        View[] shown = new View[1];
        await(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (dialog.isInstance(f) && f.isAdded() && f.getView() != null) shown[0] = f.getView();
            }
            return shown[0] != null && idleNetwork();
        });
        assertNotNull(dialog.getSimpleName(), shown[0]);
        return shown[0];
    }

    /** The gold popup shows the claim's kind, amount and the user's gold; closed, the header shows the server's coins. */
    private static void closeGoldPopup(HomeActivity home, WalkState.User u, String kind, int gold) throws InterruptedException {
        View popup = dialogView(home, ShowGoldDialogFragment.class);
        assertEquals(kind, text(popup, R.id.titleTv));
        assertEquals("恭喜获得" + gold + "金币", text(popup, R.id.goldTv));
        assertEquals(String.valueOf(u.gold), text(popup, R.id.userGoldTv));
        popup.findViewById(R.id.doubleBtnIv).performClick();
        // The coins fly to the header until a tap ends them.
        dialogView(home, QueueDialogFragment.class).performClick();
        await(() -> String.valueOf(u.gold).equals(text(home, R.id.userGoldTv)) && idleNetwork());
        assertEquals(String.valueOf(u.gold), text(home, R.id.userGoldTv));
    }

    /** The header slot named by that text, once shown. */
    private static View slot(HomeActivity home, String name) throws InterruptedException {
        int[][] slots = {{R.id.task_lay_left_top, R.id.task_name_left_top}, {R.id.task_lay_right_top, R.id.task_name_right_top},
                {R.id.task_lay_left_bottom, R.id.task_name_left_bottom}, {R.id.task_lay_right_bottom, R.id.task_name_right_bottom}};
        View[] found = new View[1];
        await(() -> {
            for (int[] slot : slots) if (name.equals(text(home, slot[1]))) found[0] = home.findViewById(slot[0]);
            return found[0] != null && idleNetwork();
        });
        assertNotNull(name, found[0]);
        return found[0];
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

    /**
     * The step reward, once the ad stand-in rewarded the video, raises the coins by the server's reward, each claim's popup
     * shows it and the header follows; past the day's claims it is refused.
     */
    @Test
    public void stepRewardRaisesTheCoinsUntilTheDaysClaimsAreUsed() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        HomeActivity home = openHome();
        await(() -> String.valueOf(u.gold).equals(text(home, R.id.userGoldTv)) && idleNetwork());

        for (int claim = 0; claim < 2; claim++) {
            int gold = u.gold;
            int claims = u.daily("step");
            // The gold popups open at most once a wall-clock second (ClickUtil.allowShowDialog2).
            Thread.sleep(1100);
            EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
            await(() -> u.gold != gold && idleNetwork());
            assertEquals(gold + 100 + 20 * (claims + 1), u.gold);
            closeGoldPopup(home, u, "计步领取", 100 + 20 * (claims + 1));
        }

        while (u.daily("step") < 5) u.countDaily("step");
        int before = u.gold;
        EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
        await(() -> idleNetwork());
        assertEquals(before, u.gold);
    }

    /** Made again (turned) while the coins fly, the home lets their dialog go: its layout comes from the page that showed it. */
    @Test
    public void coinsDialogIsLetGoWhenTheHomeIsMadeAgain() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        u.dailyCount.remove("step");
        HomeActivity home = openHome();
        Thread.sleep(1100);
        EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
        dialogView(home, ShowGoldDialogFragment.class).findViewById(R.id.doubleBtnIv).performClick();
        dialogView(home, QueueDialogFragment.class);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = controller.get().getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName());
        for (Fragment f : page.getChildFragmentManager().getFragments()) assertFalse(f instanceof QueueDialogFragment);
    }

    /** The 金币红包 header slot opens its dialog; after its video the server pays the packet on offer. */
    @Test
    public void goldRedSlotOpensItsDialogAndClaimsThePacket() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        // Past the 百元红包, so the gold red packet takes the header's fourth place.
        u.cents = 10000;
        // None of the day's gold red packets taken (the app keeps its uid in memory, so an earlier test's user may have).
        u.dailyCount.remove("goldRed");
        HomeActivity home = openHome();
        View slot = slot(home, "金币红包");
        // The server's gold moved since the home loaded it: the popup shows the gold of the claim's answer.
        u.addGold("别处", 555);
        int gold = u.gold;
        // The red packet dialogs open at most once a wall-clock second (ClickUtil.allowShowRedPackDialog).
        Thread.sleep(1100);
        slot.performClick();
        dialogView(home, NewYunDongRedDialogFragment.class).findViewById(R.id.btnIv).performClick();
        await(() -> u.gold != gold && idleNetwork());
        assertEquals(gold + 120, u.gold);
        closeGoldPopup(home, u, "金币领取", 120);
    }

    /** The 手气红包 countdown runs from the server's cool-down since the user's last claim, ends ready to claim, and a claim is paid. */
    @Test
    public void luckyPacketCountdownRunsFromTheServersCoolDown() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        // The last claim was a minute ago.
        int claimed = (int) (System.currentTimeMillis() / 1000) - 60;
        u.taskDone.put("shouqiAt", claimed);
        u.dailyCount.remove("shouqi");
        HomeActivity home = openHome();
        await(() -> home.findViewById(R.id.count_down_view_1) != null && home.findViewById(R.id.count_down_view_1).isShown() && idleNetwork());
        home.findViewById(R.id.count_down_lay_1).performClick();
        assertEquals("手气红包冷却中，请稍后再来", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(claimed + 301 - System.currentTimeMillis() / 1000));
        assertEquals("立即领取", text(home, R.id.count_down_tips_1));
        assertTrue(home.findViewById(R.id.count_down_tips_1).isShown());

        // Ready, a tap offers the packet; claimed, the server pays it and its cool-down starts again. The server counts
        // on the wall clock, which idling the looper does not move: its cool-down is set to have ended as well.
        u.taskDone.put("shouqiAt", claimed - 300);
        int gold = u.gold;
        Thread.sleep(1100);
        home.findViewById(R.id.count_down_lay_1).performClick();
        View offer = dialogView(home, GoldDialogFragment.class);
        assertEquals("手气红包", text(offer, R.id.title));
        offer.findViewById(R.id.btn_confirm).performClick();
        await(() -> u.gold != gold && idleNetwork());
        assertTrue(u.gold > gold);
        assertTrue(u.taskDone.get("shouqiAt") >= claimed);
        // Closed, the home reloaded with the new cool-down runs the countdown again.
        closeGoldPopup(home, u, "手气奖励", u.gold - gold);
        await(() -> home.findViewById(R.id.count_down_view_1).isShown() && idleNetwork());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.findViewById(R.id.count_down_view_1).isShown());
    }

    /** With the day's 手气红包 claimed, the row says so instead of 立即领取, and a tap tells it. */
    @Test
    public void luckyPacketRowTellsTheDaysPacketsAreClaimed() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        u.taskDone.put("shouqiAt", (int) (System.currentTimeMillis() / 1000) - 301);
        while (u.daily("shouqi") < 5) u.countDaily("shouqi");
        HomeActivity home = openHome();
        await(() -> "今日已领完".equals(text(home, R.id.count_down_tips_1)) && idleNetwork());
        assertEquals("今日已领完", text(home, R.id.count_down_tips_1));
        home.findViewById(R.id.count_down_lay_1).performClick();
        assertEquals("今日手气红包领取完毕，请明天再来", ShadowToast.getTextOfLatestToast());
    }
}
