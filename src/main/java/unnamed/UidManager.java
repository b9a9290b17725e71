/*
 * Holds the current user's id, a display id derived from it, and name and picture overrides. The
 * ids are saved in KvStore, so getters can fall back to stored values after a restart. The name
 * and picture fall back to the loaded app config's user data.
 */
package unnamed;

import android.text.TextUtils;

public class UidManager {
    private static UidManager instance;
    private static String uid;
    private static String showUid;
    private String userName = "";
    private String userPic = "";
    private final String TAG = UidManager.class.getSimpleName();

    private UidManager() {

    }

    private void generateShowUid(String uid) {
        String preUid = KvStore.getString("KEY_SHOW_UID", "");
        Logger.d(TAG, "preUid = " + preUid);
        // The show id is made once and then reused from storage, so a later setUid with a new id
        // keeps the old show id. A new one is five random alphanumerics, then "k", then the uid:
        // uid "42" gives an 8-character value ending in "k42".
        if (TextUtils.isEmpty(preUid)) {
            showUid = StringUtils.randomAlphanumeric(5) + "k" + uid;
            KvStore.putString("KEY_SHOW_UID", showUid);
        } else {
            showUid = preUid;
        }
    }

    public static synchronized UidManager getInstance() {
        if (instance == null) {
            synchronized (UidManager.class) {
                if (instance == null) {
                    instance = new UidManager();
                    return instance;
                }
            }
        }
        return instance;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Only the uid is cleared; the stored show id stays.
     */
    public void clearUid() {
        uid = "";
        KvStore.putString("KEY_UID", "");
        Logger.d(TAG, "cleanUid ......");
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            // When no name was set here, the config's user name is returned. If the config has no
            // user data, the empty local value comes back.
            if (AppConfigLoader.currentConfig.getUserData() != null) {
                return AppConfigLoader.currentConfig.getUserData().getUname();
            }
        }
        return userName;
    }

    public void setUid(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        uid = requestId;
        KvStore.putString("KEY_UID", uid);
        generateShowUid(requestId);
    }

    public String getUid() {
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        String id = KvStore.getString("KEY_UID", "");
        if (TextUtils.isEmpty(id)) {

        }
        Logger.d(TAG, "readUid uid = " + id);
        return id;
    }

    /** The uid as shown to the user; the stored one when none was made in this process. */
    public String getShowUid() {
        return TextUtils.isEmpty(showUid) ? KvStore.getString("KEY_SHOW_UID", "") : showUid;
    }

    public String getUserPic() {
        if (TextUtils.isEmpty(userPic)) {
            if (AppConfigLoader.currentConfig.getUserData() != null) {
                return AppConfigLoader.currentConfig.getUserData().getPic();
            }
        }
        return userPic;
    }


}
