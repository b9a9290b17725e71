// Stand-in for the content SDK's repackaged OkHttp FormBody (proguard.bu.u1a08), over okhttp3.FormBody.
package com.bytedance.sdk.dp.proguard.bu;

public final class u1a08 extends u20b0 {
    private final okhttp3.FormBody form;

    u1a08(okhttp3.FormBody form) {
        super(form);
        this.form = form;
    }

    /** size. */
    public int ᜡ() { return form.size(); }
    /** name(i). */
    public String ଘ(int i) { return form.name(i); }
    /** value(i). */
    public String ష(int i) { return form.value(i); }
}
