/*
 * Wraps many server endpoints behind one callback-based request API. Each public method builds a
 * parameter map with an ApiRequestParams builder, sometimes adding the current UID read from
 * UidManager when the method runs. It then asks the RetrofitClient singleton for ApiService or
 * CommonApiService, creates the call with a header from ApiRequestParams.buildHeader, and hands
 * the call to enqueue. enqueue records the call-to-callback pair in pendingCalls and starts the
 * asynchronous request. Whichever Retrofit callback fires removes that pair and turns the outcome
 * into at most one onSuccess or onFailed. The shared map is the only mutable state, and it is
 * locked on itself so that new requests and completions on different threads do not corrupt it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.qcjb.AlipayAuthBean;
import com.garrilix.common.bean.qcjb.AnswerHomeBean;
import com.garrilix.common.bean.qcjb.AnswerQYResultBean;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;
import com.garrilix.common.bean.qcjb.AnswerSignInBean;
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean;
import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.qcjb.BindMobileBean;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.bean.qcjb.GameTaskResultBean;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.bean.qcjb.SendCodeBean;
import com.garrilix.common.bean.qcjb.SignInResultBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.qcjb.TakeLivesBean;
import com.garrilix.common.bean.qcjb.WechatAuthBean;
import com.garrilix.common.network.CommonApiService;
import com.garrilix.common.network.ApiRequestParams;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no configuration besides the pending map, so each instance tracks only the requests it
 * enqueued, and a callback is reachable only through that instance.
 */
public class ApiRequester {

    /**
     * Completion contract for every request: an enqueued call ends in at most one of these two
     * methods, and neither runs if the call's entry is missing from pendingCalls.
     */
    public interface ResultCallback<T> {
        /**
         * errMsgFromServer is true only when the server returned a parsed body whose isSuccess()
         * was false, and errCode is then the body status. Otherwise errCode is -1 for a transport
         * failure, or the HTTP status code for a non-2xx reply or an empty body.
         */
        void onFailed(boolean errMsgFromServer, int errCode, String errMsg);

        /**
         * result is the body's result field, or its data field when result is null, so it is null
         * when both are absent; status and msg are passed on from the body as they are.
         */
        void onSuccess(T result, int status, String msg);
    }

    /**
     * Maps each in-flight call to the caller's callback. An entry lives from enqueue until the
     * matching Retrofit callback removes it, so the callback and everything it references stay
     * reachable for the length of the request.
     */
    private Map<Call<QdResponse>, ResultCallback> pendingCalls = new HashMap<>();

    /**
     * Removal also guards against double delivery: once an entry is taken out, a second lookup for
     * the same call returns null and that outcome is dropped.
     */
    private ResultCallback removePendingCallback(Call<QdResponse> call) {
        synchronized (pendingCalls) {
            return pendingCalls.remove(call);
        }
    }

    /**
     * Registers the pair before call.enqueue so that a completion arriving at once still finds its
     * callback; with the steps swapped, the response could be looked up before the put.
     */
    private void enqueue(Call<QdResponse> call, ResultCallback callback) {
        synchronized (pendingCalls) {
            pendingCalls.put(call, callback);
        }
        // Retrofit invokes exactly one of onFailure or onResponse for an enqueued call, and both
        // branches begin by removing the entry.
        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {
                // The call that Retrofit passes in is the lookup key; if it is not the same object
                // that was stored, the lookup yields null and the caller never hears back.
                ResultCallback pending = removePendingCallback(call);
                // The throwable is only logged; the caller gets the generic network_error string,
                // not the exception text.
                Logger.e("QdRequest","onFailure: "+t.getLocalizedMessage());
                if (pending != null) {
                    // AppContext.instance must be set before any request can fail, because the
                    // message is resolved here at failure time.
                    pending.onFailed(false, -1, AppContext.instance.getString(R.string.network_error));
                }
            }

            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                // The entry is removed before the response is inspected, so the map is cleaned up
                // whether the outcome is success or failure.
                ResultCallback pending = removePendingCallback(call);
                if (pending != null) {
                    // A 2xx status with a null body falls to the else branch and is reported as a
                    // non-server failure carrying the HTTP code and reason phrase.
                    if (response.isSuccessful() && response.body() != null) {
                        QdResponse body = response.body();
                        // A 2xx reply can still fail at the application level: isSuccess() on the
                        // body decides, apart from the HTTP status.
                        if (body.isSuccess()) {
                            // The generic type of the caller's callback is not checked here; the
                            // raw callback receives whatever object the body holds, so a mismatch
                            // shows up only where the caller uses it. Example: with result null
                            // and data holding a list, the call is onSuccess(list, status, msg).
                            pending.onSuccess(body.getResult() == null ? body.getData() : body.getResult(), body.getStatus(), body.getMsg());
                        } else {
                            // The message falls back in this order: a non-empty msg, then the
                            // result's toString(), then msg as it stands, which is null or empty
                            // at that point. For example, msg "" with a non-null result sends that
                            // object's string form. TextUtils.isEmpty treats null and "" alike.
                            pending.onFailed(true, body.getStatus(), !TextUtils.isEmpty(body.getMsg()) ? body.getMsg()
                                    : (body.getResult() != null ? body.getResult().toString() : body.getMsg()));
                        }
                    } else {
                        //非2XX或响应体为空
                        pending.onFailed(false, response.code(), response.message());
                    }
                }
            }
        });

    }

    /**
     * Sends the two strings through buildPairParams to ApiService.applyWithdraw with the first
     * header flag true; the success value is declared as ApplyWithdrawBean.Result.
     */
    public void fetchWithTwoArgs(String param1, String param2, @NonNull ResultCallback<ApplyWithdrawBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParams(param1, param2);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).applyWithdraw(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * No caller input reaches the map: the request relies wholly on buildDefaultParams and goes
     * out with both header flags false.
     */
    public void fetchDefault(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getDefault(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * Uses the same ApiService.submitSignIn endpoint as fetchPairSix, but builds its map with
     * buildTripleParams from three values rather than buildPairParamsD, so the two methods send
     * different parameter sets.
     */
    public void fetchWithThreeArgs(String s, String uid, String device_key, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildTripleParams(s, uid, device_key);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).submitSignIn(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * fetchListOne and fetchListTwo differ only in the CommonApiService method they call; both
     * send default parameters with the first header flag true.
     */
    public void fetchListOne(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getListOne(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchListTwo(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getListTwo(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The success value is declared as SignupActivityBean.Result; no caller input is sent.
     */
    public void fetchSimpleA(@NonNull ResultCallback<SignupActivityBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).signUpActivity(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * Sends the same ApiService.getAnswerHome request as fetchSectionA, with the same parameters
     * and header; only the declared AnswerHomeBean.Result callback type differs.
     */
    public void fetchSimpleB(@NonNull ResultCallback<AnswerHomeBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getAnswerHome(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The UID is read from UidManager when this method runs, not when the response arrives, and
     * buildUserParams combines it with id; fetchByName and fetchByUserToken use the same builder
     * for their single argument.
     */
    public void fetchWithId(String id, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUserParams(id, UidManager.getInstance().getUid());
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getById(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }

    /**
     * Unlike most parameterless requests here, it uses buildEmptyParams instead of
     * buildDefaultParams.
     */
    public void fetchWithDefaults(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildEmptyParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getWithParam(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * The whole map, values included, is logged at debug level before enqueueing; the map is
     * raw-typed, so its value types are whatever buildQuadParams puts in.
     */
    public void postFourStrings(String s,String s1,String key,String time,@NonNull  ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildQuadParams(s,s1,key,time);
        call = RetrofitClient.getInstance().create(CommonApiService.class).postData(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueue(call, callback);
    }

    /**
     * The five values are passed in order to buildQuintParams; since all are Strings, swapping two
     * arguments would not be caught at compile time.
     */
    public void fetchFiveStrings(String eventId, String adId, String muid, String signaType, String serverSideFlag, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildQuintParams(eventId, adId, muid, signaType, serverSideFlag);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getWithFive(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchFlagged(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getFlagged(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * value is an int handed to buildIndexParams, which does its own conversion into the
     * String-valued map.
     */
    public void fetchByIndex(String key, final int value, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildIndexParams(key, value);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getByIndex(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * Uses the same builder, buildQuintParamsB, as postFiveStringsB and postFiveStringsC; only the
     * CommonApiService method differs, here postDataB, and the full map is logged.
     */
    public void postFiveStrings(String s, String s2, String s3, String s4, String s5,@NonNull  ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildQuintParamsB(s,s2,s3,s4,s5);
        call = RetrofitClient.getInstance().create(CommonApiService.class).postDataB(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueue(call, callback);
    }

    /**
     * Uses an untyped callback for the same request that fetchSimpleB sends.
     */
    public void fetchSectionA(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getAnswerHome(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * Combines name with the current UID, as fetchWithId does, but targets getByName.
     */
    public void fetchByName(String name, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUserParams(name, UidManager.getInstance().getUid());
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getByName(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }

    /**
     * Passes the caller's uid to buildPairParamsB instead of reading UidManager, so the caller
     * decides which UID is sent.
     */
    public void fetchPairAlt(String uid, String xSign, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsB(uid, xSign);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getPairAlt(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * taskId is the only input, through buildSingleParams, and the success value is declared as
     * GameTaskResultBean.Result.
     */
    public void fetchSingle(String taskId, @NonNull ResultCallback<GameTaskResultBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParams(taskId);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getTaskRed(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * fetchSectionB and fetchSectionD send the identical ApiService.getUserLive request; only the
     * declared callback type differs.
     */
    public void fetchSectionB(@NonNull ResultCallback<TakeLivesBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getUserLive(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * Sends only the current UID with both header flags false; fetchCurrentUser, fetchUserDetail,
     * fetchSectionW and fetchSectionZ build the same map for other endpoints.
     */
    public void fetchUserInfo(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUidParams(UidManager.getInstance().getUid());
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getUserInfo(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * Uses buildPairParamsC, the same builder fetchPairFive uses; muid and nonce there take the
     * positions of uid and granted here.
     */
    public void fetchPairLegacy(String uid, String granted, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsC(uid, granted);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getPairLegacy(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * Posts default parameters and logs the whole map at debug level first; postDefaultB and
     * postSectionA follow the same steps for other endpoints.
     */
    public void postDefault(@NonNull ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildDefaultParams();
        call = RetrofitClient.getInstance().create(CommonApiService.class).postDefault(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueue(call, callback);
    }

    public void fetchSectionC(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getSignInPageB(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionD(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getUserLive(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionE(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionP(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The arguments go to buildTripleParamsB in the order taskCode, xSign, granted.
     */
    public void fetchTriple(String taskCode, String xSign, String granted, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildTripleParamsB(taskCode, xSign, granted);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getTripleA(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionF(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getYiDunErrorRecord(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The callback type is BaseRequestModel itself, not a nested Result type like most of the
     * other typed requests here.
     */
    public void fetchTripleAlt(String aliLoginId, String aliLoginName, String granted, @NonNull ResultCallback<BaseRequestModel> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildTripleParamsC(aliLoginId, aliLoginName, granted);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).bindAlipay(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchCurrentUser(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUidParams(UidManager.getInstance().getUid());
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getCurrentUser(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionG(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getSectionO(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }

    public void fetchSectionH(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionG(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * The token is passed alone through buildSingleParamsC; no UID is added here.
     */
    public void fetchByToken(String qdToken, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsC(qdToken);
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getByToken(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }

    /**
     * Among the parameterless section requests, the first header flag depends on the endpoint:
     * true for fetchSectionI, false for fetchSectionJ and fetchSectionK.
     */
    public void fetchSectionI(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionA(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionJ(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionB(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionK(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionC(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * offset is a String and index an int; both go with the current UID into buildIndexUidParams.
     */
    public void fetchPagedByIndex(String offset, int index, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildIndexUidParams(offset, index, UidManager.getInstance().getUid());
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getPagedByIndex(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }

    /**
     * Uses buildPairParamsD, the same builder as fetchPairSix, but calls
     * ApiService.getCycleSignInInfo.
     */
    public void fetchPairThree(String taskToken, String userId, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsD(taskToken, userId);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getCycleSignInInfo(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * fetchSectionL, fetchSectionM and fetchSectionN send only default parameters with the first
     * header flag true; they differ only in endpoint and declared result type.
     */
    public void fetchSectionL(@NonNull ResultCallback<AlipayAuthBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getAlipayAuth(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionM(@NonNull ResultCallback<AnswerRollingBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getBroadcast(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionN(@NonNull ResultCallback<AnswerSignInBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getSignInPage(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The five arguments are passed in order to buildQuintParamsC.
     */
    public void fetchFiveStringsAlt(String taskCode, String taskToken, String taskId, String taskTitle, String granted, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildQuintParamsC(taskCode, taskToken, taskId, taskTitle, granted);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getFiveStrings(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * key is sent alone through buildKeyParams, and the success value is declared as
     * SendCodeBean.Result.
     */
    public void fetchByKey(String key, @NonNull ResultCallback<SendCodeBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildKeyParams(key);
        call = (RetrofitClient.getInstance().create(ApiService.class)).sendCode(ApiRequestParams.buildHeader(true,false), map);
        enqueue(call, callback);
    }

    public void fetchByUserToken(String account, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUserParams(account, UidManager.getInstance().getUid());
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getByUserToken(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }
    /**
     * buildAccountParams takes the UID first and then param, the reverse of buildUserParams, where
     * the caller's value comes first.
     */
    public void fetchByAccount(String param, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildAccountParams(UidManager.getInstance().getUid(), param);
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getByAccount(ApiRequestParams.buildHeader(false,false), map);
        enqueue(call, callback);
    }

    public void postSectionA(@NonNull ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildDefaultParams();
        call = RetrofitClient.getInstance().create(CommonApiService.class).postSectionA(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueue(call, callback);
    }

    /**
     * Builds its map exactly as postFiveStrings does but posts to postStrings, which
     * postFourStringsB also targets; concatenating the map into the log prints the same text as
     * map.toString().
     */
    public void postFiveStringsB(String s, String s2, String s3, String s4, String s5,@NonNull  ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildQuintParamsB(s,s2,s3,s4,s5);
        call = RetrofitClient.getInstance().create(CommonApiService.class).postStrings(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map);
        enqueue(call, callback);
    }

    public void fetchSectionO(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getWithdrawInfo(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchUserDetail(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUidParams(UidManager.getInstance().getUid());
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getByPath(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * These values go through the same buildQuintParamsB as the other five-value posts. The whole
     * map's keys alone are logged at debug level before enqueueing.
     */
    public void postFiveStringsC(String aliLoginId, String ladderId, String account, String userPwd, String userToken,@NonNull  ResultCallback callback) {
        // The arguments fill the five positions of buildQuintParamsB in the same order as s to s5
        // in postFiveStrings.
        Call call;
        Map map = ApiRequestParams.buildQuintParamsB(aliLoginId,ladderId,account,userPwd,userToken);
        call = RetrofitClient.getInstance().create(CommonApiService.class).postFiveB(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.keySet());
        enqueue(call, callback);
    }

    /**
     * taskId goes through buildSingleParamsB, not the buildSingleParams that fetchSingle uses for
     * its taskId.
     */
    public void fetchByCode(String taskId, @NonNull ResultCallback<GameTaskBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsB(taskId);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getTaskList(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The phone string is the only input, through buildSingleParamsD, sent with the first header
     * flag true.
     */
    public void fetchByPhone(String phone, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsD(phone);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).postByKey(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The two strings go to buildPairParamsE, and the success value is declared as
     * BindMobileBean.Result.
     */
    public void fetchPairFour(String offset, String index, @NonNull ResultCallback<BindMobileBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsE(offset, index);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).bindPhone(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionP(@NonNull ResultCallback<AnswerQYResultBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getAnswerResult(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionQ(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionE(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * The path string is the only input, through buildSingleParamsE.
     */
    public void fetchByPath(String path, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsE(path);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getWithdrawPage(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The only request here built with buildBaseParams, not buildDefaultParams or
     * buildEmptyParams.
     */
    public void fetchSectionR(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildBaseParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getRank(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionS(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionN(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * Posts two strings through buildPairParamsF and logs the whole map before enqueueing.
     */
    public void postPair(String offsetA, String dayCount,@NonNull  ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildPairParamsF(offsetA,dayCount);
        call = RetrofitClient.getInstance().create(CommonApiService.class).postPair(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueue(call, callback);
    }

    public void fetchSectionT(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionF(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionU(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionH(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    public void postDefaultB(@NonNull ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildDefaultParams();
        call = RetrofitClient.getInstance().create(CommonApiService.class).postDefaultB(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueue(call, callback);
    }

    public void fetchPairFive(String muid, String nonce, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsC(muid, nonce);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getPair(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionV(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getWithdrawInfoB(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The seven values go by position into buildSeptParams; muid and muid2 are separate arguments,
     * so callers supply both. The callback is typed as WechatAuthBean itself.
     */
    public void fetchSevenStrings(String cashoutType, String muid, String cycleCount, String taskId, String muid2, String granted, String countryCode, @NonNull ResultCallback<WechatAuthBean> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSeptParams(cashoutType, muid, cycleCount, taskId, muid2, granted, countryCode);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).bindWechat(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionW(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUidParams(UidManager.getInstance().getUid());
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionI(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionX(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionJ(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionY(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionK(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * Declares SignInResultBean.Result for the other submitSignIn request, the one whose map comes
     * from buildPairParamsD rather than fetchWithThreeArgs' buildTripleParams.
     */
    public void fetchPairSix(String sn, String adId, @NonNull ResultCallback<SignInResultBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsD(sn, adId);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).submitSignIn(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * Four values go through buildFourParamsB to postStrings, the same endpoint postFiveStringsB
     * posts to; the map is logged before enqueueing.
     */
    public void postFourStringsB(String eventId, String adId, String signaType, String serverSideFlag,@NonNull  ResultCallback callback) {
        Call call;
        Map map = ApiRequestParams.buildFourParamsB(eventId,adId,signaType,serverSideFlag);
        call = RetrofitClient.getInstance().create(CommonApiService.class).postStrings(ApiRequestParams.buildHeader(false,false), map);
        Logger.d("BBZRequest","postData:"+map);
        enqueue(call, callback);
    }

    /**
     * period and toolId go through buildPairParamsI, sent with the first header flag true.
     */
    public void fetchPairSeven(String period, String toolId, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsI(period, toolId);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getPairSeven(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * The three values go in order to buildTripleParamsD; fetchPairSix also takes sn and adId but
     * builds its map differently.
     */
    public void fetchTripleB(String sn, String adId, String muid, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildTripleParamsD(sn, adId, muid);
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getTripleB(ApiRequestParams.buildHeader(true,false), map);
        enqueue(call, callback);
    }

    /**
     * Differs from fetchSectionR: this calls ApiService.getRank with a key, while fetchSectionR
     * calls CommonApiService.getRank with base parameters only.
     */
    public void fetchByKeyB(String key, @NonNull ResultCallback<RankBean.Result> callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsF(key);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getRank(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionZ(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildUidParams(UidManager.getInstance().getUid());
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSectionL(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    /**
     * first and second go through buildPairParamsJ to ApiService.getPairB.
     */
    public void fetchPairEight(String first, String second, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildPairParamsJ(first, second);
        call = ((RetrofitClient.getInstance().create(ApiService.class)).getPairB(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    /**
     * fetchSingleB and fetchByValue both use buildSingleParamsG, but target getSingleB and
     * getOneMessage respectively.
     */
    public void fetchSingleB(String value, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsG(value);
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getSingleB(ApiRequestParams.buildHeader(true,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionAA(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = ((RetrofitClient.getInstance().create(CommonApiService.class)).getPairFive(ApiRequestParams.buildHeader(false,false), map));
        enqueue(call, callback);
    }

    public void fetchSectionAB(@NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildDefaultParams();
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getSectionM(ApiRequestParams.buildHeader(true,false), map);
        enqueue(call, callback);
    }

    /**
     * userType is the single value passed to buildSingleParamsG, sent with the first header flag
     * true.
     */
    public void fetchByValue(String userType, @NonNull ResultCallback callback) {
        Call call;
        Map<String, String> map = ApiRequestParams.buildSingleParamsG(userType);
        call = (RetrofitClient.getInstance().create(CommonApiService.class)).getOneMessage(ApiRequestParams.buildHeader(true,false), map);
        enqueue(call, callback);
    }
}
