package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.AuthTask;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.MoneyWithDrawEvent;
import com.garrilix.common.event.GoldEvent;
import com.garrilix.common.event.RecordTaskEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.ChargeRewardHintDialog;
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment;
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment;
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.quicklogin.QuickLogin;
import com.zzxy.httplibrary.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.AppConfigHelper;
import unnamed.KvStore;
import unnamed.UidManager;

/** The home small-change and target-cash withdrawals and their captcha, from the home's dialogs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private final WalkServer server = StandInServers.walk();
    private ActivityController<HomeActivity> controller;
    private NewHomeStepFragment home;
    private WalkState.User u;

    @After
    public void tearDown() {
        Captcha.pass = true;
        QuickLogin.phoneNumber = null;
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 30);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown dialog holding that text. */
    private static Dialog shown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    /** The home tab of a user with that balance, Alipay unbound, the phone bound and no withdrawal today. */
    private void openHome(long cents) throws Exception {
        openHome(cents, "");
    }

    /** The home tab of a user with that balance and Alipay account ("" unbound), the phone bound and no withdrawal today. */
    private void openHome(long cents, String alipay) throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        u.cents = cents;
        u.alipayAccount = alipay;
        u.phone = "13800000000";
        u.captchaPassed = false;
        u.dailyCount.remove("withdraw");
        u.dailyCount.remove("random");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = (NewHomeStepFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName());
        await(WithdrawTest::idleNetwork);
    }

    /** The content of the home's shown dialog of that class. */
    private View dialogView(Class<?> dialog) throws InterruptedException {
        await(() -> shownView(dialog) != null && idleNetwork());
        return shownView(dialog);
    }

    private View shownView(Class<?> dialog) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (dialog.isInstance(f) && f.isAdded() && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The header slot named by that text, once shown. */
    private View slot(String text) {
        for (int[] s : new int[][]{{R.id.task_lay_left_top, R.id.task_name_left_top}, {R.id.task_lay_right_top, R.id.task_name_right_top},
                {R.id.task_lay_left_bottom, R.id.task_name_left_bottom}, {R.id.task_lay_right_bottom, R.id.task_name_right_bottom}}) {
            TextView name = controller.get().findViewById(s[1]);
            if (name != null && text.contentEquals(name.getText())) return controller.get().findViewById(s[0]);
        }
        return null;
    }

    /** The home's small-change button (it posts MoneyWithDrawEvent) opens the small-change dialog. */
    private View openMoneyDialog() throws InterruptedException {
        EventBus.getDefault().post(new MoneyWithDrawEvent());
        return dialogView(MoneyWithdrawDialogFragment.class);
    }

    /** 提现 on the small-change dialog, then Alipay on the pay-way dialog. */
    private void withdrawToAlipay(View moneyDialog) throws InterruptedException {
        withdrawTo(moneyDialog, R.id.select_lay2);
    }

    /** 提现 on the small-change dialog, then that way (select_lay1 WeChat, select_lay2 Alipay) on the pay-way dialog. */
    private void withdrawTo(View moneyDialog, int way) throws InterruptedException {
        moneyDialog.findViewById(R.id.withdraw_button).performClick();
        View select = dialogView(WithdrawSelectDialogFragment.class);
        select.findViewById(way).performClick();
        select.findViewById(R.id.select_over_button).performClick();
    }

    /** Binds Alipay on the way, passes the captcha the server asks for, withdraws the balance, shows it in the records. */
    @Test
    public void smallChangeGoesToTheBoundAlipayPastTheCaptchaAndIntoTheRecords() throws Exception {
        openHome(50);
        int before = u.withdrawals.size();
        withdrawToAlipay(openMoneyDialog());
        await(() -> shown("+0.50") != null);

        assertEquals(AuthTask.alipayOpenId, u.alipayAccount);
        assertTrue(u.captchaPassed);
        assertEquals(0, u.cents);
        assertEquals(before + 1, u.withdrawals.size());
        assertEquals(50, u.withdrawals.get(0).cents);
        assertNotNull(shown("+0.50"));
        shown("+0.50").dismiss();

        openMoneyDialog().findViewById(R.id.withdrawDetailTv).performClick();
        Intent records = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewWithDrawDataActivity.class.getName(), records.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NewWithDrawDataActivity.class, records).setup().get();
        await(() -> find(page.getWindow().getDecorView(), "提现0.50元") != null);
        assertNotNull(find(page.getWindow().getDecorView(), "提现0.50元"));
    }

    /** WeChat picked while unbound, Alipay bound: binds the account the WeChat app handed back, then withdraws to it. */
    @Test
    public void smallChangeGoesToTheBoundWechat() throws Exception {
        openHome(50, "both@alipay");
        u.wxOpenId = "";
        int before = u.withdrawals.size();
        withdrawTo(openMoneyDialog(), R.id.select_lay1);
        // What WXEntryActivity posts when the WeChat app grants the auth the home asked for.
        await(WithdrawTest::idleNetwork);
        EventBus.getDefault().post(new BindWXEvent("c77", String.valueOf(GoldEvent.POSITION_HOME_STEP)));
        await(() -> shown("+0.50") != null);

        assertEquals("wx-c77", u.wxOpenId);
        assertEquals(before + 1, u.withdrawals.size());
        assertEquals("wx-c77", u.withdrawals.get(0).account);
        assertEquals(0, u.cents);
    }

    /** The home's daily-withdraw task of a WeChat-only user pays WeChat (step 2 sent withdrawType 2, Alipay, as the pay type). */
    @Test
    public void dailyWithdrawTaskPaysTheWechatOnlyUserToWechat() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        server.state().find(UidManager.getInstance().getUid()).wxOpenId = "wx-daily";
        openHome(30);
        int before = u.withdrawals.size();
        // The stand-in serves no daily-withdraw row, so post what such a row (finish count -1) posts when tapped.
        HomeTask.DataBean.ListBean task = new HomeTask.DataBean.ListBean();
        task.rule_id = 5;
        task.finish_num = "-1";
        task.money = 0.3;
        EventBus.getDefault().post(new RecordTaskEvent(task, false, true));
        await(() -> u.withdrawals.size() > before && idleNetwork());

        assertEquals(before + 1, u.withdrawals.size());
        assertEquals("wx-daily", u.withdrawals.get(0).account);
        assertEquals(30, u.withdrawals.get(0).cents);
        assertEquals(0, u.cents);
    }

    /** The header's 提现 button opens the withdraw page through the inner splash. */
    @Test
    public void headerWithdrawButtonOpensTheWithdrawPage() throws Exception {
        openHome(50);
        await(() -> controller.get().findViewById(R.id.withdrawTv) != null);
        controller.get().findViewById(R.id.withdrawTv).performClick();
        Intent splash = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(InnerSplashActivity.class.getName(), splash.getComponent().getClassName());
        InnerSplashActivity inner = Robolectric.buildActivity(InnerSplashActivity.class, splash).setup().get();
        assertEquals(AtmWithDrawActivity.class.getName(), shadowOf(inner).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The header's 现金天天领 slot: its dialog shows the round's cash; opened, after the video the server's two passes pay it to
     * the bound Alipay, and the 百元 challenge's dialog follows; closed, the home guides start.
     */
    @Test
    public void randomCashSlotPaysTheRoundsCashToTheBoundAlipay() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        u = server.state().find(UidManager.getInstance().getUid());
        // Not signed up for the quiz's challenge, which the config offers (bmCgStatus 1): its 百元 dialog follows the payout.
        u.signedUpQuiz = false;
        u.cgEnded = false;
        // Not past the RTA 1-yuan cash (an earlier test's user may be), so the start's chain asks for its check.
        u.taskDone.remove("rta");
        // No charging gold earned today or waiting (ChargeTest's user may have), so the guide's charging button explains charging.
        u.dailyCount.remove("chargeGold");
        u.chargePending = 0;
        boolean[] config = new boolean[1];
        new AppConfigHelper((type, msg) -> config[0] = true).requestConfig();
        await(() -> config[0]);
        StandInServers.freshGuideHome();
        StandInServers.guides(true);
        openHome(0, "alipay-1");
        int before = u.withdrawals.size();
        View[] slot = new View[1];
        await(() -> (slot[0] = slot("现金天天领")) != null);
        // The start's new-user chain waits at the RTA check's 1-yuan popup, left open: the 百元 dialog is the payout's.
        assertNull(StandInServers.shownPopup(LimitedActivityDialog.class));
        slot[0].performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.openIv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String money = ((TextView) dialog.findViewById(R.id.redNumTv)).getText().toString();
        dialog.findViewById(R.id.openIv).performClick();
        await(() -> u.withdrawals.size() > before && idleNetwork());

        assertEquals(before + 1, u.withdrawals.size());
        assertEquals("alipay-1", u.withdrawals.get(0).account);
        assertEquals(money, String.format(java.util.Locale.ROOT, "%.2f", u.withdrawals.get(0).cents / 100.0));
        assertEquals(1, u.daily("random"));
        await(() -> StandInServers.shownPopup(LimitedActivityDialog.class) != null);
        assertNotNull(StandInServers.shownPopup(LimitedActivityDialog.class));

        // Closed, it starts the home guides: the first points at the header's charging reward, and its button runs it (not charging: the hint).
        StandInServers.shownPopup(LimitedActivityDialog.class).findViewById(R.id.iv_limited_close).performClick();
        View[] guide = new View[1];
        await(() -> (guide[0] = controller.get().getWindow().getDecorView().findViewById(R.id.clickGetGoldBtn)) != null);
        assertNotNull(guide[0]);
        guide[0].performClick();
        await(() -> StandInServers.shownPopup(ChargeRewardHintDialog.class) != null);
        assertNotNull(StandInServers.shownPopup(ChargeRewardHintDialog.class));
        assertNull(controller.get().getWindow().getDecorView().findViewById(R.id.clickGetGoldBtn));
    }

    /** The header's 支付宝领现金 slot of a user without Alipay: its cash popup binds Alipay, then the server pays the target cash to it. */
    @Test
    public void alipayCashSlotBindsAlipayAndPaysTheTargetCash() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        u = server.state().find(UidManager.getInstance().getUid());
        u.alipayAccount = "";
        u.taskDone.remove("rta");
        // The config of an unbound user asks for the Alipay sign-in first.
        boolean[] config = new boolean[1];
        new AppConfigHelper((type, msg) -> config[0] = true).requestConfig();
        await(() -> config[0]);
        openHome(0);
        int before = u.withdrawals.size();
        View[] slot = new View[1];
        await(() -> (slot[0] = slot("支付宝领现金")) != null);
        slot[0].performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.withdraw_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.withdraw_btn).performClick();
        await(() -> u.withdrawals.size() > before && idleNetwork());

        assertEquals(AuthTask.alipayOpenId, u.alipayAccount);
        assertEquals(before + 1, u.withdrawals.size());
        assertEquals(AuthTask.alipayOpenId, u.withdrawals.get(0).account);
        assertEquals(100, u.withdrawals.get(0).cents);
    }

    /** The header's 零门槛红包 slot of a user with Alipay: after its video the packet the eCPM pays goes straight to Alipay. */
    @Test
    public void zeroThresholdSlotPaysItsPacketToTheBoundAlipay() throws Exception {
        openHome(0, "alipay-1");
        u.dailyCount.remove("lmkhb");
        int before = u.withdrawals.size();
        View[] slot = new View[1];
        await(() -> (slot[0] = slot("零门槛红包")) != null);
        // The red packet dialogs open at most once a wall-clock second (ClickUtil.allowShowRedPackDialog).
        Thread.sleep(1100);
        slot[0].performClick();
        dialogView(NewLmkHongbaoDialogFragment.class).findViewById(R.id.btn_confirm).performClick();
        await(() -> shown("+0.1") != null);

        assertEquals(1, u.daily("lmkhb"));
        assertEquals(before + 1, u.withdrawals.size());
        assertEquals("alipay-1", u.withdrawals.get(0).account);
        assertEquals(10, u.withdrawals.get(0).cents);
        assertEquals(0, u.cents);
    }

    /** With the Alipay app installed the home polls the RTA answer: a target gets the 1-yuan popup, whose button pays the target cash to the bound Alipay. */
    @Test
    public void rtaTargetOnTheHomeGetsTheOneYuanPopup() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        server.state().find(UidManager.getInstance().getUid()).taskDone.remove("rta");
        boolean[] config = new boolean[1];
        new AppConfigHelper((type, msg) -> config[0] = true).requestConfig();
        await(() -> config[0]);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent().setPackage("com.eg.android.AlipayGphone"), new ResolveInfo());
        openHome(0, "alipay-1");
        int before = u.withdrawals.size();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_withdraw) != null);
        // The popup's button takes one tap a wall-clock second (ClickUtil.allowClick).
        Thread.sleep(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_withdraw).performClick();
        await(() -> u.withdrawals.size() > before && idleNetwork());

        assertEquals(before + 1, u.withdrawals.size());
        assertEquals("alipay-1", u.withdrawals.get(0).account);
        assertEquals(100, u.withdrawals.get(0).cents);
    }

    /** No phone bound: the one-click check binds the device's number, then the withdrawal that asked for it goes on. */
    @Test
    public void smallChangeGoesOnAfterTheOneClickPhoneBind() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        QuickLogin.phoneNumber = "13912345678";
        openHome(50, "alipay-1");
        u.captchaPassed = true;
        u.phone = "";
        int before = u.withdrawals.size();
        withdrawToAlipay(openMoneyDialog());
        await(() -> shown("+0.50") != null);

        assertEquals("13912345678", u.phone);
        assertEquals(before + 1, u.withdrawals.size());
        assertEquals(0, u.cents);
    }

    /** A captcha the stand-in fails withdraws nothing. */
    @Test
    public void failedCaptchaWithdrawsNothing() throws Exception {
        openHome(50);
        u.alipayAccount = "alipay-1";
        Captcha.pass = false;
        int before = u.withdrawals.size();
        withdrawToAlipay(openMoneyDialog());
        await(() -> "验证失败，请重新验证!".equals(ShadowToast.getTextOfLatestToast()) && idleNetwork());

        assertEquals("验证失败，请重新验证!", ShadowToast.getTextOfLatestToast());
        assertFalse(u.captchaPassed);
        assertEquals(50, u.cents);
        assertEquals(before, u.withdrawals.size());
    }

    /** Past the day's count, or beyond a balance that fell after the dialog showed it, the server refuses and the tip dialog says so. */
    @Test
    public void withdrawalPastTheDaysCountOrBeyondTheBalanceIsRefused() throws Exception {
        openHome(50);
        u.alipayAccount = "alipay-1";
        u.captchaPassed = true;
        while (u.daily("withdraw") < 3) u.countDaily("withdraw");
        int before = u.withdrawals.size();
        withdrawToAlipay(openMoneyDialog());
        await(() -> shown("提现失败，请联系客服") != null);
        assertNotNull(shown("提现失败，请联系客服"));
        assertEquals(50, u.cents);
        shown("提现失败，请联系客服").dismiss();

        u.dailyCount.remove("withdraw");
        View money = openMoneyDialog();
        u.cents = 20;
        withdrawToAlipay(money);
        await(() -> shown("提现失败，请联系客服") != null);
        assertNotNull(shown("提现失败，请联系客服"));
        assertEquals(20, u.cents);
        assertEquals(before, u.withdrawals.size());
    }
}
