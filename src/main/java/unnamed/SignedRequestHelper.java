/*
 * Posts a form-encoded, signed request and turns the JSON reply into a SignedResponse for a
 * ResultCallback. buildParams adds a nonce, a timestamp and a signature computed from those two
 * and DevInfo.sSecureKey, along with the partner, token, gid and category. The reply is then
 * sorted into success or failure by the response's own status. Transport and parse failures reach
 * callback.onFailure with a null response, while server-reported errors pass the parsed response.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignedRequestHelper {

    private static SignedResponse parseResponse(JSONObject jsonObject) {
        // The status fields come from parseJson, while the payload is taken separately from the
        // "data" key.
        SignedResponse response = new SignedResponse();
        response.parseJson(jsonObject);
        response.setData(JSON.getJsonObject(jsonObject, "data"));
        return response;
    }


    public static void postSignedRequest(final String category, final long gid, final ResultCallback<SignedResponse> callback) {

        ApiRequest request = HttpClientFactory.newRequest();
        request.setUrl(ApiUrls.getSearchSuggestWordsUrl());
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ());
        request.setParams(buildParams(category, gid));
        ((FormRequestBuilder) request).enqueue(new RequestListener<String>() {
                    @Override
                    public void onSuccess(ApiRequest request, ResponseWrapper<String> result) {
                        try {
                            JSONObject jsonObject = JSON.build(result.data);
                            SignedResponse response = parseResponse(jsonObject);
                            if (response.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(response);
                                }
                            } else {
                                int code = response.getCode();
                                String message = response.getMessage();
                                // A reply without its own message falls back to the text that
                                // ErrorMessages holds for that code.
                                if (TextUtils.isEmpty(message)) {
                                    message = ErrorMessages.getErrorMessage(code);
                                }
                                if (callback != null) {
                                    callback.onFailure(code, message, response);
                                }
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                callback.onFailure(-2, ErrorMessages.getErrorMessage(-2), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest request, int status, String error, Throwable e) {
                        if (callback != null) {
                            // The transport status and error text are passed on unchanged, with no
                            // response object.
                            callback.onFailure(status, error, null);
                        }
                    }
                });
    }

    private static Map<String, String> buildParams(String category, long gid) {
        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        // The clock value is divided by 1000 and sent as text. The same nonce and timestamp
        // strings feed both the signature and the params, so those values stay in step.
        String timestamp = String.valueOf(com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ() / 1000L);
        String signature = com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "3.7.0.1");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("partner", PartnerHelper.getPartnerName(category));
        params.put("access_token", TokenHelper.getInstance().getToken());
        params.put("gid", String.valueOf(gid));
        params.put("category", category);
        return params;
    }
}
