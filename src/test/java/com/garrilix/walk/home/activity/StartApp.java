package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrilix.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.KvStore;

/**
 * The start command: runs the app from its launcher activity through the real Application, follows
 * the screens it starts, prints the texts on screen and writes a PNG of the window.
 * <pre>
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.tab=答题] [-Dstart.route=/b_walk_feed/LoginActivity]
 * </pre>
 * System properties: {@code start.tab} a tab of the home host by its label or position;
 * {@code start.route} an ARouter path or an activity class name opened from the home host;
 * {@code start.login=skip} leaves the login page the way its back key does; {@code start.tool=1}
 * starts with tool mode on, the stand-in server's config sending toolSwitch 1; {@code start.png} where the PNG
 * goes (default target/start.png); {@code start.wait} seconds the clock runs on before the screen is read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * The stand-in servers of stubs/: {@link StandInServers} starts them before the Application
     * (and its config request) is made; this makes sure they run.
     */
    static void startStandInServers() {
        StandInServers.walk();
    }

    @Test
    public void start() throws Exception {
        startStandInServers();
        Application app = RuntimeEnvironment.getApplication();
        KvStore.INSTANCE.clearAll();
        // A new install, its home guides to come (the tests' plugin starts each test past them).
        StandInServers.guides(true);
        if ("1".equals(System.getProperty("start.tool"))) {
            KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        Activity screen = follow(launch);

        if ("skip".equals(System.getProperty("start.login")) && !(screen instanceof HomeActivity)) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen = next(screen);
        }
        String tab = System.getProperty("start.tab");
        if (!TextUtils.isEmpty(tab) && screen instanceof HomeActivity) {
            clickTab((HomeActivity) screen, tab);
        }
        String route = System.getProperty("start.route");
        if (!TextUtils.isEmpty(route)) {
            screen = open(screen, route);
        }
        idle();
        // The screen's requests answered (a page may ask again after an answer): their data shows in what is printed and drawn.
        StandInServers.awaitDue(() -> false, 40);
        StandInServers.awaitDue(StandInServers::idleNetwork, 100);
        // The screen as it stands that many seconds later (what it shows after a delay).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Integer.getInteger("start.wait", 0)));

        System.out.println("== screen: " + screen.getClass().getName()
                + (screen instanceof HomeActivity ? " (" + ((HomeActivity) screen).getTabCount() + " tabs)" : ""));
        View decor = screen.getWindow().getDecorView();
        List<View> activityWindows = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : started) {
            activityWindows.add(controller.get().getWindow().getDecorView());
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (activityWindows.contains(window) || !window.isShown()) {
                continue;
            }
            System.out.println("== window over it:");
            for (String text : texts(window, new ArrayList<>())) {
                System.out.println(text);
            }
        }
        System.out.println("== texts:");
        for (String text : texts(decor, new ArrayList<>())) {
            System.out.println(text);
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        writePng(decor, png);
        System.out.println("== window: " + png.getAbsolutePath());

        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity of the intent, then each one it starts while it finishes at once. */
    private Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return next(controller.get());
    }

    /** The screen on top after {@code screen} acted: the one it started, or itself. */
    private Activity next(Activity screen) throws ClassNotFoundException {
        idle();
        Intent startedIntent = shadowOf(screen).getNextStartedActivity();
        if (startedIntent != null && startedIntent.getComponent() != null) {
            return follow(startedIntent);
        }
        return screen;
    }

    private Activity open(Activity from, String route) throws ClassNotFoundException {
        if (route.startsWith("/")) {
            Object result = ARouter.getInstance().build(route).navigation(from);
            System.out.println("== route " + route + (result == null ? " did not resolve" : ""));
        } else {
            from.startActivity(new Intent(from, Class.forName(route)));
        }
        return next(from);
    }

    private static void clickTab(HomeActivity home, String tab) {
        LinearLayout bar = home.findViewById(R.id.home_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (tab.equals(String.valueOf(i)) || child instanceof TextView && tab.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        System.out.println("== no tab " + tab);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews, in view order. */
    static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    static void writePng(View decor, File file) throws IOException {
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
