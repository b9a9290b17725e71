package unnamed;

import android.content.Context;

/** Reports a banner page of the news list being shown. */
public class BannerReporter {
    public static void reportBannerShow(Context context, String scene, String category, long fromGroupId,
                                       long groupId) {
        EventBuilder.create(category, "banner_show", scene, null)
                .putLong("from_gid", fromGroupId)
                .putLong("group_id", groupId)
                .send();
    }
}
