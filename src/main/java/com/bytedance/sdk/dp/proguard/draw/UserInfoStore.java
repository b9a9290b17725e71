package com.bytedance.sdk.dp.proguard.draw;

import unnamed.FollowManager;
import unnamed.ListenerInterface;

/** Names and avatars of users the client has met (the authors it keeps), looked up by user id. */
class UserInfoStore {
    private static final UserInfoStore INSTANCE = new UserInfoStore();

    static UserInfoStore getInstance() {
        return INSTANCE;
    }

    private ListenerInterface find(Long userId) {
        return userId == null ? null : FollowManager.getInstance().getCachedUser(String.valueOf(userId));
    }

    String getAvatar(Long userId) {
        ListenerInterface user = find(userId);
        return user == null ? null : user.getAvatarUrl();
    }

    String getName(Long userId) {
        ListenerInterface user = find(userId);
        return user == null ? null : user.getName();
    }
}
