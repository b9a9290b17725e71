package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.util.Map;

/**
 * Asks the content server for the device's access token ({@code data: {token, expires_in, uid, user_type}}, the
 * device id in {@code did}).
 */
public class TokenRequester {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    static String getTokenUrl() {
        return ApiHost.getBaseUrl() + "/data/stream/token/v1/";
    }

    public static void requestToken(final ResultCallback<TextBean> callback) {
        // Signed as every content request is.
        Map<String, String> params = FeedRepository.getInstance().getParams(null);
        params.put("did", DeviceIdUtils.getDeviceId(InnerManager.getContext()));
        HttpClientFactory.create()
                .setUrl(getTokenUrl())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .setParams(params)
                .execute(new RequestListener<String>() {
                    @Override
                    public void onSuccess(ApiRequest request, ResponseWrapper<String> response) {
                        TextBean bean = new TextBean();
                        try {
                            JSONObject json = JSON.build(response.data);
                            bean.parseJson(json);
                            JSONObject data = JSON.getJsonObject(json, "data");
                            if (data != null) {
                                bean.setData(GSON.fromJson(data.toString(), TokenData.class));
                            }
                            bean.setText(JSON.getString(json, "did", null));
                        } catch (Throwable t) {
                            callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                            return;
                        }
                        if (bean.isSuccess() && bean.getData() != null) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onError(bean.getCode(), bean.getMessage(), bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest request, int code, String msg, Throwable t) {
                        callback.onError(code, msg, null);
                    }
                });
    }
}
