/*
 * Binds a WeChat account to the current user through the WeChat OAuth flow. requestWechatLogin
 * sends an authorization request through the SDK. fetchAccessToken takes the resulting code and
 * exchanges it for an openid and access token. getThirdPartBindInfo uses those to load the
 * profile, and bindWechat passes the profile and the stored uid to WechatBindModel. Network
 * callbacks arrive on OkHttp worker threads and are reposted through MainThreadHelper before they
 * touch toasts, the BindCallback or UidManager.
 */
package com.garrilix.walk.home.presenter;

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

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UidManager;
import unnamed.WechatBindModel;
import unnamed.NamedRunnable;
import unnamed.MainThreadHelper;
import unnamed.ResultCallback;
import unnamed.BindCallback;
import unnamed.KvStore;

public class BindWxPresenter {

    /**
     * Expected to be an Activity, because isContextInvalid casts it. The toast steps and the bind
     * success path check it so they skip work once the screen is finishing or destroyed.
     */
    private Context context;
    /**
     * Created on the first requestWechatLogin call and reused after that.
     */
    private IWXAPI api;
    private String logTag = "BindWxPresenter";
    /**
     * May be null, so every use of it is null-checked.
     */
    private BindCallback bindView;

    public BindWxPresenter(Context context, BindCallback callback) {
        this.context = context;
        bindView = callback;
    }

    /**
     * Second network step: loads the WeChat user profile for the openid and token that
     * fetchAccessToken produced. A parsed response is passed on to bindWechat.
     */
    private void getThirdPartBindInfo(String openId, String accessToken) {
        OkHttpClient httpClient = getClient();
        String params = "?lang=zh_CN&access_token=" + accessToken + "&openid=" + openId;
        final Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/userinfo" + params)
                .get()
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Callbacks from enqueue run on a worker thread, so the toast is posted to the
                // main thread.
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        if (isContextInvalid()) return;
                        ToastUtils.showNetworkError("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the worker thread because string() does blocking I/O.
                // Only the parsing and what follows run on the main thread.
                String responseJson = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                final String responseStr = responseJson;
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        // Gson yields null for an empty body, and that ends the flow here without
                        // any callback.
                        WechatBean wxbind = new Gson().fromJson(responseStr, WechatBean.class);
                        if (wxbind == null) {
                            return;
                        }
                        bindWechat(wxbind);
                    }
                });
            }
        });
    }

    /**
     * Final step: sends the profile with the current uid to WechatBindModel. The status code of
     * its result decides between onBindSuccess and onBindFail.
     */
    private void bindWechat(final WechatBean wechatBean) {
        WechatBindModel bindModel = new WechatBindModel(new ResultCallback() {
            @Override
            public void onFail(int statuCode, String errorMsg) {
                if (bindView != null) {
                    bindView.onBindFail("绑定失败，请稍后再试！");
                }
            }

            @Override
            public void onResult(int statuCode, String errorMsg) {
                // 200 means the account was bound
                if (statuCode == 200) {
                    // With status 200 but a finished Activity, the method returns before
                    // onBindSuccess and before the profile fields are cached.
                    if (isContextInvalid()) {
                        return;
                    }
                    ToastUtils.showSuccess("绑定成功！");
                    if (bindView != null) {
                        bindView.onBindSuccess(wechatBean);
                    }
                    // Only non-empty avatar and nickname values overwrite the ones held by
                    // UidManager, so a profile missing one field keeps the old value for it.
                    if (wechatBean != null) {
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                            UidManager.getInstance().setUserPic(wechatBean.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                            UidManager.getInstance().setUserName(wechatBean.getNickname());
                        }
                    }
                } else {
                    if (bindView != null) {
                        bindView.onBindFail("绑定失败，请稍后再试！");
                    }
                }
            }
        });
        String uid = UidManager.getInstance().getUid();
        bindModel.bind(uid, wechatBean);
    }

    /**
     * Builds a new client for each request. The interceptor adds the same JSON and
     * identity-encoding headers to every call made with that client.
     */
    private OkHttpClient getClient() {
        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request build = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("Accept-Encoding", "identity")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", "application/json")
                                .build();
                        return chain.proceed(build);
                    }
                })
                .build();
        return httpClient;
    }

    /**
     * Creates the SDK handle and registers the app id with the SDK before the first sendReq.
     */
    private void initWxApi() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    // Exchanges the OAuth code for an access token, then loads the WeChat profile to bind it.
    public void fetchAccessToken(String code) {
        OkHttpClient httpClient = getClient();
        String params = "?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code
                + "&grant_type=authorization_code";
        final Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token" + params)
                .get()
                .build();
        // The response is handled only on the main thread, so getThirdPartBindInfo and the KvStore
        // write also run there.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG", "网络连接失败，请重试...");
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        // A network failure reports onBindFail even when the Activity is gone;
                        // only the toast is skipped in that case.
                        if (bindView != null) {
                            bindView.onBindFail("绑定失败，请稍后再试！");
                        }
                        if (isContextInvalid()) return;
                        ToastUtils.showNetworkError("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseJson = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                final String responseStr = responseJson;

                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject object = new JSONObject(responseStr);
                            // getString throws JSONException when a key is absent, such as an
                            // error reply without openid. That sends control to the catch block
                            // and onBindFail.
                            String openId = object.getString("openid");
                            String accessToken = object.getString("access_token");
                            // The profile request is started before the openid is stored. The
                            // store happens right after and does not wait for that request.
                            getThirdPartBindInfo(openId, accessToken);
                            if (!TextUtils.isEmpty(openId)) {
                                KvStore.instance.putString("KEY_WX_OPEN_ID", openId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (bindView != null) {
                                bindView.onBindFail("绑定失败，请稍后再试！");
                            }
                        }
                    }
                });
            }
        });
    }

    public void requestWechatLogin(String uid) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state string carries the uid; for example, uid 42 gives wechat_sdk_bind_42.
        req.state = "wechat_sdk_bind_" + uid;
        if (api == null) {
            initWxApi();
        }
        api.sendReq(req);
        // The flag is set right after sendReq, whatever sendReq returned.
        AppContext.instance.setWxRegistered(true);
    }

    /**
     * True when there is no context or the Activity is finishing or destroyed. A context that is
     * not an Activity would fail the cast.
     */
    private boolean isContextInvalid() {
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }
}
