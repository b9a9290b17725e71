/*
 * Keeps the process-wide access token, uid and user type, loaded from preferences and refreshed
 * from the server. init must run first: it registers the listener, restores a cached token, then
 * either reports success at once or calls update. update requests a new token, saveToken keeps it
 * in memory and in preferences, and each registered listener learns the outcome through
 * onTokenChanged.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class TokenHelper {

    private static volatile TokenHelper sInstance;

    /**
     * Each init call appends its listener, so a listener passed twice is notified twice.
     */
    private ArrayList<TokenListener> mListeners;
    private String mToken;
    private String mUid;
    private long mTokenExpireTime;
    private int mUserType;
    /**
     * Only init resets this, so after each init a token request gets at most one retry.
     */
    private int mRetryCount;
    private TokenConfig mConfig;
    private SPUtils mSpUtils;

    private TokenHelper() {
        this.mListeners = new ArrayList<>();
        this.mRetryCount = 0;
        this.mConfig = null;
        this.mSpUtils = com.bytedance.sdk.dp.utils.u100f.ሼ();
    }

    private void notifyListeners(boolean success) {
        Iterator<TokenListener> tokenListenerIterator = this.mListeners.iterator();
        while (tokenListenerIterator.hasNext()) {
            tokenListenerIterator.next().onTokenChanged(success);
        }
    }

    public void update() {
        TokenRequester.requestToken(new ResultCallback<TextBean>() {
            @Override
            public void onSuccess(TextBean textBean) {
                LG.d("TokenHelper", "token success from server");
                TokenHelper.this.saveToken(textBean);
                TokenHelper.this.notifyListeners(true);
            }

            @Override
            public void onError(int code, String message, @Nullable TextBean textBean) {
                LG.d("TokenHelper", "token failure: " + code + ", " + message);
                // Only error code 1 is retried, and only once: the first failure raises the count
                // to 1 and calls update again, and a second failure notifies false.
                if (code == 1 && TokenHelper.this.mRetryCount < 1) {
                    TokenHelper.this.mRetryCount++;
                    TokenHelper.this.update();
                } else {
                    TokenHelper.this.notifyListeners(false);
                }
            }
        });
    }

    public void saveToken(TextBean textBean) {
        if (textBean == null) return;
        TokenData tokenData = textBean.getData();
        mToken = tokenData.getToken();
        // expiresIn counts seconds, so with expiresIn 3600 the expiry lands 3,600,000 ms after
        // now.
        mTokenExpireTime = System.currentTimeMillis() + tokenData.getExpiresIn() * 1000L;
        mUid = tokenData.getUid();
        mUserType = tokenData.getUserType();
        mSpUtils.put("tk", mToken);
        mSpUtils.put("ti", mTokenExpireTime);
        mSpUtils.put("uid", mUid);
        mSpUtils.put("ut", mUserType);
        mSpUtils.put("did", textBean.getText());
    }

    public static TokenHelper getInstance() {
        if (sInstance == null) {
            // Double-checked locking; the volatile field makes the new instance visible to other
            // threads.
            synchronized (TokenHelper.class) {
                if (sInstance == null) {
                    sInstance = new TokenHelper();
                }
            }
        }
        return sInstance;
    }

    public void init(TokenConfig tokenConfig, TokenListener tokenListener) {
        this.mConfig = tokenConfig;
        this.mListeners.add(tokenListener);
        this.mRetryCount = 0;
        String spToken = mSpUtils.getString("tk", null);
        long spTokenExpireTime = mSpUtils.getLong("ti", 0);
        mUid = mSpUtils.getString("uid");
        mUserType = mSpUtils.getInt("ut");
        String spDid = mSpUtils.getString("did");
        // A stored token goes back into memory only if it has not yet expired; an expired one
        // leaves these fields unchanged.
        if (!TextUtils.isEmpty(spToken) && spTokenExpireTime >= System.currentTimeMillis()) {
            mToken = spToken;
            mTokenExpireTime = spTokenExpireTime;
        }
        // the cached token is only reused while it stays valid for more than seven days
        if (!TextUtils.isEmpty(spToken) && spTokenExpireTime - 604800000 > System.currentTimeMillis()) {
            // Even a long-lived token is refreshed when the stored device id is missing or starts
            // with one of these prefixes.
            if (spDid == null || spDid.startsWith("ouid_") || spDid.startsWith("uuid_")) {
                update();
            } else {
                LG.d("TokenHelper", "token success from local");
                notifyListeners(true);
            }
        } else {
            update();
        }
    }

    public String getToken() {
        // The stored token is reloaded only while it has not yet expired.
        if (TextUtils.isEmpty(mToken) && mSpUtils.getLong("ti", 0) >= System.currentTimeMillis()) {
            mToken = mSpUtils.getString("tk", null);
        }
        return mToken;
    }

    public int getUserType() {
        return mUserType;
    }

    public String getUid() {
        return mUid;
    }

    public TokenConfig getConfig() {
        return mConfig;
    }
}
