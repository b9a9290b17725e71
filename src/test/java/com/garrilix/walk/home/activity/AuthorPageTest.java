package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.ad.AdSdkAdapter;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.proguard.favorite2.FavoriteVideoAdapter;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.server.ContentServer;
import unnamed.DeviceIdUtils;
import unnamed.FeedConfig;
import unnamed.FollowManager;
import unnamed.FollowStateCache;
import unnamed.ItemInfoProvider;
import unnamed.KvStore;
import unnamed.LikeCache;
import unnamed.LivePluginManager;
import unnamed.TokenHelper;
import unnamed.UserProfilePageFactory;
import unnamed.VideoItem;

/**
 * The author page, my likes and the following list, and the video card of the news feed against the
 * content stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageTest {

    private final ContentServer server = StandInServers.content();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 300, 30);
    }

    private static final String OTHER = "另一台设备的用户";

    /** Whether this app's user (the token the server issued to it) holds the author in that per-user state. */
    private boolean mine(java.util.Map<String, Set<String>> perUser, String author) {
        return perUser.getOrDefault(TokenHelper.getInstance().getToken(), Set.of()).contains(author);
    }

    /** The home host, the draw page opened from its video tab, and the video shown there. */
    private ActivityController<HomeActivity> home;
    private ActivityController<DPDrawPlayActivity> draw;
    private VideoItem video;

    /**
     * Opens the home's video tab and the "视频" channel's first video in the draw page, likes it and follows its author
     * there, and taps the author's name.
     */
    private Intent openAuthorFromDrawPage() throws InterruptedException {
        // None of the five authors followed or blocked, before the videos load.
        for (int i = 0; i < 5; i++) {
            String author = String.valueOf(7_000_000 + i);
            for (Set<String> s : server.follows.values()) s.remove(author);
            for (Set<String> s : server.blocks.values()) s.remove(author);
            FollowStateCache.getInstance().markUnfollowed(author);
        }
        // Another device's user follows all five.
        server.follows.put(OTHER, new LinkedHashSet<>(List.of("7000000", "7000001", "7000002", "7000003", "7000004")));
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        StandInServers.contentChannelRows(home.get(), 1).getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        draw = Robolectric.buildActivity(DPDrawPlayActivity.class, opened).setup();
        await(() -> draw.get().findViewById(R.id.ttdp_draw_item_name) != null);
        video = (VideoItem) draw.get().getArgs()[0];
        String author = video.getAuthor().getUserId();
        server.likes.getOrDefault(TokenHelper.getInstance().getToken(), new LinkedHashSet<>()).remove(video.getGroupId());
        LikeCache.getInstance().removeLike(video.getGroupId());
        video.setLiked(false);
        draw.get().findViewById(R.id.ttdp_draw_item_like_button).performClick();
        draw.get().findViewById(R.id.ttdp_draw_item_follow).performClick();
        // The follow's answer, handled on the main looper, ends its pending state; until then the author page drops
        // a tap on its follow button.
        await(() -> mine(server.follows, author) && server.likes.getOrDefault(TokenHelper.getInstance().getToken(), Set.of())
                .contains(video.getGroupId()) && !FollowManager.getInstance().isPending(author));
        assertTrue(mine(server.follows, author));
        draw.get().findViewById(R.id.ttdp_draw_item_name).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Tapping a video's author in the draw page opens the author page with the server's videos and mixes; follow and block reach the server. */
    @Test
    public void authorPageShowsVideosAndMixesFollowsAndBlocks() throws Exception {
        Intent opened = openAuthorFromDrawPage();
        String author = video.getAuthor().getUserId();
        // The menu's items come from the SDK settings that the news tab's SDK start fetched.
        await(() -> FeedConfig.getInstance().getTabNames().contains("block"));

        assertEquals(DPAuthor2Activity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DPAuthor2Activity> page = Robolectric.buildActivity(DPAuthor2Activity.class, opened).setup();
        try {
            View root = page.get().findViewById(android.R.id.content);
            RecyclerView videos = root.findViewById(R.id.ttdp_author2_recycler);
            RecyclerView mixes = root.findViewById(R.id.ttdp_author2_recycler_mix);
            await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0
                    && mixes.getAdapter().getItemCount() == 2);
            assertTrue(videos.getAdapter().getItemCount() > 0);
            // The header counts the author's works, likes (the draw page's among them) and followers (the other device's
            // user and this one) as the server holds them; no error shows beside the loaded list.
            long likes = server.likes.values().stream().flatMap(Set::stream)
                    .filter(id -> String.valueOf(7_000_000 + id % 5).equals(author)).count();
            assertEquals("作品 " + videos.getAdapter().getItemCount(),
                    ((TextView) root.findViewById(R.id.ttdp_author2_header_works)).getText().toString());
            assertEquals(likes + "\n获赞", ((TextView) root.findViewById(R.id.ttdp_author2_header_tip_like)).getText().toString());
            assertEquals("2\n粉丝", ((TextView) root.findViewById(R.id.ttdp_author2_header_tip_fans)).getText().toString());
            assertFalse(root.findViewById(R.id.ttdp_author2_error).isShown());
            mixes.measure(0, 0);
            mixes.layout(0, 0, 1000, 200);
            assertEquals("作者" + author.charAt(author.length() - 1) + "的合集1",
                    ((TextView) mixes.getChildAt(0).findViewById(R.id.ttdp_draw_mix_title)).getText().toString());

            // 已关注 opens the unfollow sheet; its 不再关注 unfollows on the server and on the page.
            TextView follow = root.findViewById(R.id.ttdp_author2_header_btn_follow);
            assertEquals("已关注", follow.getText().toString());
            follow.performClick();
            Dialog unfollow = ShadowDialog.getLatestDialog();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(video.getAuthor().getName(), "关闭", "不再关注", "取消"),
                    StartApp.texts(unfollow.getWindow().getDecorView(), new ArrayList<>()));
            unfollow.findViewById(R.id.ttdp_author_follow_no).performClick();
            await(() -> !mine(server.follows, author) && "+关注".contentEquals(follow.getText()));
            assertFalse(mine(server.follows, author));
            assertEquals("+关注", follow.getText().toString());
            assertFalse(unfollow.isShowing());
            follow.performClick();
            await(() -> mine(server.follows, author) && "已关注".contentEquals(follow.getText()));
            assertTrue(mine(server.follows, author));
            assertEquals("已关注", follow.getText().toString());

            root.findViewById(R.id.ttdp_author2_title_menu).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView options = sheet.findViewById(R.id.ttdp_recycler_view);
            await(() -> options.getChildCount() > 0);
            ((ViewGroup) options.getChildAt(0)).findViewById(R.id.ttdp_ll_channel).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.ttdp_author_follow_no).performClick();
            // The page hears the answer after the server has kept the block.
            await(() -> mine(server.blocks, author) && "+关注".contentEquals(follow.getText()));
            assertTrue(mine(server.blocks, author));
            // A block drops the follow, on the server and on the page.
            assertFalse(mine(server.follows, author));
            assertEquals("+关注", follow.getText().toString());
        } finally {
            server.follows.remove(OTHER);
            page.pause().stop().destroy();
            draw.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    /** Inits the content SDK in this test's app, as its host does first; gives the server's user: the token it issued to the SDK. */
    private String sdkUser() throws InterruptedException {
        DPSdk.init(RuntimeEnvironment.getApplication(), null, null);
        await(() -> server.tokens.containsValue(TokenHelper.getInstance().getToken()));
        String token = TokenHelper.getInstance().getToken();
        assertTrue(server.tokens.containsValue(token));
        return token;
    }

    /** Drops the device info this process keeps, so that the next ask reads it from this app's data. */
    private static void newDeviceInfo() throws ReflectiveOperationException {
        Field info = ItemInfoProvider.class.getDeclaredField("sInfo");
        info.setAccessible(true);
        info.set(null, null);
    }

    /** The token the server issues to this app's device now. */
    private String token() throws InterruptedException {
        String did = DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication());
        TokenHelper.getInstance().update();
        await(() -> server.tokens.containsKey(did) && server.tokens.get(did).equals(TokenHelper.getInstance().getToken()));
        assertEquals(server.tokens.get(did), TokenHelper.getInstance().getToken());
        return TokenHelper.getInstance().getToken();
    }

    /** Each install has its own device id: the server issues a second install (its data new) another token, another user. */
    @Test
    public void twoInstallsAreTwoUsers() throws Exception {
        sdkUser();
        newDeviceInfo();
        String first = token();
        // The second install: new app data, a new process.
        RuntimeEnvironment.getApplication().getSharedPreferences("applog_device", 0).edit().clear().commit();
        newDeviceInfo();
        String second = token();
        assertNotEquals(first, second);
    }

    /** Hosts the profile page of this type, as the SDK's user-profile widget gives it, in the app's fragment host. */
    private static ActivityController<BaseReplaceFragmentActivity> profilePage(DPWidgetUserProfileParam.PageType type) {
        DPWidgetUserProfileParam params = DPWidgetUserProfileParam.obtain();
        params.mPageType = type;
        BaseReplaceFragmentActivity.Companion.start(new UserProfilePageFactory().createWidget(params).getFragment(),
                RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The row at a position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** My likes list the server's liked video; unliking the last one in the draw page it opens empties server and list. */
    @Test
    public void myLikesListsTheLikedVideoAndUnlikingTheLastEmptiesIt() throws Exception {
        String me = sdkUser();
        long liked = server.publish("video", "我喜欢的视频").id;
        server.likes.put(me, new LinkedHashSet<>(List.of(liked)));
        ActivityController<BaseReplaceFragmentActivity> page =
                profilePage(DPWidgetUserProfileParam.PageType.USER_FAVORITE_VIDEO_PAGE);
        try {
            RecyclerView list = page.get().findViewById(R.id.ttdp_favorite_video_recycler_view);
            FavoriteVideoAdapter videos = (FavoriteVideoAdapter) list.getAdapter();
            await(() -> !videos.getItems().isEmpty());
            assertEquals(1, videos.getItems().size());
            assertEquals(liked, videos.getItems().get(0).getGroupId());

            row(list, 0).findViewById(R.id.ttdp_grid_item_cover).performClick();
            draw = Robolectric.buildActivity(DPDrawPlayActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            await(() -> draw.get().findViewById(R.id.ttdp_draw_item_like_button) != null);
            draw.get().findViewById(R.id.ttdp_draw_item_like_button).performClick();
            await(() -> server.likes.get(me).isEmpty() && videos.getItems().isEmpty());
            assertTrue(server.likes.get(me).isEmpty());
            assertTrue(videos.getItems().isEmpty());
        } finally {
            if (draw != null) draw.pause().stop().destroy();
            page.pause().stop().destroy();
        }
    }

    /** The following list shows the server's followed author; tapping the row opens the author page. */
    @Test
    public void followingListShowsTheFollowedAuthorAndOpensTheirPage() throws Exception {
        server.follows.put(sdkUser(), new LinkedHashSet<>(List.of("7000002")));
        ActivityController<BaseReplaceFragmentActivity> page =
                profilePage(DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE);
        try {
            RecyclerView list = page.get().findViewById(R.id.ttdp_favorite_video_recycler_view);
            await(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            View author = row(list, 0);
            assertEquals("作者2", ((TextView) author.findViewById(R.id.ttdp_user_name)).getText().toString());

            author.performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(DPAuthor2Activity.class.getName(), opened.getComponent().getClassName());

            // Closed while its video feed is in flight (the server answers no request while the test holds it), the
            // author page is not reached by the feed's answer, handled later on the main looper (it was: an NPE).
            ActivityController<DPAuthor2Activity> author2;
            synchronized (server) {
                author2 = Robolectric.buildActivity(DPAuthor2Activity.class, opened).setup();
                author2.pause().stop().destroy();
            }
            StandInServers.await(() -> false, 40, 50);
            assertTrue(author2.get().isDestroyed());
        } finally {
            page.pause().stop().destroy();
        }
    }

    /** A news channel's first page holds a video card that shows the video stream. */
    @Test
    public void newsFeedShowsAVideoCard() throws Exception {
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE));
            Fragment tab = home.get().getSupportFragmentManager()
                    .findFragmentByTag("home_page_com.garrilix.walk.home.fragment.NewsTabFragment");
            RecyclerView[] card = new RecyclerView[1];
            await(() -> {
                View page = tab.getView();
                RecyclerView news = page == null ? null : findList(page, R.id.ttdp_news_rv);
                if (news != null && news.getAdapter().getItemCount() > 3) news.scrollToPosition(3);
                RecyclerView rv = page == null ? null : findList(page, R.id.ttdp_video_card_rv);
                card[0] = rv;
                return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
            });
            assertNotNull(card[0]);
            assertTrue(card[0].getAdapter().getItemCount() > 0);
            // The row's title shows once the card is in; the card lays out its first videos side by side.
            await(() -> findView(tab.requireView(), R.id.ttdp_title_layout) != null && card[0].getChildCount() > 2);
            assertEquals("小视频", ((TextView) findView(tab.requireView(), R.id.ttdp_title_layout)).getText().toString());
            assertTrue(card[0].getChildCount() > 2);

            // The video stream's second item is its live room: tapped, the draw page shows the live plugin's plain
            // preview; a tap there asks to enter the room, which loads the plugin (none here) and ends unavailable.
            card[0].findViewHolderForAdapterPosition(2).itemView.performClick();
            draw = Robolectric.buildActivity(DPDrawPlayActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            assertTrue(((VideoItem) ((List<?>) draw.get().getArgs()[0]).get(0)).isLive());
            ViewGroup live = draw.get().findViewById(R.id.ttdp_draw_item_live_frame);
            await(() -> live != null && live.getChildCount() > 0);
            TextView preview = (TextView) live.getChildAt(0);
            assertEquals("直播", preview.getText().toString());
            int loads = AdSdkAdapter.getAdManager().registrations;
            preview.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(loads + 1, AdSdkAdapter.getAdManager().registrations);
            assertFalse(LivePluginManager.instance.isLiveAvailable());
            assertTrue(preview.isShown());
        } finally {
            if (draw != null) draw.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    /** The first shown view of this id inside the view. */
    private static View findView(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findView(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown list of this id inside the view. */
    private static RecyclerView findList(View view, int id) {
        return (RecyclerView) findView(view, id);
    }
}
