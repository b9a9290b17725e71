/*
 * Fetches the refresh-tip data with a signed form POST and reports it through a ResultCallback.
 * The flow runs buildParams, enqueue, parseResponse and then the callback. parseResponse fills a
 * BaseResponse from the root JSON and attaches a RefreshTip filled from the "data" object. A
 * success goes to onSuccess. A server error goes to onFailure with the response, using
 * ErrorMessages text when the message is empty. A parse or callback exception is reported as code
 * -2, and a transport failure passes through unchanged.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DpRequestHelper {

    private static BaseResponse parseResponse(JSONObject json) {
        BaseResponse response = new BaseResponse();
        response.parseJson(json);
        // A RefreshTip is always attached, so callers get an empty tip rather than null when
        // "data" is missing.
        RefreshTip refreshTip = new RefreshTip();
        response.setData(refreshTip);

        JSONObject data = JSON.getJsonObject(json, "data");
        if (data != null) {
            String reqId = JSON.getString(data, "req_id");
            // Only a non-empty req_id inside data is applied to the response.
            if (!TextUtils.isEmpty(reqId)) response.setRequestId(reqId);
            // The "count" value goes into the tip's index and "tip" into its tag.
            refreshTip.setIndex(JSON.getInt(data, "count"));
            refreshTip.setTag(JSON.getString(data, "tip"));
        }

        return response;
    }

    public static void fetchConfig(final ResultCallback<BaseResponse> callback) {
        ApiRequest req = HttpClientFactory.create();
        req.setUrl(ApiUrls.getRefreshTipUrl());

        FormRequestBuilder formReq = (FormRequestBuilder) req;
        formReq.addHeader("Content-Type", "application/x-www-form-urlencoded");
        formReq.addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ());
        formReq.setParams(buildParams());
        formReq.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> wrapper) {
                try {
                    JSONObject root = JSON.build(wrapper.data);
                    BaseResponse resp = parseResponse(root);
                    if (resp.isSuccess()) {
                        if (callback != null) callback.onSuccess(resp);
                    } else {
                        int code = resp.getCode();
                        String msg = resp.getMessage();
                        if (TextUtils.isEmpty(msg)) msg = ErrorMessages.getErrorMessage(code);
                        if (callback != null) callback.onFailure(code, msg, resp);
                    }
                } catch (Throwable t) {
                    if (callback != null) {
                        int code = -2;
                        callback.onFailure(code, ErrorMessages.getErrorMessage(code), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int status, String msg, Throwable e) {
                if (callback != null) callback.onFailure(status, msg, null);
            }
        });
    }

    /**
     * Collects partner, token, OS, SDK, network and device fields plus the signing trio. The nonce
     * and timestamp used to compute the signature are the same strings sent, so they must not be
     * regenerated separately.
     */
    private static Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();

        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        String ts = String.valueOf(com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ() / 1000);
        String sign = com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, ts);
        String token = TokenHelper.getInstance().getToken();

        // Passing null lets PartnerHelper choose the partner value.
        map.put("partner", PartnerHelper.getPartner(null));
        map.put("access_token", token);
        map.put("os_version", com.bytedance.sdk.dp.utils.u13ef.จ());
        map.put("sdk_version", "3.7.0.1");
        map.put("vod_version", ServiceManager.getInstance().getService(LuckycatBridge.class).getVodVersion());
        // The int result is turned into its decimal string by concatenation with "".
        map.put("type", com.bytedance.sdk.dp.utils.u13ef.ದ(InnerManager.getContext()) + "");
        map.put("os", "Android");
        map.put("ac", NetworkUtils.getNetworkTypeString(InnerManager.getContext()));
        map.put("dt", com.bytedance.sdk.dp.utils.u13ef.ଘ());
        // For example, API level 30 is sent as "30".
        map.put("os_api", Build.VERSION.SDK_INT + "");
        map.put("signature", sign);
        map.put("timestamp", ts);
        map.put("nonce", nonce);

        return map;
    }
}
