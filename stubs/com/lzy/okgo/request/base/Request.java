// Stand-in for OkGo's request (com.lzy.okgo.request.base.Request, not served): a GET on the served OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/** A request: base URL with query parameters, cache settings, retries and the body converter. */
public class Request<T, R extends Request> {
    protected String baseUrl;
    protected HttpParams params = new HttpParams();
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected long cacheTime = -1;
    protected int retryCount;
    protected Converter<T> converter;

    public Request(String url) {
        this.baseUrl = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** A new OkHttp call of this request. */
    public Call getRawCall() {
        HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) url.addQueryParameter(e.getKey(), v);
        }
        return OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url.build()).get().build());
    }
}
