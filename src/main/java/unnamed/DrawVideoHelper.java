/*
 * Both methods pass the key "draw_video" to a call on the object t.ದ returns for a context, using
 * InnerManager.getContext() when the given context is null.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.bs.t;
import com.bytedance.sdk.dp.utils.InnerManager;

public final class DrawVideoHelper {

    public static void stopDrawVideo(Context c) {
        if (c == null) {
            c = InnerManager.getContext();
        }
        t.ದ(c).ဏ("draw_video");
    }

    public static void startDrawVideo(Context c) {
        if (c == null) {
            c = InnerManager.getContext();
        }
        t.ದ(c).Ặ("draw_video");
    }

}
