package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** The request signature: md5 of the sorted {@code name=value&} pairs followed by {@code key=secret}. */
public final class SignGenerator {
    private SignGenerator() {
    }

    public static String buildSign(TreeMap<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if ("sign".equals(e.getKey())) continue;
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        sb.append("key=").append(secret);
        return SignUtils.md5(sb.toString());
    }
}
