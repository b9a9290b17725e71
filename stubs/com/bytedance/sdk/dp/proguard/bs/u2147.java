// Stand-in for the content SDK's scrambled image request (proguard.bs.u2147) with its scrambled option names.
package com.bytedance.sdk.dp.proguard.bs;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class u2147 extends com.bytedance.sdk.dp.proguard.image.ImageRequest {
    public u2147(Context context, String url) {
        super(context, url);
    }

    /** tag. */
    public u2147 ሼ(String tag) { tag(tag); return this; }
    /** bitmap config. */
    public u2147 ᰐ(Bitmap.Config config) { config(config); return this; }
    /** load at the view's size. */
    public u2147 ₰() { prepare(); return this; }
    /** centre-crop. */
    public u2147 ᛱ() { centerCrop(); return this; }
    /** centre-inside. */
    public u2147 ဏ() { centerInside(); return this; }
    /** into(view). */
    public void ᜡ(ImageView view) { into(view); }
}
