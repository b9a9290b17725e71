package com.garrilix.walk.home.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.home.fragment.NewsTabFragment;

import org.greenrobot.eventbus.EventBus;

import com.zzxy.httplibrary.RetrofitClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.garrilix.common.utils.SingletonHolder;
import com.garrilix.walk.dialog.TargetWithdrawDialog;
import com.garrilix.walk.guide.GuideHomeHelper;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.home.model.LoginViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import standin.server.ContentServer;
import standin.server.WalkServer;
import unnamed.KvStore;

/**
 * Starts the stand-in servers of stubs/ before Robolectric creates the Application of a test, and
 * points the client settings at them: the client reads {@code walk.api.base} once, when the
 * Application's config request makes it. One server per Robolectric sandbox, kept for its tests.
 * Found by Robolectric through META-INF/services.
 */
public class StandInServers implements TestEnvironmentLifecyclePlugin {

    private static WalkServer walk;
    private static ContentServer content;

    @Override
    public void onSetupApplicationState() {
        walk();
        content();
        routerForTheNewApplication();
        try {
            guides(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter is set up once per process, but each test has its own Application: let the next
     * Application's {@code ARouter.init} set it up again with that Application.
     */
    private static void routerForTheNewApplication() {
        try {
            for (String router : new String[]{"ARouter", "_ARouter"}) {
                Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's server of this sandbox, started on a free port at the first call. */
    public static synchronized WalkServer walk() {
        if (walk == null) {
            walk = WalkServer.start(0);
            if ("1".equals(System.getProperty("start.tool"))) {
                walk.state().switches.put("toolSwitch", 1);
            }
        }
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, walk.baseUrl());
        return walk;
    }

    /** The content server of this sandbox ({@code walk.content.base}), started on a free port at the first call. */
    public static synchronized ContentServer content() {
        if (content == null) {
            content = ContentServer.start(0);
        }
        System.setProperty("walk.content.base", content.baseUrl());
        return content;
    }

    /**
     * Runs the main looper, its clock moving 50 ms a turn, until {@code done} holds, for at most
     * {@code turns} turns with {@code sleepMillis} of real time between them (for the server's answers).
     */
    public static void await(BooleanSupplier done, int turns, long sleepMillis) throws InterruptedException {
        for (int i = 0; i < turns && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(sleepMillis);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs what is due on the main looper, its clock standing, until {@code done} holds: at most {@code turns} turns 50 ms apart. */
    public static void awaitDue(BooleanSupplier done, int turns) throws InterruptedException {
        for (int i = 0; i < turns && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether the app's HTTP client has no call running. */
    public static boolean idleNetwork() {
        return RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0;
    }

    /**
     * Switches the home host to its content tab and that tab's channel pager to {@code channel}, and gives the
     * channel's list once it shows rows (null if it shows none within the wait).
     */
    public static RecyclerView contentChannelRows(HomeActivity home, int channel) throws InterruptedException {
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE));
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewsTabFragment.class.getName());
        RecyclerView[] rows = new RecyclerView[1];
        await(() -> {
            Fragment tabs = tab.getChildFragmentManager().getFragments().isEmpty()
                    ? null : tab.getChildFragmentManager().getFragments().get(0);
            if (tabs == null || tabs.getView() == null) return false;
            ViewPager channels = tabs.getView().findViewById(R.id.ttdp_news_vp_content);
            if (channels.getCurrentItem() != channel) channels.setCurrentItem(channel, false);
            Fragment page = tabs.getChildFragmentManager().findFragmentByTag("news_tab_" + channel);
            rows[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.ttdp_news_rv);
            return rows[0] != null && rows[0].getChildCount() > 0;
        }, 300, 30);
        return rows[0];
    }

    /** Forgets the singleton's instance: the next getInstance makes a new one, as in a new process. */
    public static <T> void fresh(SingletonHolder<T, ?> holder, Class<T> type) throws ReflectiveOperationException {
        Constructor<T> make = type.getDeclaredConstructor(Activity.class);
        make.setAccessible(true);
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        Field creator = SingletonHolder.class.getDeclaredField("creator");
        instance.setAccessible(true);
        creator.setAccessible(true);
        instance.set(holder, null);
        creator.set(holder, (Function1<Activity, T>) activity -> {
            try {
                return make.newInstance(activity);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The home's new-user helper as in a new process: a new one, no RTA check asked for or running yet, and no 1-yuan
     * payout kept by the RTA popup's one view model (a new popup would take an earlier test's payout as its own).
     */
    public static void freshGuideHome() throws ReflectiveOperationException {
        fresh(GuideHomeHelper.Companion, GuideHomeHelper.class);
        GuideHomeHelper.Companion.setZfbRtaPending(false);
        Field rtaFlowActive = GuideHomeHelper.class.getDeclaredField("rtaFlowActive");
        rtaFlowActive.setAccessible(true);
        rtaFlowActive.setBoolean(null, false);
        Field model = TargetWithdrawDialog.class.getDeclaredField("loginViewModel$delegate");
        model.setAccessible(true);
        Lazy<?> popupModel = (Lazy<?>) model.get(null);
        if (!popupModel.isInitialized()) return;
        LiveData<?> payout = ((LoginViewModel) popupModel.getValue()).getTargetWithdrawResult();
        Field data = LiveData.class.getDeclaredField("mData");
        Field version = LiveData.class.getDeclaredField("mVersion");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        for (Field f : new Field[]{data, version, notSet}) f.setAccessible(true);
        data.set(payout, notSet.get(null));
        version.setInt(payout, -1);
    }

    /**
     * The home guides, which a process runs once: with {@code toCome}, as a new install has them (all three to come, none
     * seen); else none left, as for a user who went through them (each test starts so).
     */
    @SuppressWarnings("unchecked")
    public static void guides(boolean toCome) throws ReflectiveOperationException {
        Field pending = GuideMainUtils.class.getDeclaredField("pendingGuides");
        Field first = GuideMainUtils.class.getDeclaredField("stepGoldGuideBean");
        Field showing = GuideMainUtils.class.getDeclaredField("guideShowing");
        for (Field f : new Field[]{pending, first, showing}) f.setAccessible(true);
        List<Object> guides = (List<Object>) pending.get(null);
        guides.clear();
        showing.setBoolean(null, false);
        GuideMainUtils.setCanShowGuide(false);
        GuideMainUtils.INSTANCE.setMainGuideShown(false);
        if (!toCome) return;
        guides.add(first.get(null));
        guides.add(GuideMainUtils.INSTANCE.getLmkRedPacketBean());
        guides.add(GuideMainUtils.INSTANCE.getGoldWithdrawBean());
        for (int i = 1; i <= 3; i++) KvStore.INSTANCE.putBoolean("KEY_WALK_MAIN_GUIDE_" + i, false);
    }

    /** The shown popup of that class, if any. */
    public static View shownPopup(Class<?> popup) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View content = d.isShowing() ? ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0) : null;
            if (popup.isInstance(content)) return content;
        }
        return null;
    }
}
