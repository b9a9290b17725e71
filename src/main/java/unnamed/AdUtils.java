package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;

/**
 * Checks the content lists make about ads (whether the content config lets them in, which kind a slot takes) and
 * about the follow state of the authors they show.
 */
public class AdUtils {

    public static boolean isAdEnabled(String category) {
        return FeedConfig.getInstance().isAdEnabled();
    }

    public static boolean isAdDisabled(String category) {
        return !isAdEnabled(category);
    }

    /** In the content config's simple mode a list hands on only the chosen video (from: the list kind). */
    public static boolean isOnlyFirst(int from) {
        return FeedConfig.getInstance().isSimpleMode();
    }

    /** Ads may go on into the player opened from a list (from: the list kind) when the config lets ads in. */
    public static boolean isAllowed(int from) {
        return isAdEnabled(null);
    }

    /** A slot with a native ad code id takes a native ad. */
    public static boolean useNativeAd(String adCodeId, String nativeAdCodeId) {
        return !TextUtils.isEmpty(nativeAdCodeId);
    }

    /** Whether the author (or the author of the item) is followed, as last sent or as the server said. */
    public static boolean isFollowed(Object target) {
        if (target instanceof VideoItem) {
            return isFollowed(((VideoItem) target).getAuthor());
        }
        if (target instanceof ListenerInterface) {
            ListenerInterface user = (ListenerInterface) target;
            return user.isFollowed() || FollowStateCache.getInstance().isFollowed(user.getUserId());
        }
        return false;
    }

    /** A follow or unfollow that went through changes the follow state of the item's author. */
    public static void applyFollowEvent(VideoItem item, ItemUpdateEvent event) {
        if (item == null || item.getAuthor() == null || event == null || event.isFailed()) {
            return;
        }
        item.getAuthor().setFollowed(!event.isUnfollow());
    }
}
