/*
 * Binds a WeChat account to the current user. startAuth sends a snsapi_userinfo SendAuth request
 * through the WeChat SDK. The code later passed to requestAccessToken is exchanged for an openid
 * and access token. fetchUserInfo then loads the profile as a WechatBean, and submitBinding posts
 * it through BindRequest with the UidManager uid. Each OkHttp reply is read on the callback thread
 * and its handling is posted through MainThreadHelper; every failure ends in the listener's
 * showError. A 200 result also stores the WeChat avatar and nickname in UidManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zzxy.httplibrary.RetrofitClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatBindPresenter {

    /**
     * Created by initWxApi on the first startAuth and reused afterwards.
     */
    private IWXAPI wxApi;
    private Context context;
    private WechatBindListener listener;
    private String logTag = "BindWxPresenter";

    /**
     * Public step counter that startAuth resets to 0.
     */
    public int bindStep;

    public WechatBindPresenter(Context context, WechatBindListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取用户信息
     *
     * @param openId      openId
     * @param accessToken accessToken
     */
    private void fetchUserInfo(String openId, String accessToken) {
        OkHttpClient client = createHttpClient();
        // The token and openid are appended without URL encoding, so they go into the query
        // exactly as received.
        String urlPath = "?lang=zh_CN&access_token=" + accessToken
                + "&openid=" + openId;
        Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/userinfo" + urlPath)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        // Only this failure path checks the Activity before reporting;
                        // requestAccessToken's failure path does not.
                        if (isContextInvalid()) {
                            return;
                        }
                        if (listener != null) {
                            listener.showError("获取微信用户信息失败！");
                        }
                        ToastUtils.showError("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's callback thread, and only the resulting
                // string is passed to the posted runnable.
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which ends the flow with no message
                        // to the listener.
                        final WechatBean wechatBean = gson.fromJson(responseStr, WechatBean.class);
                        if (wechatBean == null) {
                            return;
                        }
                        // This path makes no Activity check before binding.
                        submitBinding(wechatBean);
                    }
                });

            }
        });
    }

    /**
     * 创建请求微信接口用的 OkHttpClient
     *
     * @return OkHttpClient
     */
    private OkHttpClient createHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The WeChat API is served by this machine: host and port come from the base URL setting.
                        HttpUrl base = HttpUrl.parse(RetrofitClient.getInstance().getBaseUrl());
                        request = request.newBuilder()
                                .url(request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("Accept-Encoding", "identity")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", "application/json")
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        return okHttpClient;
    }

    private boolean isContextInvalid() {
        // Casts context to Activity, so the context must be an Activity whenever this check runs;
        // a finishing or destroyed Activity counts as invalid.
        return context == null ||
                ((Activity) context).isFinishing() ||
                ((Activity) context).isDestroyed();
    }

    private void submitBinding(final WechatBean wechatBean) {
        BindRequest request = new BindRequest(new RequestResultCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (listener != null) {
                    listener.showError("绑定失败，请稍后再试！");
                }
            }

            @Override
            public void onResult(int type, String key) {
                // Only type 200 counts as bound; every other result, and onFail, show the same
                // error.
                if (type == 200) {
                    // If the Activity is gone, the success toast, the listener call and the
                    // profile update are all skipped.
                    if (isContextInvalid()) {
                        return;
                    }
                    ToastUtils.showSuccess("绑定成功！");
                    if (listener != null) {
                        listener.onBindSuccess(wechatBean);
                    }
                    if (wechatBean == null) {
                        return;
                    }
                    // Avatar and nickname are saved only when non-empty, so blank WeChat values
                    // keep the stored ones.
                    if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                        UidManager.getInstance().setUserPic(wechatBean.getHeadimgurl());
                    }
                    if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                        UidManager.getInstance().setUserName(wechatBean.getNickname());
                    }
                } else {
                    if (listener != null) {
                        listener.showError("绑定失败，请稍后再试！");
                    }
                }
            }
        });
        // The uid is read at submit time, not when the presenter was created.
        String uid = UidManager.getInstance().getUid();
        request.submit(uid, wechatBean);
    }

    private void initWxApi() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // The app id is registered with the SDK right after the API object is created, before any
        // sendReq.
        wxApi = WXAPIFactory.createWXAPI(context, APP_ID, false);
        wxApi.registerApp(APP_ID);
    }


    public void requestAccessToken(String code) {
        OkHttpClient client = createHttpClient();
        // The authorization code is appended unencoded and exchanged with
        // grant_type=authorization_code.
        String urlPath = "?appid=" + "YOUR_WECHAT_APP_ID"
                + "&secret=" + "YOUR_WECHAT_APP_SECRET"
                + "&code=" + code
                + "&grant_type=authorization_code";
        Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token" + urlPath)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(logTag, "网络连接失败，请重试...");
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.showError("获取微信授权access_token失败！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        // the response carries the access token, so its body is not logged
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getString throws JSONException when a key is missing, so a reply
                            // without openid or access_token goes to the catch and showError.
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            fetchUserInfo(openId, accessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.showError("获取微信授权access_token失败！");
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 开始进行微信授权
     */
    public void startAuth(String userId) {
        bindStep = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state field is the fixed prefix followed by userId; the SDK returns it with the
        // authorization reply.
        req.state = "wechat_sdk_bind_" + userId;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        // The authorizing flag is set whatever sendReq returns, and nothing in this class clears
        // it.
        AppContext.instance.setAuthorizing(true);
    }
}
