package com.garrilix.walk.plays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.fragment.CashRedEnvelopeFragment;
import com.garrilix.walk.home.activity.OpenedPages;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.zzxy.httplibrary.RetrofitClient;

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
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The cash red packet signs a day; a red-rain round that fills the hundred withdraws it. */
@RunWith(RobolectricTestRunner.class)
public class CashRedTest {

    private final WalkServer server = StandInServers.walk();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 20);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The task type byxjhb opens the page; its sign-in, after the reward video, pays the day's money once and the page then shows the day signed. */
    @Test
    public void cashRedPacketSignsADay() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        u.dailyCount.remove("cashRedSign");
        long cents = u.cents;
        int days = u.taskDone.getOrDefault("cashRedDays", 0);

        Activity host = open(Activity.class, null);
        DispatchActivity.start(host, "byxjhb", "");
        Activity dispatch = open(DispatchActivity.class, shadowOf(host).getNextStartedActivity());
        Intent next = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(CashRedEnvelopeActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity page = open(CashRedEnvelopeActivity.class, next);
        ViewGroup root = (ViewGroup) page.getSupportFragmentManager().getFragments().get(0).getView();
        Button sign = (Button) root.getChildAt(3);
        TextView daysText = (TextView) root.getChildAt(2);
        await(() -> ("已签到" + days + "天").contentEquals(daysText.getText()) && idleNetwork());
        assertTrue(sign.isEnabled());

        Field last = ClickUtil.class.getDeclaredField("lastRefreshHomeNetTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        sign.performClick();
        await(() -> !sign.isEnabled() && idleNetwork());
        assertEquals(cents + 50, u.cents);
        assertEquals("+0.50元", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到" + (days + 1) + "天", daysText.getText().toString());
        assertEquals("今日已签到", sign.getText().toString());
    }

    /** A round that fills the rain balance to 100 yuan offers the withdraw, which pays the balance to the bound Alipay account. */
    @Test
    public void rainRoundFillingTheHundredWithdrawsIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        await(CashRedTest::idleNetwork);
        WalkState.User u = server.state().create();
        KvStore.putString("KEY_UID", u.uid);
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        AppContext.instance.setLogin(true);
        u.rainGold = 99_990;
        u.alipayAccount = "rain@example.com";
        int withdrawals = u.withdrawals.size();

        HomeActivity home = open(HomeActivity.class, null);
        ViewGroup tabs = home.findViewById(com.garrilix.walk.R.id.home_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("红包雨".contentEquals(((TextView) tabs.getChildAt(i)).getText())) home.selectTab(i);
        }
        await(() -> "99.99".contentEquals(((TextView) home.findViewById(R.id.moneyTv)).getText()));
        while (!ClickUtil.allowClick700()) Thread.sleep(100);
        Thread.sleep(701);
        home.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        FragmentActivity falling = (FragmentActivity) open(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        RedEnvelopRainFallingFragment fragment =
                (RedEnvelopRainFallingFragment) falling.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.mViewModel.getRedFallInfo().getValue() != null);
        fragment.mViewModel.setRedCoinData(45);
        for (int i = 0; i < 300 && u.rainGold != 100_000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(100_000, u.rainGold);

        await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即提现") != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        withText(offer.getWindow().getDecorView(), "立即提现").performClick();
        await(() -> u.withdrawals.size() > withdrawals && idleNetwork());
        assertEquals(withdrawals + 1, u.withdrawals.size());
        assertEquals(9999, u.withdrawals.get(0).cents);
        assertEquals("rain@example.com", u.withdrawals.get(0).account);
        assertEquals(10, u.rainGold);
        assertFalse(offer.isShowing());
    }
}
