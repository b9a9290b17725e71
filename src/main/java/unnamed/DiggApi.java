/*
 * Sends like (digg) and unlike (undigg) actions for an item through one shared sendAction. That
 * method builds a signed form POST to the item action URL, enqueues it and parses the JSON reply
 * into a DiggResult. A successful result goes to onSuccess. A server error code goes to onFailure
 * with the parsed result, and a parse error becomes code -2. A transport failure passes its code
 * and message through. Every callback use checks for null, so callers may pass none.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DiggApi {
    public static void digg(String partner, long itemId, final ResultCallback<DiggResult> callback) {
        sendAction(partner, "digg", itemId, callback);
    }

    private static void sendAction(String partner, String action, long itemId, final ResultCallback<DiggResult> callback) {
        ApiRequest request = HttpClientFactory.create();
        request.setUrl(ApiUrls.getItemActionUrl());

        // The cast requires the factory to return a FormRequestBuilder; any other ApiRequest would
        // throw ClassCastException here.
        FormRequestBuilder formReq = (FormRequestBuilder) request;
        formReq.addHeader("Content-Type", "application/x-www-form-urlencoded");
        formReq.addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ());
        formReq.setParams(buildParams(partner, action, itemId));
        formReq.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> wrapper) {
                try {
                    JSONObject root = JSON.build(wrapper.data);
                    DiggResult resultObj = parseResult(root);
                    if (resultObj.isSuccess()) {
                        if (callback != null) callback.onSuccess(resultObj);
                    } else {
                        int code = resultObj.getCode();
                        String message = resultObj.getMessage();
                        // An empty server message is replaced by the text ErrorMessages keeps for
                        // that code.
                        if (TextUtils.isEmpty(message)) message = ErrorMessages.getErrorMessage(code);
                        if (callback != null) callback.onFailure(code, message, resultObj);
                    }
                } catch (Throwable t) {
                    if (callback != null) {
                        int code = -2;
                        callback.onFailure(code, ErrorMessages.getErrorMessage(code), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String message, Throwable error) {
                if (callback != null) callback.onFailure(code, message, null);
            }
        });
    }

    /**
     * Maps the reply keys ret, msg, req_id, action_exist, digg_count and bury_count onto the
     * result.
     */
    private static DiggResult parseResult(JSONObject json) {
        DiggResult result = new DiggResult();
        result.setCode(JSON.getInt(json, "ret"));
        result.setMessage(JSON.getString(json, "msg"));
        result.setRequestId(JSON.getString(json, "req_id"));
        result.setActionExist(JSON.getString(json, "action_exist"));
        result.setDiggCount(JSON.getInt(json, "digg_count"));
        result.setBuryCount(JSON.getInt(json, "bury_count"));
        return result;
    }

    public static void undigg(String partner, long itemId, final ResultCallback<DiggResult> callback) {
        sendAction(partner, "undigg", itemId, callback);
    }

    /**
     * The same nonce and timestamp strings are fed into the signature and sent as parameters, so
     * they must stay paired. The timestamp is the integer quotient of the clock value by 1000.
     */
    private static Map<String, String> buildParams(String partner, String action, long itemId) {
        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        String ts = String.valueOf(com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ() / 1000);
        String sign = com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, ts);

        Map<String, String> map = new HashMap<>();
        map.put("sdk_version", "3.7.0.1");
        map.put("nonce", nonce);
        map.put("timestamp", ts);
        map.put("signature", sign);
        map.put("partner", PartnerHelper.getPartner(partner));
        map.put("access_token", TokenHelper.getInstance().getToken());
        // The item id is sent as its decimal string under group_id, and the action as "digg" or
        // "undigg".
        map.put("group_id", String.valueOf(itemId));
        map.put("action", action);
        return map;
    }

}
