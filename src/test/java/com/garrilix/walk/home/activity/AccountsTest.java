package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.walk.R;
import com.zzxy.httplibrary.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.UidManager;

/** Accounts and withdrawals through their routed pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private final WalkServer server = StandInServers.walk();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 100, 20);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    /** The user of the start's config request, once it answered. */
    private WalkState.User user() throws InterruptedException {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        return u;
    }

    /** Opens a route from a plain host page and starts the page it resolves to. */
    private Activity open(String route) throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(host);
        ARouter.getInstance().build(route).navigation(host.get());
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(route, next);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        controllers.add(page);
        return page.get();
    }

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    private static TextView text(Activity page, String text) {
        for (TextView v : views(page.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.contentEquals(v.getText())) return v;
        }
        return null;
    }

    /** The phone binds with the code the server sent to it; a wrong code is refused. */
    @Test
    public void phoneBindsWithTheSentCodeOnly() throws Exception {
        WalkState.User u = user();
        Activity page = open("/b_walk_feed/MessageAuthActivity");
        List<EditText> inputs = views(page.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        inputs.get(0).setText("13800138000");
        text(page, "获取验证码").performClick();
        await(() -> !u.pendingCode.isEmpty() && idleNetwork());
        String code = u.pendingCode;

        inputs.get(1).setText(code.equals("123456") ? "654321" : "123456");
        text(page, "确认").performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals("", u.phone);

        inputs.get(1).setText(code);
        text(page, "确认").performClick();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("13800138000", u.phone);
    }

    /** A withdrawal within the balance goes through and shows in the records; one beyond it or past the day's count is refused. */
    @Test
    public void withdrawalPaysWithinTheBalanceOnly() throws Exception {
        WalkState.User u = user();
        u.cents = 150;
        u.alipayAccount = "alipay-1";
        Activity page = open("/b_walk_feed/AtmWithDrawActivity");
        await(() -> text(page, "1.00元") != null);

        text(page, "1.00元").performClick();
        await(() -> !u.withdrawals.isEmpty() && idleNetwork());
        assertEquals(50, u.cents);
        assertEquals(100, u.withdrawals.get(0).cents);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The page greys out an amount beyond the balance; the server refuses it even when the tap goes through.
        text(page, "5.00元").performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(50, u.cents);
        assertEquals(1, u.withdrawals.size());

        // Past the day's count (three) the server refuses too.
        u.cents = 1000;
        u.countDaily("withdraw");
        u.countDaily("withdraw");
        text(page, "1.00元").performClick();
        await(() -> "今日提现次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日提现次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, u.cents);

        Activity records = open("/b_walk_feed/NewWithDrawDataActivity");
        await(() -> text(records, "提现1.00元") != null);
        assertNotNull(text(records, "提现1.00元"));
    }

    /** A second tap on an amount while the first withdrawal is on its way sends no second withdrawal. */
    @Test
    public void withdrawalTappedTwiceIsSentOnce() throws Exception {
        WalkState.User u = user();
        u.cents = 250;
        u.alipayAccount = "alipay-1";
        u.withdrawals.clear();
        u.dailyCount.clear();
        Activity page = open("/b_walk_feed/AtmWithDrawActivity");
        await(() -> text(page, "1.00元") != null);

        text(page, "1.00元").performClick();
        text(page, "1.00元").performClick();
        await(() -> !u.withdrawals.isEmpty() && idleNetwork());
        assertEquals(1, u.withdrawals.size());
        assertEquals(150, u.cents);
    }

    /**
     * The page shows 微信登录 three seconds after it opens; its tap gets the WeChat app's auth, binds the account it
     * handed back (its OAuth on the stand-in) and opens the home host.
     */
    @Test
    public void wechatLoginBindsTheAccountAndOpensHome() throws Exception {
        WalkState.User u = user();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controllers.add(controller);
        LoginActivity login = controller.get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        assertFalse(text(login, "微信登录").isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView wechat = text(login, "微信登录");
        assertTrue(wechat.isShown() && wechat.getHeight() > 0);
        ((View) wechat.getParent()).performClick();
        // What WXEntryActivity posts when the WeChat app grants the auth.
        EventBus.getDefault().post(new BindWXEvent("c42", String.valueOf(AdPositionConstants.LOGIN_WECHAT)));
        await(login::isFinishing);

        assertEquals("wx-c42", u.wxOpenId);
        assertEquals("微信c42", u.nickname);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Alipay login binds the account the Alipay app handed back for the server's auth string and opens the home host. */
    @Test
    public void alipayLoginBindsTheAccountAndOpensHome() throws Exception {
        WalkState.User u = user();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controllers.add(controller);
        LoginActivity login = controller.get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.dctv_alipay_login).performClick();
        await(login::isFinishing);

        assertEquals(AuthTask.alipayOpenId, u.alipayAccount);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
