// Stand-in for the content SDK's bulivecard.LiveCardHolder: a live room card (no live plugin here: a title card).
package com.bytedance.sdk.dp.host.core.bulivecard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class LiveCardHolder {
    private final View view;

    private LiveCardHolder(View view) {
        this.view = view;
    }

    /** A new card of the given style and column count. */
    public static LiveCardHolder create(Context context, int style, int columns) {
        TextView tv = new TextView(context);
        tv.setText("直播");
        LiveCardHolder h = new LiveCardHolder(tv);
        tv.setTag(h);
        return h;
    }

    /** The card a view made by create belongs to, or null. */
    public static LiveCardHolder from(View view) {
        return view != null && view.getTag() instanceof LiveCardHolder ? (LiveCardHolder) view.getTag() : null;
    }

    public View getView() {
        return view;
    }

    /** Shows the room of the item JSON (its title). */
    public void bind(String json, String channel, String requestId, String logId, boolean a, boolean b, boolean c) {
        if (!(view instanceof TextView)) return;
        try {
            JSONObject o = new JSONObject(json);
            String title = o.optString("title", o.optString("name", "直播"));
            ((TextView) view).setText(title);
        } catch (Exception e) {
            ((TextView) view).setText("直播");
        }
    }
}
