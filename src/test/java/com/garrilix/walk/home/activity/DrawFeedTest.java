package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.server.ContentServer;
import unnamed.FollowStateCache;
import unnamed.KvStore;
import unnamed.LikeCache;
import unnamed.VideoItem;

/** The short-video (draw) page from the home's video tab, against the content stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DrawFeedTest {

    private final ContentServer server = StandInServers.content();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 300, 30);
    }

    /** The home host's video tab on its "视频" channel, once its rows show. */
    private RecyclerView videoChannel() throws InterruptedException {
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(home);
        RecyclerView rows = StandInServers.contentChannelRows(home.get(), 1);
        assertNotNull(rows);
        return rows;
    }

    /** Taps a row and opens the draw page it starts, once its player is laid out. */
    private DPDrawPlayActivity open(RecyclerView rows) throws InterruptedException {
        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DPDrawPlayActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DPDrawPlayActivity> draw = Robolectric.buildActivity(DPDrawPlayActivity.class, opened).setup();
        controllers.add(draw);
        await(() -> draw.get().findViewById(R.id.ttdp_draw_item_player) != null);
        return draw.get();
    }

    /** Drops the like cache, so that the next use reads it from this app's file. */
    private static void newLikeCache() throws ReflectiveOperationException {
        Field instance = LikeCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A video row plays in the draw page; a like counts on the server and shows again after a restart; a follow reaches the server. */
    @Test
    public void videoRowPlaysLikesAndFollows() throws Exception {
        // The cache of an earlier test's app keeps that app's file: this one starts with its own.
        newLikeCache();
        RecyclerView rows = videoChannel();
        DPDrawPlayActivity page = open(rows);
        VideoItem video = (VideoItem) page.getArgs()[0];
        assertTrue(video.isVideo());
        DPPlayerView player = page.findViewById(R.id.ttdp_draw_item_player);
        await(player::isPlaying);
        assertTrue(player.isPlaying());

        // No user likes it (an earlier test's like may have come with the item).
        for (Set<Long> liked : server.likes.values()) liked.remove(video.getGroupId());
        video.setLiked(false);
        page.findViewById(R.id.ttdp_draw_item_like_button).performClick();
        await(() -> server.likes.values().stream().anyMatch(s -> s.contains(video.getGroupId())));
        assertTrue(server.likes.values().stream().anyMatch(s -> s.contains(video.getGroupId())));

        // A restart: the like cache is read back from its file, and the item is as the server first gave it.
        Field file = LikeCache.class.getDeclaredField("cacheFile");
        file.setAccessible(true);
        File cache = (File) file.get(LikeCache.getInstance());
        await(() -> cache.length() > 0);
        newLikeCache();
        await(() -> LikeCache.getInstance().isLiked(video.getGroupId()));
        video.setLiked(false);
        page.finish();
        DPDrawPlayActivity reopened = open(rows);
        assertTrue(((DPLikeButton) reopened.findViewById(R.id.ttdp_draw_item_like_button)).isLiked());

        String author = video.getAuthor().getUserId();
        for (Set<String> followed : server.follows.values()) followed.remove(author);
        FollowStateCache.getInstance().markUnfollowed(author);
        video.getAuthor().setFollowed(false);
        View follow = reopened.findViewById(R.id.ttdp_draw_item_follow);
        // "关注成功" is hidden before any follow, shows once the server took it and goes after its 3 s hold.
        View followed = reopened.findViewById(R.id.ttdp_draw_item_follow_succ);
        assertEquals(View.GONE, followed.getVisibility());
        // The clock moves only as the test idles the looper (a running choreographer moves it a frame at each frame).
        ShadowChoreographer.setPaused(true);
        follow.performClick();
        await(() -> server.follows.values().stream().anyMatch(s -> s.contains(author)) && followed.isShown());
        assertTrue(server.follows.values().stream().anyMatch(s -> s.contains(author)));
        assertTrue(followed.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, followed.getVisibility());
    }
}
