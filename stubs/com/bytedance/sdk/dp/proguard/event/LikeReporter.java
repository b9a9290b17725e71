// Stand-in for the content SDK's proguard.event.LikeReporter: logs a like or unlike action.
package com.bytedance.sdk.dp.proguard.event;

import com.bytedance.sdk.dp.utils.LG;

public final class LikeReporter {
    public enum Action {
        LIKE,
        UN_LIKE
    }

    private static final LikeReporter INSTANCE = new LikeReporter();
    private Action action = Action.LIKE;

    public static LikeReporter getInstance() { return INSTANCE; }

    public LikeReporter setAction(Action action) {
        this.action = action;
        return this;
    }

    public void report() {
        LG.d("LikeReporter", "action=" + action);
    }
}
