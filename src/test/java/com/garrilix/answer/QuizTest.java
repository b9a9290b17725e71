package com.garrilix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity;
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog;
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;
import com.garrilix.walk.plays.fragment.AnswerKingFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.OpenedPages;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The quiz jobs against the stand-in server: the quiz tab with sign-up, a wrong answer, no lives left. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private final WalkServer server = StandInServers.walk();
    private WalkState.User user;

    /** Idles the main looper, where answers arrive, until {@code done} holds (at most 15 s, as a cold sandbox needs). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.awaitDue(done, 300);
    }

    @Rule
    public final OpenedPages hosts = new OpenedPages();

    /** The home host, on its default tab; it goes after the test, so that its pages hear no later test's events. */
    private HomeActivity openHome() {
        return hosts.add(Robolectric.buildActivity(HomeActivity.class).setup()).get();
    }

    @Before
    public void setUp() throws Exception {
        // The Application's config request at start makes the user; its answer for a new user clears the login flag.
        await(() -> server.state().find(UidManager.getInstance().getUid()) != null && StandInServers.idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        user = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(user);
        // The sandbox's server lives on between the tests of this class: start each from a fresh quiz.
        user.lives = 5;
        user.lifeAt = System.currentTimeMillis();
        user.signedUpQuiz = false;
        user.cgEnded = false;
        user.questionNo = 0;
        user.cgTotal = 0;
        ShadowToast.reset();
    }

    /** Whether {@code view} or a view under it shows {@code text}, shown or not (a flipper shows one page). */
    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The quiz tab shows the lives and the server's broadcast lines; signing up takes a life. */
    @Test
    public void quizTabShowsLivesAndSigningUpTakesALife() throws Exception {
        user.cgTotal = 3;
        HomeActivity home = openHome();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
        AnswerHomeFragment page = (AnswerHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + AnswerHomeFragment.class.getName());
        assertNotNull(page);
        TextView lives = page.getMDatabind().includeHomeTopBar.lifeSumText;
        await(() -> "5".contentEquals(lives.getText()));
        assertEquals("5", lives.getText().toString());
        String line = user.nickname + "累计答对3题";
        await(() -> holdsText(page.getMDatabind().vfRollingInfo, line));
        assertTrue(holdsText(page.getMDatabind().vfRollingInfo, line));
        assertTrue(page.getMDatabind().vfRollingInfo.getGlobalVisibleRect(new Rect()));

        page.getMViewModel().requestSignupActivity();
        await(() -> user.signedUpQuiz);
        assertEquals(4, user.lives);
        // The page reloads its data on the sign-up result.
        await(() -> "4".contentEquals(lives.getText()));
        assertEquals(Integer.valueOf(2), page.getMViewModel().getHomeState().getValue().getData().getBmCgStatus());
    }

    /** The answer page of a running challenge, its keys on screen. */
    private RecyclerView answerPage() throws Exception {
        user.signedUpQuiz = true;
        user.cgAt = System.currentTimeMillis();
        AnswerQYActivity activity = hosts.add(Robolectric.buildActivity(AnswerQYActivity.class).setup()).get();
        RecyclerView keys = activity.findViewById(R.id.rv_list1);
        await(() -> keys.getAdapter().getItemCount() == 4);
        return keys;
    }

    /** Taps the key showing {@code text}. */
    public static void tapKey(RecyclerView keys, String text) {
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        keys.layout(0, 0, 1080, keys.getMeasuredHeight());
        for (int i = 0; i < keys.getChildCount(); i++) {
            if (text.contentEquals(((TextView) keys.getChildAt(i)).getText())) {
                keys.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no key " + text);
    }

    @Test
    public void wrongAnswerCostsALifeAndPaysNothing() throws Exception {
        RecyclerView keys = answerPage();
        View root = keys.getRootView();
        assertEquals("画蛇添_", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        long cents = user.cents;

        tapKey(keys, "手");
        // The server takes the life before its answer reaches the page: wait for the page.
        TextView lives = root.findViewById(R.id.tv_count);
        await(() -> user.lives == 4 && "体力 4".contentEquals(lives.getText()));

        assertEquals(cents, user.cents);
        assertEquals("体力 4", lives.getText().toString());
        assertTrue(((TextView) root.findViewById(R.id.tv_title2)).getText().toString().contains("足"));
    }

    @Test
    public void noLivesLeftRefusesTheAnswer() throws Exception {
        RecyclerView keys = answerPage();
        user.lives = 0;
        user.lifeAt = System.currentTimeMillis();

        ShadowToast.reset();
        tapKey(keys, "足");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("体力不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.questionNo);
        assertEquals(0, user.cgTotal);
    }

    /** The popup of a shown dialog, or null. */
    private static View popup(Dialog d) {
        return d == null ? null : ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A passed challenge's prize: the result popup, the phone check on its own popup, then the payout way. */
    @Test
    public void passedChallengeWithdrawsAfterTheTextedCode() throws Exception {
        user.cgCount = 1;
        user.cgPassed = true;
        user.cgAt = System.currentTimeMillis();
        user.phone = "";
        user.alipayAccount = "ali@example.com";
        user.wxOpenId = "";
        int before = user.withdrawals.size();
        openHome();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
        // The page asks for the last challenge's result and shows it.
        await(() -> popup(ShadowDialog.getLatestDialog()) instanceof AnswerResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        Thread.sleep(900);
        result.findViewById(R.id.bound_view_1).performClick();
        ShadowLooper.idleMainLooper();

        // Not bound to a phone: the check asks for the code the server texts.
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(popup(check) instanceof SecurityVerificationDialog);
        ShapeTextView getCode = check.findViewById(R.id.stv_get_code);
        ((TextView) check.findViewById(R.id.bound_view_2)).setText("13812345678");
        Thread.sleep(900);
        getCode.performClick();
        await(() -> !user.pendingCode.isEmpty());
        ((TextView) check.findViewById(R.id.bound_view_3)).setText(user.pendingCode);
        Thread.sleep(900);
        check.findViewById(R.id.bound_view_5).performClick();
        await(() -> popup(ShadowDialog.getLatestDialog()) instanceof SelectWithdrawWayDialog);
        assertEquals("13812345678", user.phone);

        // The bound Alipay account is the way chosen.
        Dialog way = ShadowDialog.getLatestDialog();
        Thread.sleep(900);
        way.findViewById(R.id.bound_view_4).performClick();
        await(() -> user.withdrawals.size() > before);
        assertEquals("ali@example.com", user.withdrawals.get(0).account);
        assertTrue(!user.cgPassed);
    }

    @Test
    public void rightAnswerPaysAndAdvances() throws Exception {
        RecyclerView keys = answerPage();
        long cents = user.cents;
        tapKey(keys, "足");
        await(() -> user.questionNo == 1);
        assertEquals(cents + 10, user.cents);
        assertEquals(5, user.lives);
    }

    /** The idiom tab: the fail panel's revive ad, and the next-level video after a right answer, each end in the next question. */
    @Test
    public void idiomAdsEndInTheNextQuestion() throws Exception {
        user.redsOpened = 2;
        long cents = user.cents;
        HomeActivity home = openHome();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
        String tag = "home_page_" + AnswerIdiomNewFragment.class.getName();
        await(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View page = home.getSupportFragmentManager().findFragmentByTag(tag).getView();
        TextView idiom = page.findViewById(R.id.answerIdiomTv);
        await(() -> "画蛇添_".contentEquals(idiom.getText()));
        View next = page.findViewById(R.id.toNextIv);
        Field gate = ClickUtil.class.getDeclaredField("lastDispatchClickTime");
        gate.setAccessible(true);
        // A wrong pick, then a right one on the question the revive brings.
        for (String[] step : new String[][]{{"手", "守株待_"}, {"兔", "亡羊补_"}}) {
            page.findViewWithTag(step[0]).performClick();
            await(next::isShown);
            gate.setLong(null, 0);
            next.performClick();
            StandInServers.await(() -> step[1].contentEquals(idiom.getText()), 200, 20);
            assertEquals(step[1], idiom.getText().toString());
        }
        assertEquals(cents + 10, user.cents);
        assertEquals(4, user.lives);
    }

    @Test
    public void quizSignInMarksTodayAndPaysTheDay() throws Exception {
        user.signedUpQuiz = true;
        user.quizSignedDates.clear();
        long cents = user.cents;
        openHome();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
        // In a challenge, no status popup: the page asks for the sign-in days and offers today.
        await(() -> popup(ShadowDialog.getLatestDialog()) instanceof AnswerHomeSignInDialog);
        Dialog signIn = ShadowDialog.getLatestDialog();
        signIn.findViewById(R.id.stv_text).performClick();
        await(() -> !user.quizSignedDates.isEmpty() && !signIn.isShowing());
        assertTrue(user.quizSignedDates.contains(WalkState.today()));
        assertEquals(cents + 10, user.cents);
    }

    @Test
    public void walletWithdrawsTheStepReachedAndNotBeyondTheBalance() throws Exception {
        user.cgTotal = 1;
        user.cents = 100;
        user.wxOpenId = "wx-open-id";
        int before = user.withdrawals.size();
        HomeActivity home = openHome();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
        AnswerHomeFragment page = (AnswerHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + AnswerHomeFragment.class.getName());
        Thread.sleep(800);
        page.getMDatabind().includeHomeTopBar.toTxIv.performClick();
        Activity wallet = hosts.add(Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup()).get();
        RecyclerView rules = wallet.findViewById(R.id.rv_task);
        await(() -> rules.getAdapter().getItemCount() == 3);
        rules.measure(0, 0);
        rules.layout(0, 0, 1080, 1920);
        rules.getChildAt(0).performClick();
        wallet.findViewById(R.id.tv_btn_withdraw).performClick();
        // The page toasts the payment after the server kept it.
        await(() -> "0.30元已到账".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx-open-id", user.withdrawals.get(0).account);
        assertEquals(70, user.cents);

        // The next step's answers are there, its 1.00 is not: refused at the check, nothing paid.
        user.cgTotal = 3;
        ShadowToast.reset();
        rules.measure(0, 0);
        rules.layout(0, 0, 1080, 1920);
        rules.getChildAt(1).performClick();
        wallet.findViewById(R.id.tv_btn_withdraw).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(70, user.cents);
        assertEquals(before + 1, user.withdrawals.size());
    }

    /** The views under {@code page} that show {@code text}. */
    private static ArrayList<View> shown(Activity page, String text) {
        ArrayList<View> views = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    /** Answer-king: the page's question, a right pick counts on the server and opens a red packet. */
    @Test
    public void answerKingRightAnswerPaysARedPacket() throws Exception {
        user.kingNo = 0;
        user.kingRight = 0;
        user.kingOpened = 0;
        long cents = user.cents;
        BaseReplaceFragmentActivity.Companion.start(new AnswerKingFragment(), RuntimeEnvironment.getApplication());
        Activity page = hosts.add(Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup()).get();
        await(() -> !shown(page, "足").isEmpty());
        shown(page, "足").get(0).performClick();
        await(() -> user.kingRight == 1);
        assertEquals(1, user.kingNo);
        await(() -> shown(page, "拆红包").get(0).isEnabled());
        shown(page, "拆红包").get(0).performClick();
        await(() -> user.kingOpened == 1);
        assertTrue(user.cents > cents);
    }
}
