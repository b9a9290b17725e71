// Stand-in for the content SDK's scrambled image loader (proguard.bs.t): with(context), load(url), pause/resume by tag.
package com.bytedance.sdk.dp.proguard.bs;

import android.content.Context;

public class t extends com.bytedance.sdk.dp.proguard.image.ImageLoader {
    protected t(Context context) {
        super(context);
    }

    /** with(context). */
    public static t ದ(Context context) { return new t(context); }

    /** load(url). */
    public u2147 Ꮿ(String url) { return new u2147(context, url); }

    /** Pauses loads of the tag. */
    public void ဏ(String tag) { pauseTag(tag); }

    /** Resumes loads of the tag. */
    public void Ặ(String tag) { resumeTag(tag); }
}
