package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.utils.AppUtils;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.xkcd.R;
import com.zzxy.httplibrary.RetrofitClient;

import me.hgj.jetpackmvvm.base.Ktx;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import unnamed.KvStore;

/** The tools mode from the start, through the tab host's tool pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ToolModeTest {

    private static final int MAIN = 0, MODEL = 1, USER = 2;

    private final WalkServer server = StandInServers.walk();
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    /** The system installs the manifest's providers at start; Robolectric leaves that to the test. */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Ktx.class, "com.garrilix.walk.KtxInstaller");
    }

    @After
    public void tearDown() {
        server.state().appVersion = 1;
    }

    /** Runs the main looper on while the server answers, until {@code done} holds (at most 5 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 100, 20);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T launch(ActivityController<T> controller) {
        controllers.add(controller.setup());
        idle();
        return controller.get();
    }

    /** The host in tool mode, as the config's toolSwitch 1 sets it, with the tool page {@code tab} on. */
    private HomeActivity toolHost(int tab) throws InterruptedException {
        // The start's own config request answers first, so it cannot switch tool mode off behind the test.
        await(() -> RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        HomeActivity home = launch(Robolectric.buildActivity(HomeActivity.class));
        home.selectTab(tab);
        idle();
        return home;
    }

    /** The texts shown under {@code view}. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows {@code text}, once ClickUtil's 700 ms click guard lets it through. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        while (!ClickUtil.allowClick700()) {
            Thread.sleep(100);
        }
        Thread.sleep(701);
        View row = shownText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private void sendBattery(int level, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4123));
    }

    /** The battery page shows level, temperature, voltage, time left and whether it charges. */
    @Test
    public void batteryPageShowsTheBroadcastLevelAndState() throws Exception {
        sendBattery(37, BatteryManager.BATTERY_STATUS_CHARGING);
        HomeActivity home = toolHost(MAIN);
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("37%"));
        assertTrue(shown.contains("31.2℃") && shown.contains("4.1V"));
        assertTrue(shown.contains("07小时31分钟"));
        View charging = home.findViewById(R.id.add_image_view);
        assertEquals(View.VISIBLE, charging.getVisibility());

        sendBattery(36, BatteryManager.BATTERY_STATUS_DISCHARGING);
        await(() -> charging.getVisibility() == View.GONE);
        assertEquals(View.GONE, charging.getVisibility());
        assertTrue(texts(home).contains("36%"));
    }

    /** A power mode, confirmed in its dialog, is applied and kept. */
    @Test
    public void powerModeIsChosenThroughItsDialog() throws Exception {
        KvStore.putInt("SELECT_MODEL_POSITION", -1);
        HomeActivity home = toolHost(MODEL);
        tapRow(home, "超长待机模式");
        shownDialog().findViewById(R.id.tvConfirm).performClick();
        idle();

        assertEquals(0, KvStore.getInt("SELECT_MODEL_POSITION", -1));
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(0.25f, home.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
    }

    /** The "me" page lists the server's about items and opens "about us", which names the app. */
    @Test
    public void mePageListsTheServersItems() throws Exception {
        HomeActivity home = toolHost(USER);
        await(() -> texts(home).contains("注销账户"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(List.of("用户协议", "隐私政策", "关于我们", "版本更新", "注销账户")));
        assertEquals(server.baseUrl() + "h5/logout.html", KvStore.getString("注销", ""));

        tapRow(home, "关于我们");
        Intent about = shadowOf(home).getNextStartedActivity();
        Activity page = launch(Robolectric.buildActivity(
                Class.forName(about.getComponent().getClassName()).asSubclass(Activity.class), about));
        assertNotNull(page.findViewById(R.id.about_us_layout));
        assertTrue(texts(page).contains(page.getString(R.string.app_name)));
    }

    /** Without leave to write settings a brightness tap asks for it; with it the brightness is set. */
    @Test
    public void brightnessAsksForWriteSettingsThenSetsIt() throws Exception {
        KvStore.putFloat("HOME_BRIGHTNESS", -1f);
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        HomeActivity home = toolHost(MAIN);
        try {
            tapRow(home, "屏幕亮度");
            shownDialog().findViewById(R.id.tvConfirm).performClick();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
            assertEquals(-1f, KvStore.getFloat("HOME_BRIGHTNESS", 0f), 0f);
        } finally {
            shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        tapRow(home, "屏幕亮度");
        assertEquals(25f, KvStore.getFloat("HOME_BRIGHTNESS", 0f), 0f);
        assertEquals(63, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    /** Log out (its agreement and button labelled) deletes the user on the server and starts again as a new user. */
    @Test
    public void logOutDeletesTheUserAndStartsANewOne() throws Exception {
        HomeActivity home = toolHost(USER);
        String uid = KvStore.getString("KEY_UID", "");
        assertNotNull(server.state().find(uid));
        await(() -> texts(home).contains("注销账户"));
        tapRow(home, "注销账户");
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity page = launch(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
        WebView terms = page.findViewById(R.id.webview_id);
        assertEquals(server.baseUrl() + "h5/logout.html", shadowOf(terms).getLastLoadedUrl());
        // The terms page finishes loading; the button shows with the terms.
        shadowOf(terms).getWebViewClient().onPageFinished(terms, shadowOf(terms).getLastLoadedUrl());
        idle();
        assertTrue(page.findViewById(R.id.textView).isShown());

        page.findViewById(R.id.log_out_text_view).performClick();
        idle();
        assertTrue(page.findViewById(R.id.textView).isEnabled());
        assertEquals("我已阅读并同意注销须知", ((TextView) page.findViewById(R.id.log_out_text_view)).getText().toString());
        assertEquals("确认注销", ((TextView) page.findViewById(R.id.textView)).getText().toString());
        page.findViewById(R.id.textView).performClick();
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("注销成功"));
        assertNull(server.state().find(uid));

        shownDialog().findViewById(R.id.tv_confirm).performClick();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), start.getComponent().getClassName());
        await(() -> !KvStore.getString("KEY_UID", "").isEmpty());
        String newUid = KvStore.getString("KEY_UID", "");
        assertNotEquals(uid, newUid);
        assertNotNull(server.state().find(newUid));
    }

    /** "check update" shows the newest version the server holds; 立即更新 downloads its package from the server. */
    @Test
    public void updateCheckShowsTheServersNewerVersion() throws Exception {
        server.state().appVersion = AppUtils.getVersionCode() + 1;
        HomeActivity home = toolHost(USER);
        await(() -> texts(home).contains("版本更新"));
        tapRow(home, "版本更新");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = shownDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("新版本 " + (AppUtils.getVersionCode() + 1) + ".0 已发布"));

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The shadow numbers its requests from 0.
        Uri link = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri();
        HttpURLConnection apk = (HttpURLConnection) new URL(link.toString()).openConnection();
        assertEquals(200, apk.getResponseCode());
        apk.disconnect();
    }

    /** With no newer version on the server, "check update" says the app is up to date. */
    @Test
    public void updateCheckWithoutNewerVersionSaysUpToDate() throws Exception {
        server.state().appVersion = AppUtils.getVersionCode();
        HomeActivity home = toolHost(USER);
        await(() -> texts(home).contains("版本更新"));
        tapRow(home, "版本更新");
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !texts(dialog.getWindow().getDecorView()).contains("发现新版本"));
    }
}
