// Stand-in for the content SDK's repackaged OkHttp Call (proguard.bu.ub18), over okhttp3.Call.
package com.bytedance.sdk.dp.proguard.bu;

import java.io.IOException;

public final class ub18 {
    final okhttp3.Call real;

    ub18(okhttp3.Call real) {
        this.real = real;
    }

    /** enqueue. */
    public void Ꮿ(final uc37 callback) {
        real.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.₰(ub18.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                callback.ದ(ub18.this, new u1d1f(response));
            }
        });
    }

    /** cancel. */
    public void c() { real.cancel(); }
    /** isCanceled. */
    public boolean d() { return real.isCanceled(); }
}
