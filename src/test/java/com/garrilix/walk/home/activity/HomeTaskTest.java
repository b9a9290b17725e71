package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.NewHomeDoubleTask;
import com.garrilix.common.utils.AppUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.ShowGoldDialogFragment;
import com.garrilix.walk.dialog.HomeFloatDialogFragment;
import com.garrilix.walk.home.fragment.HomeMeFragment;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.zzxy.httplibrary.RetrofitClient;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The home header slots and task rows and the "me" tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTaskTest {

    private final WalkServer server = StandInServers.walk();
    private ActivityController<HomeActivity> controller;
    private WalkState.User user;

    @Before
    public void setUp() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        user = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(user);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 30);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    private HomeActivity openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Whether a row of the list starts with that text. */
    private static boolean lists(ListView rows, String text) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (String.valueOf(rows.getAdapter().getItem(i)).startsWith(text)) return true;
        }
        return false;
    }

    /** The started screen after the ones already started. */
    private static Intent startedBy(Activity from, Runnable tap) throws InterruptedException {
        // The home's views take a tap at most once in 700 ms of wall-clock time (ClickUtil), across tests too.
        Thread.sleep(750);
        while (shadowOf(from).getNextStartedActivity() != null) {
            // the screens the page opened by itself
        }
        tap.run();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The home page's list. */
    private static RecyclerView homeList(HomeActivity home) {
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName());
        return page.requireView().findViewById(R.id.recycler_view);
    }

    /** The view of the list's first item that the test picks, scrolled to, once the list holds one. */
    private static View homeRow(HomeActivity home, java.util.function.Predicate<Object> pick) throws InterruptedException {
        RecyclerView list = homeList(home);
        int[] row = {-1};
        await(() -> {
            List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = items.size() - 1; i >= 0; i--) if (pick.test(items.get(i))) row[0] = i;
            return row[0] >= 0 && idleNetwork();
        });
        assertTrue(row[0] >= 0);
        list.scrollToPosition(row[0]);
        await(() -> list.findViewHolderForAdapterPosition(row[0]) != null);
        return list.findViewHolderForAdapterPosition(row[0]).itemView;
    }

    /** The task row of that title, tapped: the screen it started (null for none). */
    private static Intent tapTask(HomeActivity home, String title) throws InterruptedException {
        // Task rows take a tap at most once in 700 ms of wall-clock time (ClickUtil.allowClick700). The row is found after
        // the wait: the list may be bound anew meanwhile.
        Thread.sleep(750);
        View row = homeRow(home, item -> item instanceof HomeTask.DataBean.ListBean && title.equals(((HomeTask.DataBean.ListBean) item).getTitle()));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens started before
        }
        row.findViewById(R.id.shape_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Each task row opens the screen its rule id or url names, as the client reads them. */
    @Test
    public void taskRowsOpenTheScreenTheirRuleOrUrlNames() throws Exception {
        // No task done yet today and no red rain cooling down (the app keeps its uid in memory, so an earlier test's user
        // may have done some).
        user.taskDone.keySet().removeIf(k -> k.startsWith("hb:"));
        user.dailyCount.remove("quizRight");
        user.dailyCount.remove("rain");
        user.rainCoolUntil = 0;
        user.dailyCount.remove("video");
        HomeActivity home = openHome();
        Object[][] rows = {{"答对3道成语题", BaseReplaceFragmentActivity.class, -1}, {"参与1次红包雨", HbyActivity.class, -1},
                {"拆1个群红包", RedEnvelopesActivity.class, -1}, {"抽红包", InnerSplashActivity.class, 3},
                {"百元现金红包", CashRedEnvelopeActivity.class, -1}, {"九宫格抽现金", InnerSplashActivity.class, 2},
                {"赚钱攻略", WebViewActivity.class, -1}};
        for (Object[] r : rows) {
            Intent opened = tapTask(home, (String) r[0]);
            assertNotNull((String) r[0], opened);
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), opened.getComponent().getClassName());
            assertEquals((String) r[0], (int) r[2], opened.getIntExtra(InnerSplashActivity.EXTRA_TYPE, -1));
        }
        // The group red envelopes row switches the home to that tab; the video row plays the video, after which the home
        // claims the row's gold on the server and shows it.
        tapTask(home, "群红包");
        await(() -> home.getSupportFragmentManager().findFragmentByTag("home_page_com.garrilix.walk.plays.fragment.RedEnvelopesFragment") != null);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("home_page_com.garrilix.walk.plays.fragment.RedEnvelopesFragment"));
        home.selectTab(0);
        int gold = user.gold;
        tapTask(home, "看视频领金币");
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName());
        Fragment[] popup = new Fragment[1];
        await(() -> (popup[0] = page.getChildFragmentManager().getFragments().stream()
                .filter(ShowGoldDialogFragment.class::isInstance).findFirst().orElse(null)) != null && popup[0].getView() != null);
        assertTrue(user.gold > gold);
        assertEquals("恭喜获得" + (user.gold - gold) + "金币", text(popup[0].requireView(), R.id.goldTv));
    }

    /** The home data's help and feedback pages, banner marquee, TuiA tile and floating red packet each open their screen. */
    @Test
    public void homeDataPagesBannerTuiATileAndFloatingPacketOpenTheirScreens() throws Exception {
        // The day's gold and lucky packets used up, so the TuiA tile takes the header's fourth place.
        user.cents = 10000;
        user.signedDates.add(WalkState.today());
        while (user.daily("random") < 3) user.countDaily("random");
        while (user.daily("shouqi") < 5) user.countDaily("shouqi");
        while (user.daily("goldRed") < 5) user.countDaily("goldRed");
        user.taskDone.remove("goldRed");
        user.alipayAccount = "";
        HomeActivity home = openHome();
        await(() -> home.findViewById(R.id.feedback_tv) != null && home.findViewById(R.id.feedback_tv).isShown() && idleNetwork());
        String base = server.baseUrl();
        // The header's tasks may come after the rest of the home data: the TuiA tile takes its taps once it holds the fourth slot.
        await(() -> home.findViewById(R.id.task_gold_right_bottom).hasOnClickListeners() && idleNetwork());
        String[][] pages = {{"page/help", String.valueOf(R.id.helpTv)}, {"page/feedback", String.valueOf(R.id.feedback_tv)},
                {"TuiA/activity?ad_id=home&", String.valueOf(R.id.task_gold_right_bottom)}};
        for (String[] p : pages) {
            Intent web = startedBy(home, home.findViewById(Integer.parseInt(p[1]))::performClick);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("Url"), web.getStringExtra("Url").startsWith(base + p[0]));
        }
        // The TuiA tile's showing and its tap reach the report links the server gave it.
        BooleanSupplier reported = () -> server.state().tuiaEvents.containsKey("show:home") && server.state().tuiaEvents.containsKey("click:home");
        await(reported);
        assertTrue(reported.getAsBoolean());

        View banners = homeRow(home, NewHomeDoubleTask.class::isInstance).findViewById(R.id.image_marquee_view);
        View banner = ((ViewGroup) ((ViewGroup) banners).getChildAt(0)).getChildAt(0);
        assertEquals(CashRedEnvelopeActivity.class.getName(), startedBy(home, banner::performClick).getComponent().getClassName());

        home.findViewById(R.id.floatingWidget).performClick();
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(HomeFloatDialogFragment.class::isInstance));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(HomeFloatDialogFragment.class::isInstance));
    }

    /** The 百元红包 header slot opens the cash red packet; the wallpaper task row opens the wallpapers through DispatchActivity. */
    @Test
    public void headerSlotAndTaskRowOpenTheScreenTheirTypeNames() throws Exception {
        user.cents = 0;
        HomeActivity home = openHome();
        int[][] slots = {{R.id.task_lay_left_top, R.id.task_name_left_top}, {R.id.task_lay_right_top, R.id.task_name_right_top},
                {R.id.task_lay_left_bottom, R.id.task_name_left_bottom}, {R.id.task_lay_right_bottom, R.id.task_name_right_bottom}};
        View[] baiyuan = new View[1];
        await(() -> {
            for (int[] slot : slots) if ("百元红包".equals(text(home.getWindow().getDecorView(), slot[1]))) baiyuan[0] = home.findViewById(slot[0]);
            return baiyuan[0] != null && idleNetwork();
        });
        assertNotNull(baiyuan[0]);
        assertEquals(CashRedEnvelopeActivity.class.getName(),
                startedBy(home, baiyuan[0]::performClick).getComponent().getClassName());

        Fragment page = home.getSupportFragmentManager().findFragmentByTag("home_page_" + NewHomeStepFragment.class.getName());
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int found = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HomeTask.DataBean.ListBean && "bizhi".equals(((HomeTask.DataBean.ListBean) items.get(i)).getUrl())) found = i;
        }
        int row = found;
        list.scrollToPosition(row);
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        Intent dispatch = startedBy(home, item.findViewById(R.id.shape_rl)::performClick);
        assertEquals(DispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        ActivityController<DispatchActivity> dispatcher = Robolectric.buildActivity(DispatchActivity.class, dispatch).create();
        assertEquals(WallpaperListActivity.class.getName(),
                shadowOf(dispatcher.get()).getNextStartedActivity().getComponent().getClassName());
        dispatcher.destroy();

        // The picture row's tiles open the screen their link names the same way.
        int pictures = -1;
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof HomeImageTask) pictures = i;
        int pictureRow = pictures;
        list.scrollToPosition(pictureRow);
        await(() -> list.findViewHolderForAdapterPosition(pictureRow) != null);
        RecyclerView tiles = list.findViewHolderForAdapterPosition(pictureRow).itemView.findViewById(R.id.recycler_view);
        await(() -> tiles.getChildCount() == 2);
        Intent flop = startedBy(home, tiles.getChildAt(1)::performClick);
        assertEquals(DispatchActivity.class.getName(), flop.getComponent().getClassName());
        assertEquals("flop", flop.getStringExtra(DispatchActivity.EXTRA_TYPE));
    }

    /**
     * The "me" tab lists the user row and the features the server sends (those not fixed move to the settings); the
     * 版本更新 row carries the notice of the server's newer version, and its tap offers that version.
     */
    @Test
    public void meTabListsTheServersItems() throws Exception {
        user.nickname = "走路达人" + user.uid;
        int version = server.state().appVersion;
        server.state().appVersion = AppUtils.getVersionCode() + 1;
        try {
            meTabLists();
        } finally {
            server.state().appVersion = version;
        }
    }

    private void meTabLists() throws Exception {
        HomeActivity home = openHome();
        home.selectTab(home.getTabCount() - 1);
        Fragment me = home.getSupportFragmentManager().findFragmentByTag("home_page_" + HomeMeFragment.class.getName());
        assertNotNull(me);
        await(() -> user.nickname.equals(text(me.requireView(), R.id.user_name)) && idleNetwork());
        assertEquals(user.nickname, text(me.requireView(), R.id.user_name));
        List<String> features = new ArrayList<>();
        RecyclerView list = me.requireView().findViewById(R.id.recycler_view);
        String notice = null;
        int upgrade = -1;
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (Object item : items) {
            if (!(item instanceof HomeMeFeatures.DataBean.ListBean)) continue;
            features.add(((HomeMeFeatures.DataBean.ListBean) item).getText());
            if ("appUpgrade".equals(((HomeMeFeatures.DataBean.ListBean) item).getUrl())) {
                notice = ((HomeMeFeatures.DataBean.ListBean) item).getNotice();
                upgrade = items.indexOf(item);
            }
        }
        assertEquals(Arrays.asList("用户协议", "隐私政策", "关于我们", "版本更新"), features);
        assertEquals("新版本" + server.state().appVersionName(), notice);

        // The 版本更新 row's tap runs the update check, whose dialog offers the server's version (it opens at most once in
        // 700 ms of wall-clock time, ClickUtil.allowClick700).
        int row = upgrade;
        list.scrollToPosition(row);
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        Thread.sleep(750);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.lay).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("新版本 " + server.state().appVersionName() + " 已发布",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();

        // The user row's coin button opens the earnings page, which lists the server's coin records.
        user.addGold("走路奖励", 88);
        Intent earnings = startedBy(home, me.requireView().findViewById(R.id.check_coin)::performClick);
        assertEquals(ProfitListActivity.class.getName(), earnings.getComponent().getClassName());
        ActivityController<ProfitListActivity> page = Robolectric.buildActivity(ProfitListActivity.class, earnings).setup();
        try {
            ListView rows = (ListView) ((ViewGroup) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            // The list holds a footer row (null) from the start: wait for the server's records.
            await(() -> lists(rows, "走路奖励  +88金币"));
            assertTrue(lists(rows, "走路奖励  +88金币"));
        } finally {
            page.pause().stop().destroy();
        }
    }
}
