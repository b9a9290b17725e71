package unnamed;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

/**
 * A host-config manager: set up from the SDK dependency, told of each request's outcome, and
 * asked for the url to use in place of a given one.
 */
public interface TncManager2 {
    TncManager2 init(ITNCDepend depend);

    void onResponse(TNCRequest request, TNCResponse response);

    void onError(TNCRequest request, Throwable error);

    default String resolveIp(String url) {
        return url;
    }

    default String encrypt(String url) {
        return url;
    }
}
