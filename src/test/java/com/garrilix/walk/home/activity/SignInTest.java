package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog;
import com.garrilix.walk.R;
import com.zzxy.httplibrary.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The home page's daily sign-in: the header's sign-in slot, the week's dialog, the day's cash. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final WalkServer server = StandInServers.walk();
    private ActivityController<HomeActivity> controller;
    private WalkState.User user;

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.awaitDue(done, 300);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    private static View popup(Dialog d) {
        return d == null ? null : ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Before
    public void setUp() throws Exception {
        await(() -> server.state().find(UidManager.getInstance().getUid()) != null && idleNetwork());
        // Past the login page, as its back key leaves it (the config of a new user resets the flag).
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        user = server.state().find(UidManager.getInstance().getUid());
        // The server lives on between tests: start from a week not yet signed, with a bound account.
        user.quizSignedDates.clear();
        user.taskDone.remove("signTx:" + WalkState.today());
        user.alipayAccount = "ali@example.com";
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        await(SignInTest::idleNetwork);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Taps the header's 签到 slot: the sign-in dialog opens with the server's seven days. */
    private Dialog openSignInFromTheSlot() throws InterruptedException {
        HomeActivity home = controller.get();
        int[][] slots = {{R.id.task_lay_left_top, R.id.task_name_left_top}, {R.id.task_lay_right_top, R.id.task_name_right_top},
                {R.id.task_lay_left_bottom, R.id.task_name_left_bottom}, {R.id.task_lay_right_bottom, R.id.task_name_right_bottom}};
        View[] signSlot = new View[1];
        await(() -> {
            for (int[] slot : slots) {
                TextView name = home.getWindow().getDecorView().findViewById(slot[1]);
                if (name != null && "签到".contentEquals(name.getText())) signSlot[0] = home.findViewById(slot[0]);
            }
            return signSlot[0] != null;
        });
        signSlot[0].performClick();
        await(() -> popup(ShadowDialog.getLatestDialog()) instanceof TwoNewerSignInDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(7, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Thread.sleep(800);
        return dialog;
    }

    /** Signing marks today, pays the day's 0.10 yuan and withdraws it to the bound Alipay account. */
    @Test
    public void signingInFromTheHomeMarksTodayAndWithdrawsTheDaysCash() throws Exception {
        long cents = user.cents;
        int withdrawals = user.withdrawals.size();
        openSignInFromTheSlot().findViewById(R.id.sign_button).performClick();
        await(() -> user.withdrawals.size() > withdrawals);
        assertTrue(user.quizSignedDates.contains(WalkState.today()));
        assertEquals("ali@example.com", user.withdrawals.get(0).account);
        assertEquals(10, user.withdrawals.get(0).cents);
        assertEquals(cents, user.cents);
    }

    /** A later day of the week plays the sign-in's video before its cash: after it the home exchanges the sign-in reward's gold. */
    @Test
    public void afterTheSignInsVideoTheHomeExchangesTheSignInReward() throws Exception {
        user.quizSignedDates.add(java.time.LocalDate.now().minusDays(1).toString());
        int gold = user.gold;
        int withdrawals = user.withdrawals.size();
        openSignInFromTheSlot().findViewById(R.id.sign_button).performClick();
        // The account dialog's countdown, then the video, take their time.
        StandInServers.await(() -> user.withdrawals.size() > withdrawals && user.gold > gold && idleNetwork(), 600, 20);
        assertEquals(gold + 200, user.gold);
        assertEquals(withdrawals + 1, user.withdrawals.size());
        assertEquals(20, user.withdrawals.get(0).cents);
    }

    /** A day already signed (here on the quiz page, which shares the week) is refused: nothing is paid or withdrawn. */
    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        Dialog dialog = openSignInFromTheSlot();
        user.quizSignedDates.add(WalkState.today());
        long cents = user.cents;
        int withdrawals = user.withdrawals.size();
        dialog.findViewById(R.id.sign_button).performClick();
        await(() -> !dialog.isShowing() && idleNetwork());
        assertEquals(cents, user.cents);
        assertEquals(withdrawals, user.withdrawals.size());
        assertFalse(user.taskDone.containsKey("signTx:" + WalkState.today()));
    }

    /** The dialog's reminder switch: the daily reminder goes into the phone's calendar, the dialog says so and the home claims the subsidy. */
    @Test
    public void theReminderSwitchPutsTheSignInIntoTheCalendar() throws Exception {
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver calendar = shadowOf(controller.get().getContentResolver());
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return 1; }
            @Override public void close() { }
        });
        KvStore.putBoolean("KEY_SIGN_REMIND", false);
        user.dailyCount.remove("subsidy");
        int gold = user.gold;
        openSignInFromTheSlot().findViewById(R.id.sign_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getInsertStatements().get(0).getUri());
        // The subsidy's answer (below) may already be in, its toast the latest.
        assertTrue(ShadowToast.showedToast("已成功添加至日历"));
        // The reminder added earns the home's gold subsidy, which its toast names.
        await(() -> "恭喜获得100金币补贴！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold + 100, user.gold);
    }
}
