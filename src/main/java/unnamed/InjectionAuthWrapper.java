package unnamed;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.sdk.dp.IDPLiveTokenInjectionAuth;

/** Hands the host's live token provider to the live SDK. */
public class InjectionAuthWrapper implements ILiveHostContextParam.IInjectionAuth {
    private final IDPLiveTokenInjectionAuth auth;

    public InjectionAuthWrapper(IDPLiveTokenInjectionAuth auth) {
        this.auth = auth;
    }
}
