package com.ralrolio.common_business.redenveloprain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainSignViewModel;
import com.garrilix.answer.mvvm.ui.activity.CircleLotteryActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.redenveloprain.activity.RedHomeActivity;
import com.garrilix.walk.home.activity.StandInServers;
import com.garrilix.walk.home.activity.OpenedPages;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;

/** The red rain from the home host's tab and the red home against the stand-in server. */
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

    /** Lets the next tap through the pages' 700 ms click gate. */
    private static void openClickGate() throws ReflectiveOperationException {
        Field last = ClickUtil.class.getDeclaredField("lastClick700TimeAlt");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The activity a page started last, built and set up. */
    private Activity started(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<?> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.add(page);
        return page.get();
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

    /** Rain coins as the tab shows their money: yuan, two decimals. */
    private static String yuan(int gold) {
        return String.format(Locale.ROOT, "%.2f", gold / 10 / 100.0);
    }

    /** The home host on its rain tab, once the tab shows the money of {@code u}'s rain coins. */
    private HomeActivity rainTab(WalkState.User u) throws InterruptedException {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        HomeActivity home = controller.get();
        ViewGroup tabs = home.findViewById(com.garrilix.walk.R.id.home_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("红包雨".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                home.selectTab(i);
            }
        }
        String money = yuan(u.rainGold);
        await(() -> money.equals(text(home, R.id.moneyTv)));
        return home;
    }

    /** The tab shows the coins, the rounds left and the balance's expiry counting down, all from the server. */
    @Test
    public void rainTabShowsCoinsAndCountdown() throws Exception {
        HomeActivity home = rainTab(user());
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

        // The coins and the withdraw button tell what is missing; the play button is labelled for the round it starts.
        home.findViewById(R.id.goldTv).performClick();
        assertEquals("还差5金币可兑换0.01元", ShadowToast.getTextOfLatestToast());
        withText((View) home.findViewById(R.id.submit_btn).getParent(), "立即提现").performClick();
        assertEquals("还差87.65元可以提现", ShadowToast.getTextOfLatestToast());
        assertEquals("开始抢红包", text(home, R.id.submit_btn));
    }

    /** The sign-in of the rain tab once the payout account (bound before) is chosen: its result page, after the day's amount counted up. */
    private static Dialog signInResult(WalkState.User u) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝提现") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝提现").performClick();
        await(() -> u.daily("rainSign") == 1 && StandInServers.idleNetwork());
        Dialog[] result = new Dialog[1];
        await(() -> {
            result[0] = ShadowDialog.getLatestDialog();
            TextView left = result[0].findViewById(R.id.left_tv);
            return left != null && left.isShown() && !left.getText().toString().isEmpty();
        });
        return result[0];
    }

    /** Once the payout account is chosen, the sign-in shows the day's amount, then what is left to the hundred; its video opens a round. */
    @Test
    public void signInPaysTheDaysAmountAndItsVideoOpensTheRound() throws Exception {
        WalkState.User u = user();
        u.alipayAccount = "rain@example.com";
        HomeActivity home = rainTab(u);
        Dialog[] result = {signInResult(u)};
        int yuan = (u.rainGold - 12345) / 1000;
        assertTrue(yuan >= 5 && yuan <= 15);
        assertEquals(String.valueOf(100 - yuan), ((TextView) result[0].findViewById(R.id.left_tv)).getText().toString());
        TextView ensure = result[0].findViewById(R.id.ensure_tv);
        assertEquals("去抢红包", ensure.getText().toString());

        openClickGate();
        ensure.performClick();
        await(() -> !result[0].isShowing());
        Activity falling = started(home);
        assertTrue(((FragmentActivity) falling).getSupportFragmentManager().getFragments().get(0) instanceof RedEnvelopRainFallingFragment);
    }

    /** The sign-in's close shows the tab the balance it paid, and the day's sign-in is neither offered nor paid again. */
    @Test
    public void signInClosedShowsThePaidBalanceOnce() throws Exception {
        WalkState.User u = user();
        u.alipayAccount = "rain@example.com";
        HomeActivity home = rainTab(u);
        Dialog result = signInResult(u);
        String money = yuan(u.rainGold);
        String cha = yuan(100000 - u.rainGold);
        result.findViewById(R.id.closeIv).performClick();
        await(() -> money.equals(text(home, R.id.moneyTv)));
        assertEquals(money, text(home, R.id.moneyTv));
        withText((View) home.findViewById(R.id.submit_btn).getParent(), "立即提现").performClick();
        assertEquals("还差" + cha + "元可以提现", ShadowToast.getTextOfLatestToast());

        // Back on the tab: no second sign-in page, and asking for one is refused.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedEnvelopRainFragment) f.setUserVisibleHint(true);
        }
        await(StandInServers::idleNetwork);
        home.getSupportFragmentManager().executePendingTransactions();
        assertFalse(result.isShowing());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("WithdrawFragment") == null);
        int gold = u.rainGold;
        RedEnvelopRainSignViewModel again = new RedEnvelopRainSignViewModel();
        again.requestRedEnvelopRainSign("2");
        await(StandInServers::idleNetwork);
        assertTrue(again.getRedSignInfo().getValue() == null);
        assertEquals(gold, u.rainGold);
    }

    /** The full hundred goes out by the tab's 立即提现 to the bound Alipay account, and the finish dialog follows. */
    @Test
    public void fullHundredWithdrawsFromTheTab() throws Exception {
        WalkState.User u = user();
        u.rainGold = 100000;
        u.alipayAccount = "rain@example.com";
        HomeActivity home = rainTab(u);
        withText((View) home.findViewById(R.id.submit_btn).getParent(), "立即提现").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.top_text_tv) != null);
        assertEquals(0, u.rainGold);
        assertEquals(10000, u.withdrawals.get(0).cents);
        assertEquals("rain@example.com", u.withdrawals.get(0).account);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** At the full hundred the tab shows the round's end, counting down the config's seconds; 跳过 leads on at once. */
    @Test
    public void hundredOverDialogCountsDownAndSkips() throws Exception {
        WalkState.User u = user();
        u.rainGold = 100000;
        // The dialog shows the first time at the hundred; the store outlives a test, and an earlier one may have seen it.
        KvStore.putBoolean("is_first_all_finish_dialog", true);
        HomeActivity home = rainTab(u);
        Dialog[] shown = {null};
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_count_down) != null) shown[0] = d;
            return shown[0] != null;
        });
        Dialog over = shown[0];
        assertTrue(((TextView) over.findViewById(R.id.tv_count_down)).getText().toString().matches("[1-5]S后自动跳转"));
        withText(over.getWindow().getDecorView(), "跳过").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(over.isShowing());
    }

    /** A falling round started from the tab ends by crediting the coins caught in it. */
    @Test
    public void fallingRoundCreditsTheCoinsCaught() throws Exception {
        // The rain animates every frame; frames then come only as the test's clock moves on.
        ShadowChoreographer.setPaused(true);
        WalkState.User u = user();
        HomeActivity home = rainTab(u);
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

    /** A task row's action button, found by the task's name. */
    private static TextView taskAction(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.item_content_tv)).getText())) {
                return row.findViewById(R.id.item_action_tv);
            }
        }
        return null;
    }

    /** The four task rows; a tap opens the task's screen and takes it, the user's real steps there finish it, and it pays a round once. */
    @Test
    public void tasksCountRealStepsAndPayARound() throws Exception {
        WalkState.User u = user();
        HomeActivity home = rainTab(u);
        RecyclerView rows = home.findViewById(R.id.recycler);
        await(() -> rows.getChildCount() == 4);
        for (String name : new String[]{"闯关答题", "幸运抽奖", "拆群红包", "登录账号"}) {
            assertEquals("去玩玩", taskAction(rows, name).getText().toString());
        }
        RedEnvelopRainFragment tab = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedEnvelopRainFragment) tab = (RedEnvelopRainFragment) f;
        }
        RedEnvelopRainFragment shown = tab;

        taskAction(rows, "幸运抽奖").performClick();
        assertEquals(CircleLotteryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        await(StandInServers::idleNetwork);
        shown.setUserVisibleHint(true);
        await(StandInServers::idleNetwork);
        assertEquals("去玩玩", taskAction(rows, "幸运抽奖").getText().toString());

        // One draw on the wheel page, as the server records it, finishes the task.
        u.countDaily("wheel");
        shown.setUserVisibleHint(true);
        await(() -> "领取奖励".contentEquals(taskAction(rows, "幸运抽奖").getText()));
        taskAction(rows, "幸运抽奖").performClick();
        await(() -> "剩余4次机会".equals(text(home, R.id.remain_tv)));
        assertEquals("恭喜获得\n红包雨次数+1", ShadowToast.getTextOfLatestToast());
        assertEquals("明日再来", taskAction(rows, "幸运抽奖").getText().toString());
    }

    /** After a round the red home keeps its play button in the server's cool-down, counting it down, then offers the next round. */
    @Test
    public void redHomeKeepsPlayInTheCoolDownAfterARound() throws Exception {
        ShadowChoreographer.setPaused(true);
        WalkState.User u = user();
        ActivityController<RedHomeActivity> controller = controllers.add(Robolectric.buildActivity(RedHomeActivity.class).setup());
        RedHomeActivity redHome = controller.get();
        TextView play = redHome.findViewById(com.garrilix.walk.R.id.play_tv);
        TextView left = redHome.findViewById(com.garrilix.walk.R.id.left_times_tv);
        await(() -> "剩余3次机会".contentEquals(left.getText()));
        assertTrue(play.isEnabled());
        // The first screen holds the rounds left, the task and the play button.
        for (View v : new View[]{left, redHome.findViewById(com.garrilix.walk.R.id.task_layout), play}) {
            assertTrue(v.getGlobalVisibleRect(new Rect()));
        }
        play.performClick();
        FragmentActivity page = (FragmentActivity) started(redHome);
        RedEnvelopRainFallingFragment fragment = (RedEnvelopRainFallingFragment) page.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.mViewModel.getRedFallInfo().getValue() != null);
        TextView seconds = page.findViewById(R.id.tv_count_down);
        await(() -> seconds.getText().toString().matches("[1-9]"));
        fragment.mViewModel.setRedCoinData(45);
        for (int i = 0; i < 300 && u.rainGold == 12345; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(12345 + 45, u.rainGold);

        controller.pause().resume();
        await(() -> play.getText().toString().endsWith("后可玩"));
        assertTrue(play.getText().toString(), play.getText().toString().matches("(01:00|00:5\\d)后可玩"));
        assertFalse(play.isEnabled());
        // The minute over, the button offers the next round.
        u.rainCoolUntil = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(() -> play.isEnabled() && StandInServers.idleNetwork());
        assertEquals("开始抢红包", play.getText().toString());
        assertEquals("剩余2次机会", ((TextView) redHome.findViewById(com.garrilix.walk.R.id.left_times_tv)).getText().toString());
    }
}
