package com.garrilix.common.network;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitClient;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.KvStore;

/**
 * Client of the app's own server. Each job method posts its form fields to one path relative to
 * {@link RetrofitClient#getBaseUrl()} and answers through a {@link ResponseCallback}: the envelope
 * {@code {status, msg, result|data}} is read, status 200 gives {@code onSuccess} with the payload
 * ({@code result}, else {@code data}) parsed into the type the callback declares (Object when it
 * declares none), any other status gives {@code onFailed(true, status, msg)} and a transport error
 * {@code onFailed(false, -1|httpCode, message)}. Answers are delivered on the main thread.
 */
public class NetworkClient {

    public interface ResponseCallback<T> {
        void onFailed(boolean serverError, int errCode, String errMsg);

        void onSuccess(T result, int code, String msg);
    }

    private static final String NETWORK_ERROR = "网络异常，请稍后重试";
    private static final Gson GSON = new Gson();
    private static Handler main;

    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final Set<ResponseCallback> detached = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final List<ResponseCallback> listeners = Collections.synchronizedList(new ArrayList<>());

    // ---------------------------------------------------------------- engine

    /** Posts {@code fields} (name, value, name, value, …) to {@code path}. */
    public <T> void post(String path, ResponseCallback<T> callback, String... fields) {
        postAs(path, payloadType(callback), callback, fields);
    }

    /** As {@link #post(String, ResponseCallback, String...)}, the payload parsed into {@code type} (null: none). */
    public <T> void postAs(String path, Type type, ResponseCallback<T> callback, String... fields) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        send(path, params, type, callback);
    }

    private <T> void send(String path, Map<String, String> params, Type type, ResponseCallback<T> callback) {
        if (callback != null) detached.remove(callback);
        if (!params.containsKey("uid")) {
            params.put("uid", storedUid());
        }
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        HttpUrl url = resolve(path);
        if (url == null) {
            deliverFailure(callback, false, -1, NETWORK_ERROR);
            return;
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        Call call = RetrofitClient.getInstance().getClient().newCall(request);
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                calls.remove(c);
                if (!c.isCanceled()) {
                    deliverFailure(callback, false, -1, NETWORK_ERROR);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                calls.remove(c);
                try (Response r = response) {
                    String text = r.body() == null ? null : r.body().string();
                    if (!r.isSuccessful() || text == null || text.isEmpty()) {
                        deliverFailure(callback, false, r.code(), r.message());
                        return;
                    }
                    handleBody(text, type, callback);
                } catch (Exception e) {
                    if (!c.isCanceled()) {
                        deliverFailure(callback, false, -1, NETWORK_ERROR);
                    }
                }
            }
        });
    }

    private static HttpUrl resolve(String path) {
        if (path == null) path = "";
        HttpUrl abs = HttpUrl.parse(path);
        if (abs != null) {
            // Absolute addresses are served by this machine only: host and port come from the base.
            HttpUrl base = HttpUrl.parse(RetrofitClient.getInstance().getBaseUrl());
            return abs.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        return HttpUrl.parse(RetrofitClient.getInstance().getBaseUrl()).resolve(path);
    }

    private <T> void handleBody(String text, Type type, ResponseCallback<T> callback) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        int status = json.has("status") && !json.get("status").isJsonNull() ? json.get("status").getAsInt() : -1;
        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        JsonElement payload = json.get("result");
        if (payload == null || payload.isJsonNull()) payload = json.get("data");
        if (status != QdResponse.STATUS_OK) {
            deliverFailure(callback, true, status, msg);
            return;
        }
        T value = null;
        if (type != null && payload != null && !payload.isJsonNull()) {
            value = GSON.fromJson(payload, type);
        }
        final T result = value;
        onMain(() -> {
            if (callback != null && !detached.contains(callback)) callback.onSuccess(result, status, msg);
            for (ResponseCallback l : snapshot()) l.onSuccess(result, status, msg);
        });
    }

    private void deliverFailure(ResponseCallback<?> callback, boolean server, int code, String msg) {
        onMain(() -> {
            if (callback != null && !detached.contains(callback)) callback.onFailed(server, code, msg);
            for (ResponseCallback l : snapshot()) l.onFailed(server, code, msg);
        });
    }

    /** Runs on the main thread; where there is none (plain JVM), right here. */
    private static synchronized void onMain(Runnable r) {
        if (main == null && Looper.getMainLooper() != null) main = new Handler(Looper.getMainLooper());
        if (main != null) main.post(r);
        else r.run();
    }

    private List<ResponseCallback> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    /** The T of the callback's ResponseCallback&lt;T&gt;, or Object when it gives none. */
    static Type payloadType(Object callback) {
        if (callback == null) return Object.class;
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return (arg instanceof Class || arg instanceof ParameterizedType) ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    /**
     * The callback's declared payload type, or {@code bean} for a callback that declares none: the
     * models that take any payload tell the answers apart by the bean of the path.
     */
    private static Type typed(Object callback, Class<?> bean) {
        Type t = payloadType(callback);
        return t == Object.class ? bean : t;
    }

    private static String storedUid() {
        try {
            return KvStore.getString("KEY_UID", "");
        } catch (Throwable t) {
            return "";
        }
    }

    /** Looks like a server path rather than a plain value (uid, key). */
    private static boolean isPath(String value) {
        return value != null && (value.contains("/") || value.startsWith("http"));
    }

    // ---------------------------------------------------------------- bookkeeping

    public void addCallback(ResponseCallback callback) {
        if (callback != null) {
            detached.remove(callback);
            listeners.add(callback);
        }
    }

    /** Results for this callback are no longer delivered. */
    public void unregisterCallback(ResponseCallback callback) {
        if (callback != null) {
            detached.add(callback);
            listeners.remove(callback);
        }
    }

    public void detach(ResponseCallback callback) {
        unregisterCallback(callback);
    }

    public void cancelAll() {
        synchronized (calls) {
            for (Call c : calls) c.cancel();
            calls.clear();
        }
    }

    public void cancel() {
        cancelAll();
    }

    /** Drops the answers still due to this callback. */
    public void cancel(ResponseCallback callback) {
        unregisterCallback(callback);
    }

    public void cancelRequests() {
        cancelAll();
    }

    // ---------------------------------------------------------------- start-up, home

    public <T> void requestAppConfig(ResponseCallback<T> cb) {
        post("Index/appConfig", cb);
    }

    public <T> void requestHomeData(String uid, ResponseCallback<T> cb) {
        post("Index/homeData", cb, "uid", uid);
    }

    public <T> void fetchTaskList(String uid, ResponseCallback<T> cb) {
        post("Index/headerTask", cb, "uid", uid);
    }

    public <T> void fetchMainHeaderTasks(String uid, ResponseCallback<T> cb) {
        post("Index/headerTask", cb, "uid", uid);
    }

    public <T> void fetchTabConfig(String version, ResponseCallback<T> cb) {
        post("Index/tabConfig", cb, "version", version);
    }

    public <T> void fetchHomeList(String uid, ResponseCallback<T> cb) {
        post("Index/homeList", cb, "uid", uid);
    }

    public <T> void fetchMeList(String uid, String lang, ResponseCallback<T> cb) {
        post("Index/meList", cb, "uid", uid, "type", lang, "versionCode", String.valueOf(AppUtils.getVersionCode()));
    }

    public <T> void fetchUserInfo(String uid, ResponseCallback<T> cb) {
        post("Users/info", cb, "uid", uid);
    }

    public <T> void fetchGuide(String action, String oaid, String identify, ResponseCallback<T> cb) {
        post("Index/guide", cb, "action", action, "oaid", oaid, "identify", identify);
    }

    public <T> void requestSimple(String time, String extra, ResponseCallback<T> cb) {
        postAs("Index/simple", typed(cb, com.garrilix.common.bean.walk.UserInfo.class), cb, "time_str", time, "extra", extra);
    }

    public <T> void requestByType(String type, ResponseCallback<T> cb) {
        post("Index/byType", cb, "type", type);
    }

    public <T> void sendRequest(String uid, ResponseCallback<T> cb) {
        post("Users/clearUser", cb, "uid", uid);
    }

    // ---------------------------------------------------------------- coins

    public <T> void requestYunDong(String uid, ResponseCallback<T> cb) {
        post("Yundong/receive", cb, "uid", uid);
    }

    public <T> void fetchYunDongGold(String uid, ResponseCallback<T> cb) {
        post("Yundong/gold", cb, "uid", uid);
    }

    public <T> void fetchGold(String uid, String did, ResponseCallback<T> cb) {
        post("Gold/receive", cb, "uid", uid, "did", did);
    }

    public <T> void addGold(String did, String uid, ResponseCallback<T> cb) {
        post("Gold/receive", cb, "uid", uid, "did", did);
    }

    public <T> void submitGold(String uid, String aid, String cid, String type, String task, String md5, ResponseCallback<T> cb) {
        post("Gold/submit", cb, "uid", uid, "aid", aid, "cid", cid, "type", type, "task", task, "md5", md5);
    }

    public <T> void postDoubleGold(String sign, String md5, ResponseCallback<T> cb) {
        post("Gold/double", cb, "sign", sign, "md5", md5);
    }

    /** Doubles the reward that {@code did} names, after its reward video. */
    public <T> void requestDoubleGold(String uid, String did, String taskId, ResponseCallback<T> cb) {
        post("Gold/double", cb, "uid", uid, "sign", did, "task_id", taskId);
    }

    public <T> void requestReward(String uid, String did, ResponseCallback<T> cb) {
        post("Task/reward", cb, "uid", uid, "did", did);
    }

    public <T> void fetchRule(String ruleId, ResponseCallback<T> cb) {
        post("Task/rule", cb, "rule_id", ruleId);
    }

    public <T> void requestVideo(String timer, String sign, ResponseCallback<T> cb) {
        post("Video/reward", cb, "timer", timer, "sign", sign);
    }

    public <T> void request(String timer, String sign, String extra, ResponseCallback<T> cb) {
        if (isPath(timer)) {
            post(timer, cb, "sign", sign, "extra", extra);
        } else {
            post("Video/reward", cb, "timer", timer, "sign", sign, "extra", extra);
        }
    }

    public <T> void exchange(String uid, String id, ResponseCallback<T> cb) {
        postAs("Flow/exchange", typed(cb, com.garrilix.common.bean.walk.SignRewardBean.class), cb, "uid", uid, "id", id);
    }

    public <T> void fetchFlowReward(String uid, String did, ResponseCallback<T> cb) {
        post("Flow/reward", cb, "uid", uid, "did", did);
    }

    public <T> void requestDpReward(String uid, String did, String seconds, ResponseCallback<T> cb) {
        post("Dp/reward", cb, "uid", uid, "did", did, "seconds", seconds);
    }

    public <T> void fetchDpReward(String uid, String aid, String cType, ResponseCallback<T> cb) {
        post("Dp/rewardInfo", cb, "uid", uid, "aid", aid, "c_type", cType);
    }

    public <T> void fetchDpGold(String uid, ResponseCallback<T> cb) {
        post("Dp/gold", cb, "uid", uid);
    }

    public <T> void requestRedPacket(String uid, ResponseCallback<T> cb) {
        post("Hongbao/newUser", cb, "uid", uid);
    }

    public <T> void requestActivity(String uid, ResponseCallback<T> cb) {
        post("Activity/baiyuan", cb, "uid", uid);
    }

    public <T> void requestSignupActivity(ResponseCallback<T> cb) {
        post("chuangguan/baoming", cb);
    }

    public <T> void requestSubsidy(String uid, ResponseCallback<T> cb) {
        post("Sign/subsidy", cb, "uid", uid);
    }

    public <T> void requestVideoSign(String uid, int signType, ResponseCallback<T> cb) {
        post("CashRed/videoSign", cb, "uid", uid, "sign_type", String.valueOf(signType));
    }

    public <T> void reportAd(String uid, String aid, String bigType, String smallType, String eventType, String btnType,
                             String moduleType, String extra, ResponseCallback<T> cb, String price) {
        post("Ad/report", cb, "uid", uid, "aid", aid, "big_type", bigType, "small_type", smallType, "event_type", eventType,
                "btn_type", btnType, "module_type", moduleType, "extra", extra, "adsource_price", price);
    }

    public <T> void fetchAd(String adId, int page, ResponseCallback<T> cb) {
        post("TuiA/ad", cb, "ad_id", adId, "page", String.valueOf(page));
    }

    public <T> void postAnswer(String level, String taskId, String answer, ResponseCallback<T> cb) {
        post("Answer/submit", cb, "level", level, "task_id", taskId, "answer", answer);
    }

    // ---------------------------------------------------------------- withdraw

    public <T> void requestWithdraw(ResponseCallback<T> cb) {
        postAs("Withdraw/info", typed(cb, com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo.class), cb);
    }

    public <T> void requestWithdraw(String timer, String sign, String extra, String deviceModel, String withdrawId,
                                    String uid, ResponseCallback<T> cb) {
        post("Withdraw/apply", cb, "timer", timer, "sign", sign, "extra", extra, "device_model", deviceModel,
                "withdraw_id", withdrawId, "uid", uid);
    }

    public <T> void requestWithdraw(String extId, String biz, String scene, String page, ResponseCallback<T> cb) {
        post("Withdraw/userInfo", cb, "ext_id", extId, "biz", biz, "scene", scene, "page", page);
    }

    public <T> void requestWithdrawPay(String payType, String prepay, String ruleId, String money, ResponseCallback<T> cb) {
        post("Withdraw/apply", cb, "pay_type", payType, "prepay", prepay, "rule_id", ruleId, "money", money);
    }

    /** Withdraws an amount of the balance (the callers pass the amount second, then the pay type). */
    public <T> void withdraw(String uid, String money, String payType, ResponseCallback<T> cb) {
        post("Withdraw/apply", cb, "uid", uid, "money", money, "pay_type", payType);
    }

    public <T> void withdraw(String amount, String aliPayCode, String aliPayName, String aliPayPhone, String type,
                             String phone, ResponseCallback<T> cb) {
        post("Withdraw/apply", cb, "money", amount, "alipay_account", aliPayCode, "alipay_name", aliPayName,
                "alipay_phone", aliPayPhone, "type", type, "phone", phone);
    }

    public <T> void withdraw(String money, String type, String withdrawId, String prepay, String payType, ResponseCallback<T> cb) {
        post("Hongbao/withdraw", cb, "money", money, "type", type, "withdraw_id", withdrawId, "prepay", prepay, "pay_type", payType);
    }

    public <T> void withdrawAll(ResponseCallback<T> cb) {
        post("Withdraw/all", cb);
    }

    public <T> void requestRandomTx(ResponseCallback<T> cb) {
        post("Withdraw/randomTx", cb);
    }

    public <T> void requestRecords(String uid, String page, ResponseCallback<T> cb) {
        post("Withdraw/records", cb, "uid", uid, "page", page);
    }

    public <T> void queryCountList(String uid, String page, ResponseCallback<T> cb) {
        post("Gold/records", cb, "uid", uid, "page", page);
    }

    public <T> void queryCzjlList(String uid, String page, ResponseCallback<T> cb) {
        post("Withdraw/records", cb, "uid", uid, "page", page);
    }

    public <T> void fetchHongBaoList(String type, String page, ResponseCallback<T> cb) {
        post("Hongbao/list", cb, "user_type", type, "page", page);
    }

    public <T> void fetchHongBaoListDefault(ResponseCallback<T> cb) {
        post("Hongbao/list", cb, "page", "1");
    }

    public <T> void fetchAward(String hongbaoId, ResponseCallback<T> cb) {
        post("Hongbao/award", cb, "hongbao_id", hongbaoId);
    }

    public <T> void getWithdrawInfo(String hongbaoId, ResponseCallback<T> cb) {
        post("Hongbao/withdrawInfo", cb, "hongbao_id", hongbaoId);
    }

    // ---------------------------------------------------------------- accounts, verification

    public <T> void bind(String alipayUserId, String alipayAccount, String authCode, ResponseCallback<T> cb) {
        post("AliPay/userAuth", cb, "user_id", alipayUserId, "alipay_open_id", alipayAccount, "auth_code", authCode);
    }

    public <T> void execute(ResponseCallback<T> cb) {
        postAs("AliPay/authStr", typed(cb, com.garrilix.common.bean.walk.ZfbAuthBean.class), cb);
    }

    public <T> void execute(String path, ResponseCallback<T> cb) {
        post(path, cb);
    }

    public <T> void verify(String uid, ResponseCallback<T> cb) {
        postAs("Yidun/captchaInfo", typed(cb, com.garrilix.common.bean.YiDunVerifyBean.class), cb, "uid", uid);
    }

    public <T> void fetchVerifyToken(String uid, ResponseCallback<T> cb) {
        post("Yidun/captchaInfo", cb, "uid", uid);
    }

    public <T> void reportVerifyError(String uid, String task, String result, ResponseCallback<T> cb) {
        postAs("Yidun/errRecord", typed(cb, com.garrilix.common.bean.YiDunVerifyErrorBean.class), cb, "uid", uid, "task", task, "result", result);
    }

    public <T> void reportError(String uid, String errCode, String errMsg, ResponseCallback<T> cb) {
        postAs("Yidun/errRecord", typed(cb, com.garrilix.common.bean.YiDunVerifyErrorBean.class), cb, "uid", uid, "err_code", errCode, "err_msg", errMsg);
    }

    public <T> void submitVerify(String uid, String token, String validate, ResponseCallback<T> cb) {
        postAs("Yidun/verify", typed(cb, com.garrilix.common.bean.YiDunVerifyBean.class), cb, "uid", uid, "captcha_id", token, "validate", validate);
    }

    public <T> void fetchWithParams(String uid, String token, String validate, ResponseCallback<T> cb) {
        submitVerify(uid, token, validate, cb);
    }

    /** The one-click phone check: the token and access code the quick-login SDK handed back. */
    public <T> void submit(String uid, String token, String accessToken, ResponseCallback<T> cb) {
        post("Yidun/oneclick", cb, "uid", uid, "token", token, "accessToken", accessToken);
    }

    /** Binds the phone with the code the server sent to it. */
    public <T> void delete(String uid, String phone, String code, ResponseCallback<T> cb) {
        post("Users/bindPhone", cb, "uid", uid, "phone", phone, "yzm", code);
    }

    /** Asks the server to send a code to the phone. */
    public <T> void login(String uid, String phone, ResponseCallback<T> cb) {
        post("Yidun/sendCode", cb, "uid", uid, "phone", phone);
    }

    // ---------------------------------------------------------------- generic forms

    /** A path, or a uid for the captcha info. */
    public <T> void fetch(String pathOrUid, ResponseCallback<T> cb) {
        if (isPath(pathOrUid)) {
            post(pathOrUid, cb);
        } else {
            fetchVerifyToken(pathOrUid, cb);
        }
    }

    public <T> void request(String path, ResponseCallback<T> cb) {
        post(path, cb);
    }

    public <T> void request(String path, String value, ResponseCallback<T> cb) {
        post(path, cb, "key", value);
    }

    public <T> void request(ResponseCallback<T> cb) {
        post("Users/wallet", cb);
    }

    public <T> void get(String path, ResponseCallback<T> cb) {
        post(path, cb);
    }

    public <T> void getLocal(String path, ResponseCallback<T> cb) {
        post(path, cb);
    }

    public <T> void post(String path, ResponseCallback<T> cb) {
        post(path, cb, new String[0]);
    }

    /** (url, userId, showId) when the first value is a path, else (entityJson, path, salt). */
    public <T> void post(String first, String second, String third, ResponseCallback<T> cb) {
        if (isPath(first) && !first.trim().startsWith("{") && !first.trim().startsWith("[")) {
            post(first, cb, "uid", second, "show_id", third);
        } else {
            post(second, cb, "data", first, "salt", third);
        }
    }
}
