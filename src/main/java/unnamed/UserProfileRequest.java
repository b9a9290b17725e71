/*
 * Fetches the user profile by executing a form-encoded request with signed parameters, parses the
 * JSON reply into a UserProfileResponse and reports success or failure to the caller's
 * ResultCallback. buildParams supplies the signed fields and parseUserInfo turns the reply into
 * the response object. The listener in fetchUserProfile routes the result and times the parse for
 * PerformanceReporter.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取我的数据
 */
public class UserProfileRequest {

    /**
     * A null object gives an empty response. Otherwise parseJson fills the base fields and the
     * setters add the profile fields, with missing keys read as empty strings or 0 by optString
     * and optInt. The avatar comes from the key avator.
     */
    private static UserProfileResponse parseUserInfo(JSONObject data) {
        UserProfileResponse profile = new UserProfileResponse();
        if (data == null) {
            return profile;
        }
        profile.parseJson(data);
        profile.setAvatar(data.optString("avator"));
        profile.setBgPic(data.optString("bg_pic"));
        profile.setName(data.optString("name"));
        profile.setTotalDiggCount(data.optInt("total_digg_count"));
        profile.setTotalFollowingCount(data.optInt("total_following_count"));
        return profile;
    }

    public static void fetchUserProfile(final ResultCallback<UserProfileResponse> callback) {
        FormRequestBuilder builder = (FormRequestBuilder) HttpClientFactory.createRequest()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ())
                .setUrl(ApiUrls.getNickNameUrl())
                .setParams(buildParams());
        builder.execute(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> response) {
                if (callback == null) {
                    return;
                }
                // Any Throwable from parsing, or from the callback's own onSuccess, is reported as
                // code -2 with null data.
                try {
                    long start = SystemClock.elapsedRealtime();
                    UserProfileResponse res = parseUserInfo(JSON.build(response.data));
                    long end = SystemClock.elapsedRealtime();
                    PerformanceReporter.report("UserProfileRsp", end - start);
                    if (res.isSuccess()) {
                        callback.onSuccess(res);
                    } else {
                        int error = res.getCode();
                        String msg = res.getMessage();
                        // An empty server message is replaced by the ErrorMessages text for the
                        // code.
                        msg = TextUtils.isEmpty(msg) ? ErrorMessages.getErrorMessage(error) : msg;
                        callback.onFailure(error, msg, res);
                    }
                } catch (Throwable throwable) {
                    callback.onFailure(-2, ErrorMessages.getErrorMessage(-2), null);
                }
            }

            @Override
            public void onFailure(ApiRequest request, int errorCode, String errorMsg, Throwable throwable) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg, null);
                    }
            }
        });
    }

    private static Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        // Nonce and timestamp are computed once and reused, so the signature is built from exactly
        // the values sent alongside it. The timestamp is the ᴟ().ᰐ() value divided by 1000 with
        // integer truncation.
        String timestamp = String.valueOf(com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ() / 1000L);
        params.put("signature", com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerHelper.getPartner(null));
        params.put("access_token", TokenHelper.getInstance().getToken());
        params.put("sdk_version", "3.7.0.1");
        return params;
    }

}
