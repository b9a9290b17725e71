package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.garrilix.common.bean.walk.HomeViewPageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.ContentServer;
import unnamed.KvStore;

/** The content tab's news feed against the content stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContentFeedTest {

    private final ContentServer server = StandInServers.content();
    @Rule
    public final OpenedPages controllers = new OpenedPages();
    /** The channel pager of the content tab. */
    private ViewPager channels;

    @After
    public void tearDown() {
        server.setFailing(false);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 300, 30);
    }

    /** Starts the home host, switches to the content tab and gives the first channel's page once it is shown. */
    private View openFirstChannel() throws InterruptedException {
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(home);
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE));
        Fragment tab = home.get().getSupportFragmentManager()
                .findFragmentByTag("home_page_com.garrilix.walk.home.fragment.NewsTabFragment");
        assertNotNull(tab);
        View[] page = new View[1];
        await(() -> {
            Fragment tabs = tab.getChildFragmentManager().getFragments().isEmpty()
                    ? null : tab.getChildFragmentManager().getFragments().get(0);
            Fragment first = tabs == null ? null : tabs.getChildFragmentManager().findFragmentByTag("news_tab_0");
            page[0] = first == null ? null : first.getView();
            if (page[0] != null) channels = tabs.getView().findViewById(R.id.ttdp_news_vp_content);
            return page[0] != null;
        });
        assertNotNull(page[0]);
        return page[0];
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.ttdp_news_rv);
    }

    private static List<String> titles(View page) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = list(page);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.ttdp_news_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static void pullDown(View page) {
        View layout = page.findViewById(R.id.ttdp_news_refresh_layout);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, 10, action == MotionEvent.ACTION_DOWN ? 0 : 2000, 0);
            layout.onTouchEvent(e);
            e.recycle();
        }
    }

    /** Channels and the newest articles show; a pull brings a newer one; an article opens; a dislike removes it on the server too. */
    @Test
    public void feedShowsRefreshesOpensAndDislikes() throws Exception {
        View page = openFirstChannel();
        await(() -> !titles(page).isEmpty());
        List<String> first = titles(page);
        assertTrue(first.get(0).startsWith("__all__ 资讯 第"));
        assertTrue(channels.getAdapter().getCount() > 1);
        assertEquals("推荐", channels.getAdapter().getPageTitle(0).toString());

        server.publish("__all__", "刚刚发布的新闻");
        pullDown(page);
        await(() -> titles(page).contains("刚刚发布的新闻"));
        assertEquals("刚刚发布的新闻", titles(page).get(0));

        list(page).getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DPNewsDetailActivity.class.getName(), opened.getComponent().getClassName());

        String disliked = titles(page).get(0);
        list(page).getChildAt(0).findViewById(R.id.ttdp_news_item_dislike).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView labels = dialog.findViewById(R.id.ttdp_dislike_label_recyclerview);
        await(() -> labels.getChildCount() > 0);
        ((ViewGroup) labels.getChildAt(0)).getChildAt(0).performClick();
        await(() -> !server.dislikes.isEmpty() && !titles(page).contains(disliked));
        assertEquals("dislike", server.dislikes.get(0).get("action"));
        assertFalse(titles(page).contains(disliked));
    }

    /** A refresh that fails keeps the articles shown. */
    @Test
    public void failedRefreshKeepsTheList() throws Exception {
        View page = openFirstChannel();
        await(() -> !titles(page).isEmpty());
        List<String> before = titles(page);
        server.setFailing(true);
        pullDown(page);
        await(() -> !((com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout)
                page.findViewById(R.id.ttdp_news_refresh_layout)).isRefreshing());
        assertEquals(before, titles(page));
    }
}
