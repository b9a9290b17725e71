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
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.HomeMeFragment;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.zzxy.httplibrary.RetrofitClient;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The home header slots and task rows (jobs B3, B7) and the "me" tab (job A7) against the stand-in server. */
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
    private static Intent startedBy(Activity from, Runnable tap) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // the screens the page opened by itself
        }
        tap.run();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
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

    /** The "me" tab lists the user row and the features the server sends (those not fixed move to the settings). */
    @Test
    public void meTabListsTheServersItems() throws Exception {
        user.nickname = "走路达人" + user.uid;
        HomeActivity home = openHome();
        home.selectTab(home.getTabCount() - 1);
        Fragment me = home.getSupportFragmentManager().findFragmentByTag("home_page_" + HomeMeFragment.class.getName());
        assertNotNull(me);
        await(() -> user.nickname.equals(text(me.requireView(), R.id.user_name)) && idleNetwork());
        assertEquals(user.nickname, text(me.requireView(), R.id.user_name));
        List<String> features = new ArrayList<>();
        RecyclerView list = me.requireView().findViewById(R.id.recycler_view);
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof HomeMeFeatures.DataBean.ListBean) features.add(((HomeMeFeatures.DataBean.ListBean) item).getText());
        }
        assertEquals(Arrays.asList("用户协议", "隐私政策", "关于我们", "版本更新"), features);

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
