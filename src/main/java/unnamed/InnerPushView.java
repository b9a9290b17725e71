package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-app push card of one VideoItem: a bar with the author and title, hidden until show().
 * A click opens the video in DPDrawPlayActivity, as the item's native data does.
 */
class InnerPushView extends FrameLayout {

    private DPWidgetInnerPushParams params;
    private VideoItem item;
    private FeedReporter reporter;

    public InnerPushView(@NonNull Context context) {
        super(context);
    }

    public static InnerPushView create(DPWidgetInnerPushParams params, VideoItem item, String from) {
        InnerPushView view = new InnerPushView(InnerManager.getContext());
        view.params = params;
        view.item = item;
        view.reporter = new FeedReporter(null, from, "inapp_push", null);
        view.render();
        return view;
    }

    private void render() {
        TextView text = new TextView(getContext());
        String author = item == null || item.getAuthor() == null ? "" : item.getAuthor().getName();
        String title = item == null ? "" : item.getTitle();
        text.setText(TextUtils.isEmpty(author) ? title : author + "：" + title);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xcc000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(32, 24, 32, 24);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        setOnClickListener(v -> {
            DPDrawPlayActivity.ᓒ(item, ContentWidgetAdConfig.getInstance().getAdCodeA(), ContentWidgetAdConfig.getInstance().getAdCodeB(),
                    params.mScene, params.mListener, params.mAdListener);
            ComponentEventReporter.reportComponentClick("video_inner_push", params.mComponentPosition, params.mScene, item, null);
            reporter.reportClick(params.mScene);
            if (params.mListener != null && item != null) {
                params.mListener.onDPClick(groupOf(item));
            }
        });
    }

    private static Map<String, Object> groupOf(VideoItem item) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", item.getGroupId());
        return map;
    }

    /** Shows the card and tells the host's listener. */
    public void show() {
        setVisibility(VISIBLE);
        if (params != null && params.mListener != null && item != null) {
            params.mListener.onDPClientShow(groupOf(item));
        }
    }
}
