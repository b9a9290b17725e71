/*
 * Sends a signed form POST that blocks or unblocks a user and reports the parsed result to a
 * ResultCallback. post picks the URL from the create flag, sets headers and the buildParams
 * parameters, and executes the request. The listener then turns the response JSON into an
 * ApiResponse through parseResponse. It routes the result to onSuccess or onFailure, and only when
 * the callback is non-null.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u1eb6;

import java.util.HashMap;

import org.json.JSONObject;

public class SignedRequest {

    public static void post(String userId, boolean create, ResultCallback<ApiResponse> callback) {
        ApiRequest req = HttpClientFactory.newRequest();
        // A create value of true selects the block URL and false selects the unblock URL.
        req.setUrl(create ? ApiUrls.getBlockUrl() : ApiUrls.getUnblockUrl());
        // The cast expects the factory to return a FormRequest; any other type throws
        // ClassCastException out of post before anything is sent.
        FormRequest formReq = (FormRequest) req;
        formReq.addHeader("Content-Type", "application/x-www-form-urlencoded");
        formReq.addHeader("Salt", u1c10.ದ());
        formReq.setParams(buildParams(userId));
        formReq.execute(new RequestListener<String>() {

                    @Override
                    public void onSuccess(ApiRequest request, ResponseWrapper<String> wrapper) {
                        try {
                            JSONObject json = JSON.build(wrapper.data);
                            ApiResponse res = parseResponse(json);
                            if (res.isSuccess()) {
                                if (callback != null) callback.onSuccess(res);
                            } else {
                                int code = res.getCode();
                                String msg = res.getMessage();
                                // A blank server message is replaced by the shared text for that
                                // code.
                                if (TextUtils.isEmpty(msg)) msg = ErrorMessages.getErrorMessage(code);
                                if (callback != null) callback.onFailure(code, msg, res);
                            }
                        } catch (Throwable e) {
                            if (callback != null)
                                callback.onFailure(-2, ErrorMessages.getErrorMessage(-2), null);
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest request, int errorCode, String errMsg, Throwable e) {
                        // Transport failures pass the listener's code and message through
                        // unchanged with no ApiResponse.
                        if (callback != null) callback.onFailure(errorCode, errMsg, null);
                    }
                });
    }

    private static ApiResponse parseResponse(JSONObject json) {
        ApiResponse response = new ApiResponse();
        response.parseJson(json);
        JSONObject dataObj = json.optJSONObject("data");
        UserBlockInfo entity = new UserBlockInfo();
        // A missing data object still leaves an empty UserBlockInfo as the data, so the response's
        // data is non-null here.
        if (dataObj != null) {
            entity.setCreate(dataObj.optBoolean("create"));
            entity.setDescription(dataObj.optString("description"));
            entity.setBlock(dataObj.optBoolean("block"));
            entity.setUserId(dataObj.optString("user_id"));
        }
        response.setData(entity);
        return response;
    }

    private static HashMap<String, String> buildParams(String userId) {
        HashMap<String, String> params = new HashMap<>();
        String nonce = u1c10.ଘ();
        // The timestamp is the helper's value integer-divided by 1000, for example 12345678
        // becomes "12345".
        String timestamp = String.valueOf(u1eb6.ᴟ().ᰐ() / 1000L);
        // The signature is built from the same nonce and timestamp that are sent as separate
        // parameters, together with DevInfo.sSecureKey.
        params.put("signature", u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("user_id", userId);
        params.put("sdk_version", "3.7.0.1");
        params.put("partner", PartnerHelper.getPartner(null));
        params.put("access_token", TokenHelper.getInstance().getToken());
        return params;
    }
}
