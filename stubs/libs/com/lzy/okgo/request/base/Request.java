// Stand-in for OkGo's request base: tag, headers, params and cache set on the chain; execute sends it over OkHttp
// and calls back on the main thread (HTTP 404 and >= 500 go to onError, as OkGo does).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private HttpHeaders headers;
    private String cacheKey;
    private CacheMode cacheMode;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(HttpHeaders headers) {
        this.headers = headers;
        return self();
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            params.fileParamsMap.putAll(httpParams.fileParamsMap);
        }
        return self();
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) params.put(e.getKey(), e.getValue());
        }
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** The url with the given params added to its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
        }
        return builder.build();
    }

    protected abstract okhttp3.Request.Builder newBuilder();

    @SuppressWarnings("unchecked")
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final boolean cached = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null;
        if (cached) {
            final Response<T> copy = (Response<T>) CacheManager.getInstance().get(cacheKey);
            // The cached copy goes to onSuccess, so onSuccess can run twice for one request; OkGo
            // hands a cached answer to onCacheSuccess instead.
            if (copy != null) main.post(() -> callback.onSuccess(copy));
        }
        final okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = newBuilder().tag(tag);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(new Response<T>(null, -1, e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) main.post(() -> callback.onError(new Response<T>(null, -1, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (raw.code() == 404 || raw.code() >= 500) throw new IOException("HTTP " + raw.code());
                    result = new Response<>(callback.convertResponse(raw), raw.code(), null);
                } catch (Throwable t) {
                    result = new Response<>(null, raw.code(), t);
                } finally {
                    raw.close();
                }
                if (call.isCanceled()) return;
                final Response<T> response = result;
                if (response.getException() != null) {
                    main.post(() -> callback.onError(response));
                } else {
                    if (cached) CacheManager.getInstance().put(cacheKey, response);
                    main.post(() -> callback.onSuccess(response));
                }
            }
        });
    }
}
