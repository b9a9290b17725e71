/*
 * Turns a task code into a reward request for the current user. A reward model handles the request
 * and reports its result to the callback given at construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garrilix.walk.home.model.HomeMainRewardModel;

public class AppEventTracker {

    private HomeMainRewardModel reporter;

    public AppEventTracker(Context context, GoldCallback callback) {
        reporter = new HomeMainRewardModel(callback);
    }

    public void report(String taskCode) {
        String userId = UidManager.getInstance().getUid();
        // Nothing is sent while UidManager has no user id, and the caller is not told.
        if (reporter != null && !TextUtils.isEmpty(userId)) {
            reporter.requestReward(userId, taskCode);
        }
    }
}
