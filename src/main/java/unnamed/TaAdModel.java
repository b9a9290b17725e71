/*
 * Fetches ads through NetworkClient and fires show and click tracking URLs as standalone GET
 * requests. The action field records which request was started, so the shared onSuccess and
 * onFailed callbacks can route the result to the matching AdCallback method. The tracking reports
 * use their own OkHttp clients and only log the outcome. They never touch action or the
 * AdCallback.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.network.NetworkClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TaAdModel implements NetworkClient.ResponseCallback<TAAdBean> {
    private final String TAG = "TAAdModel";

    // 111 = fetch ad, 112 = report show, 113 = report click
    private int action;
    private NetworkClient client;
    private AdCallback callback;

    public TaAdModel(AdCallback callback){
        client = new NetworkClient();
        this.callback=callback;
    }
    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.log(TAG,"errMsg = "+errMsg + " errCode = "+errCode + " serverError = "+serverError);
        if(callback!=null){
            switch(action){
                case 111:
                    callback.onFetchFail(errMsg,errCode);
                    break;
                case 112:
                    callback.onReportShowFail();
                    break;
                case 113:
                    callback.onReportClickFail();
                    break;
            }
        }


    }

    @Override
    public void onSuccess(TAAdBean response, int errCode, String errMsg) {
        Logger.log(TAG,"onSuccess  ");
        if (response!=null&&callback!=null) {
            switch(action){
                case 111:
                    callback.onFetchSuccess(response,errMsg);
                    break;
                case 112:
                    callback.onReportShowSuccess();
                    break;
                case 113:
                    callback.onReportClickSuccess();
                    break;
            }

        }

    }

    public void requestAd(String adId,int page) {
        if (client != null) {
            // Set before fetchAd so that even a response delivered synchronously is routed as a
            // fetch.
            action=111;
            client.fetchAd(adId,page, this);
            Logger.log(TAG,"requestAd adId = "+adId);
        }
    }

    /**
     * Fire-and-forget tracking ping. An empty or null URL is ignored, and no result reaches the
     * AdCallback.
     */
    public void reportAdShow(String url) {
        Logger.log(TAG,"reportAdShow adId = "+url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A new client per call with a 60-second connect timeout. Read and write timeouts keep
        // OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();
        Request.Builder requestbuilder = new Request.Builder();
        requestbuilder = requestbuilder.get().url(url);
        // enqueue runs these callbacks on an OkHttp worker thread, not the calling thread.
        okHttpClient.newCall(requestbuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "reportAdShow onFailure ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "reportAdShow onResponse ");
                if (call != null) {
                    ResponseBody responseBody = null;
                    try {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        responseBody = response.body();
                        // A null body throws NullPointerException here, which the empty catch
                        // swallows. string() reads the whole body into memory.
                        Log.e(TAG, responseBody.string());
                    } catch (Exception ignored) {
                    } finally {
                        // Closing releases the connection even when string() was never reached.
                        if (responseBody != null) {
                            responseBody.close();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as reportAdShow, differing only in log text.
     */
    public void reportAdClick(String url) {
        Logger.log(TAG,"reportAdClick adId = "+url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();
        Request.Builder requestbuilder = new Request.Builder();
        requestbuilder = requestbuilder.get().url(url);
        okHttpClient.newCall(requestbuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "reportAdClick onFailure ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "reportAdClick onResponse ");
                if (call != null) {
                    ResponseBody responseBody = null;
                    try {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        responseBody = response.body();
                        Log.e(TAG, responseBody.string());
                    } catch (Exception ignored) {
                    } finally {
                        if (responseBody != null) {
                            responseBody.close();
                        }
                    }
                }
            }
        });
    }
}
