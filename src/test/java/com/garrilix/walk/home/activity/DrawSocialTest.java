package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.web.DPWebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.server.ContentServer;
import standin.server.ContentSocialRoutes;
import unnamed.CardRequest;
import unnamed.FeedConfig;
import unnamed.FeedRepository;
import unnamed.PagedListData;
import unnamed.ResultCallback;
import unnamed.ReportDialog;
import unnamed.VideoItem;

/** Comments, share, report and block on the draw page. */
@RunWith(RobolectricTestRunner.class)
public class DrawSocialTest {

    private final ContentServer server = StandInServers.content();
    @Rule
    public final OpenedPages controllers = new OpenedPages();
    private Activity page;
    private long groupId;
    private String author;

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 300, 30);
    }

    /** The draw page with the first video of the video channel, opened as a video row opens it. */
    @Before
    public void openDrawPage() throws InterruptedException {
        DPSdk.init(RuntimeEnvironment.getApplication(), null, null);
        VideoItem[] video = new VideoItem[1];
        FeedRepository.getInstance().requestFeed(new ResultCallback<PagedListData>() {
            @Override
            public void onSuccess(PagedListData data) {
                video[0] = data.getItems().get(0);
            }
        }, CardRequest.create().setCategory("video").setAction("open"), null);
        await(() -> video[0] != null);
        groupId = video[0].getGroupId();
        author = video[0].getAuthor().getUserId();
        DPDrawPlayActivity.start(video[0], null, null, "hotsoon_video_detail_draw", null, null, 0f, null, false);
        page = open(DPDrawPlayActivity.class);
        await(() -> page.findViewById(R.id.ttdp_draw_item_comment_icon) != null);
    }

    private Activity open(Class<? extends Activity> type) {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, opened).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The comment panel of the shown video, opened from its comment button. */
    private View openComments() throws InterruptedException {
        page.findViewById(R.id.ttdp_draw_item_comment_icon).performClick();
        Fragment[] panel = new Fragment[1];
        await(() -> (panel[0] = ((DPDrawPlayActivity) page).getSupportFragmentManager()
                .findFragmentByTag("dp_draw_comment_tag")) != null && panel[0].getView() != null);
        return panel[0].getView();
    }

    /** Types the text in the panel's comment input and sends it. */
    private static void send(View panel, String text) {
        panel.findViewById(R.id.fl_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(input, EditText.class).setText(text);
        find(input, Button.class).performClick();
    }

    /** The "more" sheet's item with the title. */
    private View moreItem(int title) throws InterruptedException {
        page.findViewById(R.id.ttdp_draw_item_share_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.ttdp_recycler_view);
        String text = page.getString(title);
        View[] item = new View[1];
        await(() -> {
            for (int i = 0; i < items.getChildCount(); i++) {
                TextView t = items.getChildAt(i).findViewById(R.id.ttdp_tv_title);
                if (text.contentEquals(t.getText())) item[0] = items.getChildAt(i).findViewById(R.id.ttdp_ll_channel);
            }
            return item[0] != null;
        });
        return item[0];
    }

    /** A comment is posted from the panel, then deleted from the page's delete call after the confirmation. */
    @Test
    public void commentIsPostedAndDeleted() throws Exception {
        int before = server.social.comments(groupId).size();
        View panel = openComments();
        send(panel, "拍得真好");
        await(() -> server.social.comments(groupId).size() == before + 1);
        ContentSocialRoutes.Comment mine = server.social.comments(groupId).get(before);
        assertEquals("拍得真好", mine.text);

        Object bridge = shadowOf((DPWebView) panel.findViewById(R.id.ttdp_draw_comment_web)).getJavascriptInterface("dpBridge");
        Method call = bridge.getClass().getMethod("call", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "{\"method\":\"deleteComment\",\"type\":\"call\",\"callback_id\":\"1\","
                + "\"params\":{\"commentId\":\"" + mine.id + "\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_delete).performClick();
        await(() -> server.social.comments(groupId).size() == before);
        await(() -> page.getString(R.string.ttdp_comment_delete_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Empty text is not sent; blank text is refused by the server and the panel says so. */
    @Test
    public void emptyCommentIsRefused() throws Exception {
        int before = server.social.comments(groupId).size();
        View panel = openComments();
        int toasts = ShadowToast.shownToastCount();
        send(panel, "");
        send(panel, "   ");
        await(() -> ShadowToast.shownToastCount() > toasts);
        StandInServers.await(() -> false, 10, 30);
        // One refusal only: the empty text never left the panel.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(page.getString(R.string.ttdp_comment_add_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.social.comments(groupId).size());
    }

    /** The share button opens the more sheet; its copy link copies the server's short link of the video. */
    @Test
    public void shareSheetCopiesTheShortLink() throws Exception {
        moreItem(R.string.ttdp_str_copylink).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        await(() -> clipboard.hasPrimaryClip());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(server.baseUrl() + "/s/"));
    }

    /** Report from the more sheet: a reason picked and sent reaches the server. */
    @Test
    public void reportReachesTheServer() throws Exception {
        int before = server.social.reports.size();
        moreItem(R.string.ttdp_str_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ReportDialog);
        RecyclerView reasons = find(report.getWindow().getDecorView(), RecyclerView.class);
        await(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(1).findViewById(R.id.ttdp_item_radio_btn).performClick();
        ArrayList<View> commit = new ArrayList<>();
        report.getWindow().getDecorView().findViewsWithText(commit, page.getString(R.string.ttdp_str_report),
                View.FIND_VIEWS_WITH_TEXT);
        commit.get(commit.size() - 1).performClick();
        await(() -> server.social.reports.size() == before + 1);
        Map<String, String> sent = server.social.reports.get(before);
        assertEquals(String.valueOf(groupId), sent.get("group_id"));
        assertEquals("2", sent.get("report_type"));
        await(() -> !report.isShowing());
    }

    /** The video's author, opened from the avatar, is blocked from the author page's menu. */
    @Test
    public void blockReachesTheServer() throws Exception {
        for (Set<String> s : server.blocks.values()) s.remove(author);
        // The menu's items come from the SDK settings that the news tab's SDK start fetched.
        await(() -> FeedConfig.getInstance().getTabNames().contains("block"));
        try {
            page.findViewById(R.id.ttdp_draw_item_avatar).performClick();
            Activity authorPage = open(DPAuthor2Activity.class);
            authorPage.findViewById(R.id.ttdp_author2_title_menu).performClick();
            RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.ttdp_recycler_view);
            await(() -> options.getChildCount() > 0);
            options.getChildAt(0).findViewById(R.id.ttdp_ll_channel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ttdp_author_follow_no).performClick();
            await(() -> server.blocks.values().stream().anyMatch(s -> s.contains(author)));
            assertTrue(server.blocks.values().stream().anyMatch(s -> s.contains(author)));
        } finally {
            for (Set<String> s : server.blocks.values()) s.remove(author);
        }
    }
}
