/*
 * Provides the user's profile for the SDK profile widget, filled in by an asynchronous request.
 * Until loadUserProfile succeeds, getUserProfile returns a placeholder whose avatar, name and
 * cover are all null. A successful, valid response replaces it with a profile backed by that
 * response and passes the widget to the factory callback. A failed or invalid response reports an
 * error code and message to the callback instead.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPUserProfile;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.host.core.base.BaseProfileWidget;

import unnamed.ResultCallback;
import unnamed.UserProfileRequest;
import unnamed.UserProfileResponse;

public class ProfileWidget extends BaseProfileWidget {

    /**
     * A placeholder returned before any successful load; on success it is reassigned to a new
     * object rather than changed.
     */
    private IDPUserProfile userProfile = new IDPUserProfile() {
        @Override
        public String getAvatar() {
            return null;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getCover() {
            return null;
        }
    };

    /**
     * May be null; every use is guarded, so a null callback only suppresses notification.
     */
    private final IDPWidgetFactory.Callback callback;

    public ProfileWidget(IDPWidgetFactory.Callback callback) {
        this.callback = callback;
    }

    @Override
    public IDPUserProfile getUserProfile() {
        return userProfile;
    }

    public void loadUserProfile() {
        UserProfileRequest.fetchUserProfile(new ResultCallback<UserProfileResponse>() {
            @Override
            public void onSuccess(final UserProfileResponse response) {
                if (response != null && response.isSuccess()) {
                    // Its getters read the response on each call instead of copying the strings at
                    // load time.
                    userProfile = new IDPUserProfile() {
                        @Override
                        public String getAvatar() {
                            return response.getAvatarUrl();
                        }

                        @Override
                        public String getName() {
                            return response.getNickname();
                        }

                        @Override
                        public String getCover() {
                            return response.getCoverUrl();
                        }
                    };
                    if (callback != null) {
                        callback.onSuccess(ProfileWidget.this);
                    }
                } else {
                    if (callback != null) {
                        // A null or unsuccessful response is reported with code -1 and the message
                        // "parse error".
                        callback.onError(-1, "parse error");
                    }
                }
            }

            @Override
            public void onError(int code, String message, @Nullable UserProfileResponse response) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    @Override
    public View getView() {
        return null;
    }
}
