/*
 * Sends a "dislike" action for one feed item as a signed form POST to the action-log URL and
 * reports the outcome through a ResultCallback. buildDislikeParams assembles the form fields and a
 * nonce/timestamp signature made with the developer secure key. The enqueued listener parses the
 * body into a BaseResponse. Server success goes to onSuccess, and server errors go to onError with
 * a message from the response or the error table. Parse failures report code -2, and transport
 * failures pass through unchanged with a null response.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.CryptoUtil;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.ServerClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DislikeRequester {

    private static Map<String, String> buildDislikeParams(
            String mediaId, String tabName, String itemId, KeyValueBean reasonBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "dislike");
        // The media id is sent as "category"; filter_words is added only when a reason bean is
        // given, using its key.
        params.put("category", mediaId);
        params.put("type", "1");
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("item_id", itemId);
        if (reasonBean != null) {
            params.put("filter_words", reasonBean.getKey());
        }

        // The signature covers the nonce, the secure key and the server-clock seconds, so the
        // server can check the request against its own clock.
        String nonce = CryptoUtil.getNonce();
        String timestamp = String.valueOf(ServerClock.getInstance().getCurrentTimeMillis() / 1000);
        String signature = CryptoUtil.sign(nonce, DevInfo.sSecureKey, timestamp);
        params.put("sdk_version", "3.7.0.1");
        params.put("nonce", nonce);
        // Replaces the local-clock timestamp put earlier, since HashMap.put overwrites the key, so
        // the sent timestamp equals the signed one.
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("partner", PartnerHelper.getPartner(""));
        params.put("access_token", TokenHelper.getInstance().getToken());

        return params;
    }

    public static void sendDislike(String mediaId, String tabName, String itemId,
                                   KeyValueBean reasonBean, ResultCallback<BaseResponse<Object>> callback) {
        // The cast requires the factory to return a FormRequestBuilder; any other type throws
        // ClassCastException here, before the request is sent.
        FormRequestBuilder builder = (FormRequestBuilder) HttpClientFactory.create();
        builder.setUrl(ApiUrls.getActionLogUrl());
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Salt", CryptoUtil.getSalt());
        builder.setParams(buildDislikeParams(mediaId, tabName, itemId, reasonBean));

        builder.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> responseWrapper) {
                // Set before onSuccess is called, so an exception thrown from the caller's
                // onSuccess is not also reported as a -2 error.
                boolean delivered = false;
                try {
                    JSONObject result = JSON.build(responseWrapper.data);
                    BaseResponse<Object> response = new BaseResponse<>();
                    response.parseJson(result);
                    if (response.isSuccess()) {
                        if (callback != null) {
                            delivered = true;
                            callback.onSuccess(response);
                        }
                    } else {
                        int errorCode = response.getCode();
                        String errorMessage = response.getMessage();
                        if (TextUtils.isEmpty(errorMessage)) {
                            // An empty server message is replaced with the table text for the same
                            // code.
                            errorMessage = ErrorMessages.getErrorMessage(errorCode);
                        }
                        if (callback != null) {
                            callback.onError(errorCode, errorMessage, response);
                        }
                    }
                } catch (Throwable e) {
                    if (callback != null && !delivered) {
                        // Covers unparsable bodies and other throws in this block, reporting code
                        // -2 with no response object.
                        callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int errorCode, String errorMessage, Throwable throwable) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage, null);
                }
            }
        });
    }
}
