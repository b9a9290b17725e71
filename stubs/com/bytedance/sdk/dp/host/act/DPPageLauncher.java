// Stand-in helper of the content SDK's host.act pages: starts a page with its arguments kept in memory.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Arguments that cannot go in an Intent (feed items, listeners) are kept here under a key the Intent carries. */
final class DPPageLauncher {
    static final String KEY = "dp_page_args";
    private static final AtomicLong NEXT = new AtomicLong();
    private static final Map<Long, Object[]> ARGS = new HashMap<>();

    private DPPageLauncher() {
    }

    static synchronized void start(Class<? extends Activity> page, String mode, Object... args) {
        long key = NEXT.incrementAndGet();
        ARGS.put(key, args);
        Context context = InnerManager.getContext();
        if (context == null) return;
        Intent intent = new Intent(context, page);
        intent.putExtra(KEY, key);
        intent.putExtra("dp_page_mode", mode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The arguments the page was started with (taken once). */
    static synchronized Object[] take(Activity page) {
        Object[] args = ARGS.remove(page.getIntent().getLongExtra(KEY, -1));
        return args == null ? new Object[0] : args;
    }

    /** A page stand-in: shows its mode and closes on back. */
    static void showPlaceholder(Activity page, Bundle state) {
        TextView tv = new TextView(page);
        String mode = page.getIntent().getStringExtra("dp_page_mode");
        tv.setText(mode == null ? page.getClass().getSimpleName() : mode);
        page.setContentView(tv);
    }
}
