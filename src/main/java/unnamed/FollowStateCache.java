package unnamed;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The authors the user follows, as the client last knew it (set when a follow is sent, undone if it fails). */
public class FollowStateCache {
    private static final FollowStateCache INSTANCE = new FollowStateCache();
    private final Set<String> followed = ConcurrentHashMap.newKeySet();

    public static FollowStateCache getInstance() {
        return INSTANCE;
    }

    public void markFollowed(String authorId) {
        if (!TextUtils.isEmpty(authorId)) {
            followed.add(authorId);
        }
    }

    public void markUnfollowed(String authorId) {
        if (!TextUtils.isEmpty(authorId)) {
            followed.remove(authorId);
        }
    }

    public boolean isFollowed(String authorId) {
        return authorId != null && followed.contains(authorId);
    }
}
