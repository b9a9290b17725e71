package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPCave;
import com.bytedance.sdk.dp.proguard.bu.u1118;
import com.bytedance.sdk.dp.proguard.bu.u1d1f;
import com.bytedance.sdk.dp.proguard.bu.u1f12;

import java.io.IOException;
import java.util.Map;

public class UserAgentInterceptor implements u1f12 {

    /**
     * Single shared instance; the constructor is private.
     */
    private static final UserAgentInterceptor instance = new UserAgentInterceptor();

    private UserAgentInterceptor() {
    }

    public static UserAgentInterceptor getInstance() {
        return instance;
    }
    
    @Override
    public u1d1f ದ(u1f12.uca6 chain) throws IOException {
        u1118.uca6 builder = chain.a().ᜡ();
        // The User-Agent is set from UserAgentProvider before the custom headers are applied.
        builder.ష("User-Agent");
        builder.ᛱ("User-Agent", UserAgentProvider.userAgent());

        // A null or empty map adds no headers.
        Map<String, String> customHeader = DPCave.b;
        if (customHeader != null && !customHeader.isEmpty()) {
            for (Map.Entry<String, String> entry : customHeader.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                // Entries with an empty key or value are skipped.
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    builder.ᛱ(k, v);
                }
            }
        }
        return chain.ದ(builder.ଘ());
    }

}
