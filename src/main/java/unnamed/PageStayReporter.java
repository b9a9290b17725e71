package unnamed;

import java.util.Map;

/** Reports how long a news list page stayed on screen. */
public class PageStayReporter {
    public static void report(String category, String scene, long stayMillis, Map<String, Object> extra,
                              boolean firstResume, boolean withBanner, long bannerFromGroupId) {
        EventBuilder builder = EventBuilder.create(category, "stay_category", scene, extra)
                .putLong("stay_time", stayMillis)
                .putInt("is_first", firstResume ? 1 : 0);
        if (withBanner) {
            builder.putLong("from_gid", bannerFromGroupId);
        }
        builder.send();
    }
}
