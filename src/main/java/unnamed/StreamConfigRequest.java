package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the stream configuration from the backend API.
 */
public class StreamConfigRequest {

    /** The URL for the config API endpoint. */
    public static final String CONFIG_URL = ApiHost.getBaseUrl() + "/config/stream/v1";

    /**
     * Parses the API response into a {@link ConfigResponse} object.
     * <p>
     * Extracts configuration settings from the JSON response data.
     * </p>
     *
     * @param response The JSON response from the API
     * @return A {@link ConfigResponse} containing the parsed settings
     */
    private static ConfigResponse parseResponse(JSONObject response) {
        ConfigResponse configResponse = new ConfigResponse();
        configResponse.setCode(JSON.getInt(response, "ret"));
        configResponse.setMessage(JSON.getString(response, "msg"));
        configResponse.setRequestId(JSON.getString(response, "req_id"));

        JSONObject data = JSON.getJsonObject(response, "data");
        SettingConfig config = new SettingConfig();
        config.setTimestamp(JSON.getLong(data, "update_time"));
        // The whole data object is stored, so callers can read keys beyond update_time.
        config.setJson(data);
        configResponse.setData(config);

        return configResponse;
    }

    /**
     * Requests the current stream configuration from the backend.
     * <p>
     * This method builds the request parameters, sends the request
     * to the config API endpoint, parses the response, and invokes
     * the provided callback with the result.
     * </p>
     *
     * @param callback The callback to receive the configuration result
     */
    public static void requestConfig(final ResultCallback<ConfigResponse> callback) {
        HttpClientFactory.create()
                .url(CONFIG_URL)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ())
                .setParams(buildParams())
                .execute(new RequestListener<String>() {
                    @Override
                    public void onSuccess(ApiRequest request, ResponseWrapper<String> wrapper) {
                        boolean delivered = false;
                        try {
                            // The callback runs inside this try block. If onSuccess throws,
                            // onFailed is not called afterwards.
                            ConfigResponse response = parseResponse(JSON.build(wrapper.data));
                            if (response.isSuccess()) {
                                if (callback != null) {
                                    delivered = true;
                                    callback.onSuccess(response);
                                }
                            } else {
                                int code = response.getCode();
                                String msg = response.getMessage();
                                // An empty server message is replaced with the stock message for
                                // the code.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getErrorMessage(code);
                                }
                                if (callback != null) {
                                    callback.onFailed(code, msg, response);
                                }
                            }
                        } catch (Throwable e) {
                            if (callback != null && !delivered) {
                                // Any parse failure is reported as code -2 with no response
                                // object.
                                callback.onFailed(-2, ErrorMessages.getErrorMessage(-2), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest builder, int code, String message, Throwable t) {
                        if (callback != null) {
                            // Transport errors pass their own code and message through, with no
                            // response object.
                            callback.onFailed(code, message, null);
                        }
                    }
                });
    }

    /**
     * Builds the HTTP parameters for the config request.
     *
     * @return A map of parameter names and values
     */
    public static Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();

        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        // The clock value is divided by 1000 and sent as text. This same string also feeds the
        // signature.
        String timestamp = String.valueOf(com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ() / 1000);
        // The signature covers the nonce and timestamp, and exactly these values are sent
        // alongside it.
        String signature = com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, com.bytedance.sdk.dp.utils.u1c10.₰, timestamp);

        String sesstionId = TokenHelper.getInstance().getToken();
        map.put("partner", SettingPresenter.getInstance().getListener().getPartner());
        map.put("access_token", sesstionId);
        map.put("os_version", com.bytedance.sdk.dp.utils.uc37.จ());
        map.put("sdk_version", "3.7.0.1");
        map.put("type", "" + com.bytedance.sdk.dp.utils.uc37.ದ(InnerManager.getContext()));
        map.put("os", "Android");
        map.put("ac", NetworkUtils.getNetworkTypeString(InnerManager.getContext()));
        map.put("dt", com.bytedance.sdk.dp.utils.uc37.ଘ());
        map.put("os_api", "" + Build.VERSION.SDK_INT);

        map.put("signature", signature);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);

        // These are empty placeholders. Extra params copied later replace them when they use the
        // same key.
        map.put("ouid", "");
        map.put("app_name", "");
        map.put("user_id", "");
        map.put("channel", "");

        // Extra params overwrite any key set above, including signature, timestamp and nonce.
        for (String key : SettingPresenter.getInstance().getListener().getExtraParams().keySet()) {
            map.put(key, SettingPresenter.getInstance().getListener().getExtraParams().get(key));
        }

        if (SettingPresenter.getInstance().getListener() != null) {
            map.putAll(SettingPresenter.getInstance().getListener().getExtraParams());
        }
        // These flags are written after the extras, so they win over extras with the same key.
        if (SettingPresenter.getInstance().getListener().isRedPacketEnabled()) {
            map.put("client_feature_values", "redpacket");
        }
        if (DevInfo.sDisableABTest) {
            map.put("disable_abtest", "1");
        }
        return map;
    }
}
