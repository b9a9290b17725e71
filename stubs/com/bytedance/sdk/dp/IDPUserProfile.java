// Stand-in for the content SDK's IDPUserProfile: the signed-in content user's profile.
package com.bytedance.sdk.dp;

public interface IDPUserProfile {
    String getName();

    String getAvatar();

    String getCover();
}
