// Stand-in for the content SDK's DPDrawPlayActivity: the full-screen video page, opened from every feed.
package com.bytedance.sdk.dp.host.act;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.proguard.author.DPWidgetParamsBuilder;
import com.bytedance.sdk.dp.proguard.draw.DrawFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each starter opens the page in its mode with the item(s) and the widget settings. The page shows the items it
 * was opened with in the SDK's draw page (DrawFragment); a mode without items shows its name.
 */
public class DPDrawPlayActivity extends FragmentActivity {
    private Object[] args;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is restored: the arguments were kept in memory and taken once, so a recreated page has none.
        super.onCreate(null);
        args = DPPageLauncher.take(this);
        List<?> items = args.length == 0 ? null
                : args[0] instanceof List ? (List<?>) args[0]
                : args[0] instanceof unnamed.VideoItem ? Collections.singletonList(args[0]) : null;
        if (items == null || items.isEmpty()) {
            DPPageLauncher.showPlaceholder(this, savedInstanceState);
            return;
        }
        int position = -1;
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
        Map<String, Object> extra = null;
        String mode = getIntent().getStringExtra("dp_page_mode");
        for (int i = 1; i < args.length; i++) {
            Object a = args[i];
            // A video card's list starts at the tapped video; its number is the card's place, not a start.
            if (a instanceof Integer && args[0] instanceof List && position < 0 && !"video_card".equals(mode)) {
                position = (Integer) a;
            }
            else if (a instanceof DPWidgetDrawParams) params = (DPWidgetDrawParams) a;
            else if (a instanceof DPWidgetParamsBuilder && ((DPWidgetParamsBuilder) a).drawParams != null) {
                params = ((DPWidgetParamsBuilder) a).drawParams;
            }
            else if (a instanceof IDPDrawListener) params.mListener = (IDPDrawListener) a;
            else if (a instanceof IDPAdListener) params.mAdListener = (IDPAdListener) a;
            else if (a instanceof Map) extra = (Map<String, Object>) a;
        }
        // Starters from an item give (item, ad code id, native ad code id, scene, ...).
        if (args.length > 3 && args[3] instanceof String) params.mScene = (String) args[3];
        // The holders' feed types: 1 a grid's videos, 2 an author's (whose author link goes back to that page).
        int feedType = "grid".equals(mode) ? 1 : "author".equals(mode) ? 2 : 0;
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        getSupportFragmentManager().beginTransaction()
                .replace(root.getId(), DrawFragment.create(items, Math.max(position, 0), params, feedType, extra).getFragment())
                .commitNow();
    }

    /** The arguments the page was opened with. */
    public Object[] getArgs() {
        return args;
    }

    /** From a news item. */
    public static void start(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                             IDPAdListener adListener, float reportTopPadding, Map<String, Object> extra, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "news", item, adCodeId, nativeAdCodeId, scene, listener, adListener,
                reportTopPadding, extra, disableLuck);
    }

    /** From a grid cell. */
    public static void startGrid(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                                 IDPAdListener adListener, float reportTopPadding, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "grid", item, adCodeId, nativeAdCodeId, scene, listener, adListener,
                reportTopPadding, disableLuck);
    }

    /** From a double-feed cell. */
    public static void startDoubleFeed(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                                       IDPAdListener adListener, float reportTopPadding, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "double_feed", item, adCodeId, nativeAdCodeId, scene, listener,
                adListener, reportTopPadding, disableLuck);
    }

    /** From a banner page (scrambled name). */
    public static void Ⴃ(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                         IDPAdListener adListener) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "banner", item, adCodeId, nativeAdCodeId, scene, listener, adListener);
    }

    /** From an in-app push card (scrambled name). */
    public static void ᓒ(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                         IDPAdListener adListener) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "inner_push", item, adCodeId, nativeAdCodeId, scene, listener, adListener);
    }

    /** From a video card list at a position (scrambled name). */
    public static void ሾ(List<?> items, String adCodeId, String nativeAdCodeId, int position, String scene,
                         IDPDrawListener listener, IDPAdListener adListener, float reportTopPadding, int cardStyle,
                         boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "video_card", items, adCodeId, nativeAdCodeId, position, scene,
                listener, adListener, reportTopPadding, cardStyle, disableLuck);
    }

    /** From a single video card (scrambled name). */
    public static void ᱸ(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                         IDPAdListener adListener, float reportTopPadding, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "single_card", item, adCodeId, nativeAdCodeId, scene, listener,
                adListener, reportTopPadding, disableLuck);
    }

    /** From a single video card, news style (scrambled name). */
    public static void ᴕ(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                         IDPAdListener adListener, float reportTopPadding, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "single_card_news", item, adCodeId, nativeAdCodeId, scene, listener,
                adListener, reportTopPadding, disableLuck);
    }

    /** A mix (collection) from a video of it. */
    public static void startMix(Object item, int feedType, String adCodeId, String nativeAdCodeId, String scene,
                                IDPDrawListener listener, IDPAdListener adListener, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "mix", item, feedType, adCodeId, nativeAdCodeId, scene, listener,
                adListener, disableLuck);
    }

    /** A mix (collection) by id, name and count; params: the page's widget params (or their builder). */
    public static void startMix(Object mixId, String name, Object count, Object params) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "mix", mixId, name, count, params);
    }

    /** An author's videos from a position; params: the page's widget params (or their builder). */
    public static void startAuthorVideos(List<?> items, String authorId, Object params, int index,
                                         Object authorInfo, Map<String, Object> extra) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "author", items, authorId, params, index, authorInfo, extra);
    }

    /** The user's favourite videos from a position. */
    public static void startForUserProfile(List<?> items, DPWidgetUserProfileParam params, int position, Object cursor,
                                           Map<String, Object> extra) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "user_profile", items, params, position, cursor, extra);
    }

    /** A live room from a draw page. */
    public static void startLive(DPWidgetDrawParams params, Map<String, Object> extra) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "live", params, extra);
    }

    /** The plain draw page. */
    public static void launch(Object item, String adCodeId, String nativeAdCodeId, String scene, IDPDrawListener listener,
                              IDPAdListener adListener, boolean disableLuck) {
        DPPageLauncher.start(DPDrawPlayActivity.class, "draw", item, adCodeId, nativeAdCodeId, scene, listener, adListener,
                disableLuck);
    }
}
