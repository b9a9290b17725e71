package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrilix.cddn.ui.fragment.TaskFragment;
import com.garrilix.answer.mvvm.ui.activity.CircleLotteryActivity;
import com.garrilix.common.bean.LotteryData;
import com.garrilix.common.utils.ClickUtil;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment;
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.zzxy.httplibrary.RetrofitClient;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Rule;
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
import unnamed.AppConfigHelper;
import unnamed.KvStore;
import unnamed.StatusBarUtils;
import unnamed.UidManager;

/** The lotteries against the stand-in server: the nine-grid cash lottery, the Alipay lottery, the quiz wheel and the lucky red packet (card flop, draw a red packet). */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    private final WalkServer server = StandInServers.walk();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    @After
    public void tearDown() {
        AppConfigHelper.getAppConfig().setZfbcxjdj_switch(false);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 30);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    private WalkState.User user() throws InterruptedException {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        return u;
    }

    /** The click gates keep their last times across tests, while each test's clock starts anew. */
    private static void openClickGate() throws ReflectiveOperationException {
        for (String gate : new String[]{"lastClick700TimeAlt", "lastTXTime"}) {
            java.lang.reflect.Field last = ClickUtil.class.getDeclaredField(gate);
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        }
    }

    /** Starts the activity the intent names, then each one it starts, up to the page host. */
    private Activity follow(Intent intent) throws ClassNotFoundException {
        assertNotNull(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.add(controller);
        if (controller.get() instanceof BaseReplaceFragmentActivity) return controller.get();
        return follow(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Opens the home host past the login page. */
    private HomeActivity openHome() {
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(home);
        return home.get();
    }

    /** Opens the inner splash with type 2 and the page it starts; waits for the grid to load. */
    private Activity openLottery() throws Exception {
        KvStore.putBoolean("KEY_AUTO_LOTTERY", false);
        openClickGate();
        ActivityController<InnerSplashActivity> splash = Robolectric.buildActivity(InnerSplashActivity.class,
                new Intent().putExtra(InnerSplashActivity.EXTRA_TYPE, 2)).setup();
        controllers.add(splash);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                BaseReplaceFragmentActivity.class, next).setup();
        controllers.add(page);
        await(() -> grid(page.get()).getAdapter() != null && idleNetwork());
        assertEquals(9, grid(page.get()).getAdapter().getCount());
        // The grid's centre cell (the draw) is on screen, not below the page's card.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid(page.get()).getChildAt(4).getGlobalVisibleRect(new Rect()));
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

    /** A draw spins to the cell the server picked and credits that cell's prize; a gold prize shows its dialog. */
    @Test
    public void drawLandsOnTheServersPrizeAndCreditsIt() throws Exception {
        WalkState.User u = user();
        Activity page = openLottery();
        u.lotteryTimes = 20;
        // Draws until a gold prize lands (a cash prize is checked on the way).
        for (int draw = 0; draw < 20; draw++) {
            int gold = u.gold;
            long cents = u.cents;
            page.findViewById(R.id.start_iv).performClick();
            await(() -> (u.gold != gold || u.cents != cents) && idleNetwork());
            // The highlight runs two laps and more, a tick each 100 ms, before it stops on the prize.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(100);
            }

            String title = selected(page).title;
            if (!title.endsWith("金币")) {
                assertEquals(gold, u.gold);
                assertEquals(cents + Math.round(Double.parseDouble(title.replace("元", "")) * 100), u.cents);
                continue;
            }
            assertEquals(gold + Integer.parseInt(title.replace("金币", "")), u.gold);
            Fragment lottery = null;
            for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                if (f instanceof NineLotteryFragment) lottery = f;
            }
            assertTrue(lottery.getChildFragmentManager().getFragments().get(0) instanceof NineLotteryGoldDialogFragment);
            return;
        }
        throw new AssertionError("no gold prize in 20 draws");
    }

    /** A row of the task list, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The nine-grid lottery opens from its daily task (rule 6); a cash prize drawn there is withdrawn through the withdraw flow. */
    @Test
    public void nineGridLotteryFromItsDailyTaskWithdrawsACashPrize() throws Exception {
        WalkState.User u = user();
        u.dailyCount.clear();
        u.taskDone.keySet().removeIf(k -> k.startsWith("daily:"));
        u.alipayAccount = "nine@alipay";
        u.lotteryTimes = 30;
        KvStore.putBoolean("KEY_AUTO_LOTTERY", false);
        HomeActivity home = openHome();
        ViewGroup bar = home.findViewById(com.garrilix.walk.R.id.home_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (home.getString(com.garrilix.walk.R.string.home_tab_task).contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        RecyclerView list = ((TaskFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + TaskFragment.class.getName())).getMDatabind().taskRecycler;
        await(() -> list.getAdapter().getItemCount() == 4 && idleNetwork());
        int taskRow = 3;
        Thread.sleep(800); // the rows share the 700 ms click gate with the tab just tapped
        row(list, taskRow).performClick();
        await(() -> "0/1".contentEquals(((TextView) row(list, taskRow).findViewById(com.garrilix.walk.R.id.tv_daily_task_progress)).getText()));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home host started on its own
        }
        Thread.sleep(800);
        row(list, taskRow).performClick();
        Activity page = follow(shadowOf(home).getNextStartedActivity());
        await(() -> grid(page).getAdapter() != null && idleNetwork());
        NineLotteryFragment lottery = null;
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof NineLotteryFragment) lottery = (NineLotteryFragment) f;
        }
        NineLotteryFragment shown = lottery;
        // The status bar's strip, not the gift animation's overlay, takes the status bar's height.
        assertEquals(StatusBarUtils.getStatusBarHeight(page), page.findViewById(R.id.fl_status_bar).getLayoutParams().height);

        // Draws until a cash prize lands (a gold prize raises the coins, and with them the money).
        long cents;
        int gold;
        int draws = 0;
        do {
            int goldBefore = u.gold;
            long centsBefore = u.cents;
            openClickGate();
            page.findViewById(R.id.start_iv).performClick();
            await(() -> (u.gold != goldBefore || u.cents != centsBefore) && idleNetwork());
            await(() -> !shown.getMViewModel().isRunning() && idleNetwork());
            gold = goldBefore;
            cents = centsBefore;
        } while (u.gold != gold && ++draws < 30);
        long prize = u.cents - cents;
        assertTrue(prize > 0);
        assertEquals(1, u.daily("dailyTask"));
        int withdrawals = u.withdrawals.size();
        // The prize's withdraw dialog; gold dialogs of earlier draws may be up beside it.
        View[] open = new View[1];
        await(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.openIv) != null) open[0] = dialog.findViewById(R.id.openIv);
            }
            return open[0] != null;
        });
        assertNotNull(open[0]);
        open[0].performClick();
        await(() -> u.withdrawals.size() > withdrawals && idleNetwork());
        assertEquals(withdrawals + 1, u.withdrawals.size());
        assertEquals(prize, u.withdrawals.get(0).cents);
        assertEquals("nine@alipay", u.withdrawals.get(0).account);
        assertEquals(cents, u.cents);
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

    /** With its switch on, the home tab shows the Alipay lottery once, which opens when its start animation ends; unpaid it draws nothing, paid it draws once and withdraws the prize. */
    @Test
    public void alipayLotteryFromTheHomeTabDrawsOnceAfterPaying() throws Exception {
        WalkState.User u = user();
        u.alipayAccount = "zfb-test";
        u.zfbRounds = 0;
        // The sandbox's server lives on across test classes: today's withdrawals start afresh.
        u.dailyCount.clear();
        openClickGate();
        // The config's switch for the lottery, on for this test (set back in tearDown).
        AppConfigHelper.getAppConfig().setZfbcxjdj_switch(true);
        KvStore.putBoolean("is_start_app_show_nine_lottery", false);
        HomeActivity home = openHome();
        Intent[] next = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (BaseReplaceFragmentActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        assertTrue(KvStore.getBoolean("is_start_app_show_nine_lottery", false));
        Activity page = follow(next[0]);
        await(() -> grid(page).getAdapter() != null && idleNetwork());
        long cents = u.cents;
        int withdrawals = u.withdrawals.size();

        page.findViewById(R.id.start_iv).performClick();
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, u.zfbRounds);

        PayTask.resultStatus = "9000";
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            page.findViewById(R.id.start_iv).performClick();
            await(() -> u.withdrawals.size() > withdrawals && idleNetwork());
        } finally {
            PayTask.resultStatus = "6001";
        }
        assertEquals(1, u.zfbRounds);
        String title = selected(page).title;
        assertEquals(Math.round(Double.parseDouble(title.replace("元", "")) * 100), u.withdrawals.get(0).cents);
        assertEquals(cents, u.cents);
    }

    /** The view with that id in a shown dialog, or null. */
    private static View popup(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return null;
    }

    /** The quiz wheel opens from its route; a draw after the video takes one of the day's draws, spins to the server's slot and names its prize; a coin prize is paid once taken. */
    @Test
    public void quizWheelNamesThePrizeItWonAndPaysIt() throws Exception {
        WalkState.User u = user();
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(host);
        ARouter.getInstance().build("/test/CircleLotteryActivity").navigation(host.get());
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(next);
        ActivityController<CircleLotteryActivity> controller = Robolectric.buildActivity(CircleLotteryActivity.class, next).setup();
        controllers.add(controller);
        Activity page = controller.get();
        View wheel = page.findViewById(com.garrilix.answer.R.id.rl_wheel);
        // Draws until a coin prize lands (the others are closed unclaimed).
        for (int draw = 0; draw < 30; draw++) {
            u.dailyCount.remove("wheel");
            int gold = u.gold;
            int draws = u.lotteryDraws.size();
            Thread.sleep(1001); // the wheel's 1 s tap gate
            await(() -> wheel.isEnabled() && idleNetwork());
            wheel.performClick();
            await(() -> popup(com.garrilix.answer.R.id.lottery_gold_title) != null);
            assertEquals(1, u.daily("wheel"));
            assertEquals(draws + 1, u.lotteryDraws.size());
            String title = ((TextView) popup(com.garrilix.answer.R.id.lottery_gold_title)).getText().toString();
            if (!title.contains("金币")) {
                popup(com.garrilix.answer.R.id.lottery_gold_cancel).performClick();
                View retain = popup(com.garrilix.answer.R.id.lottery_retain_cancel);
                if (retain != null) retain.performClick();
                continue;
            }
            popup(com.garrilix.answer.R.id.lottery_gold_confirm).performClick();
            int won = Integer.parseInt(title.replaceAll("\\D", ""));
            await(() -> u.gold == gold + won && idleNetwork());
            assertEquals(gold + won, u.gold);
            return;
        }
        throw new AssertionError("no coin prize in 30 draws");
    }

    /** The first text view in the view tree whose text starts with the prefix. */
    private static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    /** The card flop and draw-a-red-packet entries (banner and task keys) open the lucky red packet, the app's only such card; opening one credits its coins and takes a draw. */
    @Test
    public void luckyRedPacketOpensOnceFromTheCardFlopAndRedPacketEntries() throws Exception {
        WalkState.User u = user();
        u.dailyCount.clear();
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(host);
        for (String entry : new String[]{"flop", "chouhongbao"}) {
            DispatchActivity.start(host.get(), entry, "");
            View root = follow(shadowOf(host.get()).getNextStartedActivity()).getWindow().getDecorView();
            int left = 5 - u.daily("luckyRed");
            await(() -> text(root, "今日剩余" + left + "/5次") != null);
            int gold = u.gold;

            openClickGate();
            text(root, "开红包").performClick();
            await(() -> text(root, "今日剩余" + (left - 1) + "/5次") != null);
            assertNotNull(text(root, "今日剩余" + (left - 1) + "/5次"));
            String won = text(root, "恭喜获得").getText().toString();
            assertEquals(gold + Integer.parseInt(won.replaceAll("\\D", "")), u.gold);
        }
        assertEquals(2, u.daily("luckyRed"));
    }
}
