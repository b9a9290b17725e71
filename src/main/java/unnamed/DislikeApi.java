/*
 * Reports a dislike of a content item to a feedback endpoint and turns the reply into callback
 * results. sendDislike sends a form-encoded request with signed parameters from buildParams, then
 * parses the body with parseBaseResponse. A success result goes to onSuccess. A server error code
 * goes to onError with the parsed info. A parse exception becomes code -2, and a transport failure
 * forwards its own code and message.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u1eb6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DislikeApi {

    /**
     * Copies the "ret", "msg" and "req_id" fields into a DislikeInfo; the caller decides success
     * from it.
     */
    private static DislikeInfo parseBaseResponse(JSONObject response) {
        DislikeInfo info = new DislikeInfo();
        info.setCode(JSON.getInt(response, "ret"));
        info.setMessage(JSON.getString(response, "msg"));
        info.setRequestId(JSON.getString(response, "req_id"));
        return info;
    }

    /**
     * 发送不喜欢的内容去推荐反馈
     *
     * @param category 内容类型
     */
    public static void sendDislike(final String category, long id, long itemId, final ResultCallback<DislikeInfo> callback) {
        // The factory result is cast to FormRequest, so a different type throws ClassCastException
        // before anything is sent.
        FormRequest request = (FormRequest) HttpClientFactory.create();
        request.setUrl(ApiUrls.getActionLogUrl());
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Salt", u1c10.ದ());
        request.setParams(buildParams(category, id, itemId));
        request.execute(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> wrapper) {
                // Set before onSuccess is called, so if the callback itself throws, the catch
                // below does not also report an error for a delivered result.
                boolean delivered = false;
                try {
                    JSONObject object = JSON.build(wrapper.data);
                    DislikeInfo info = parseBaseResponse(object);
                    if (info.isSuccess()) {
                        if (callback != null) {
                            delivered = true;
                            callback.onSuccess(info);
                        }
                    } else {
                        int code = info.getCode();
                        String msg = info.getMessage();
                        // An empty server message is replaced by the text looked up for the code.
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrorMessages.getErrorMessage(code);
                        }
                        if (callback != null) {
                            callback.onError(code, msg, info);
                        }
                    }
                } catch (Throwable e) {
                    // Covers malformed JSON or any other exception before success was delivered,
                    // reported as code -2 with no info.
                    if (callback != null && !delivered) {
                        callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String msg, Throwable tr) {
                // Transport-level failures pass their code and message straight through, with no
                // parsed info.
                if (callback != null) {
                    callback.onError(code, msg, null);
                }
            }
        });
    }

    private static Map<String, String> buildParams(String category, long id, long itemId) {
        String nonce = u1c10.ଘ();
        // Milliseconds are divided by 1000 to give whole seconds, e.g. 12345678 becomes "12345".
        String timestamp = String.valueOf((u1eb6.ᴟ().ᰐ() / 1000L));
        // The signature covers the nonce, the secure key and the timestamp, and the same nonce and
        // timestamp are sent alongside it, so the values must not be regenerated after signing.
        String signature = u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerHelper.getPartnerName(category));
        params.put("access_token", TokenHelper.getInstance().getToken());
        params.put("sdk_version", "3.7.0.1");
        params.put("action", "dislike");
        params.put("category", category);
        params.put("type", "1");
        params.put("id", String.valueOf(id));
        params.put("item_id", String.valueOf(itemId));
        return params;
    }

}
