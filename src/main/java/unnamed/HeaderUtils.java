package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/** The urls an event pack is posted to. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /**
     * The log server url of the config with the header's {@link AppLogSender#HEADER_PARAM_KEYS} as
     * query, its query encoded when {@code encrypt}; none without a server url.
     */
    public static String[] buildHeaders(AppContext context, JSONObject header, boolean encrypt) {
        String serverUrl = context.appConfig.serverUrl;
        if (TextUtils.isEmpty(serverUrl)) {
            return new String[0];
        }
        Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
        for (String key : AppLogSender.HEADER_PARAM_KEYS) {
            String value = header.optString(key);
            if (!TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, value);
            }
        }
        String url = builder.build().toString();
        return new String[]{encrypt ? AppLogSender.encryptUrl(url) : url};
    }
}
