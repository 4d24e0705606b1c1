/*
 * Thin static wrappers over OkGo's request builders. Each one sets the method, an optional tag,
 * headers and parameters or a body, then starts the call with execute, handing the result to the
 * caller's callback. The object passed as tag is what lets callers cancel groups of requests
 * later. The two cached variants also store responses under a caller-supplied key, and
 * clearOkgoCahce empties that cache.
 */
package com.quavotix.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OkgoUtils {

    /**
     * The tag groups this request with all others sharing the same object, so they can be
     * cancelled together.
     */
    public static void getRequest(String url, Object object, HttpHeaders headers, HttpParams params, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(object)
                .headers(headers)
                .params(params)
                .execute(stringCallback);
    }

    public static void getRequest(String url, Object object, HttpParams params, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(object)
                .params(params)
                .execute(stringCallback);
    }

    /**
     * FIRST_CACHE_THEN_REQUEST delivers any response stored under cacheKey first and then the
     * network result, so the callback can be notified twice. With no cached entry, only the
     * network result arrives. Reusing one cacheKey for different requests makes them overwrite and
     * read each other's stored responses.
     */
    public static void getRequestWithCache(String url, Object object, String cacheKey, HttpHeaders headers, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(object)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .headers(headers)
                .params(params)
                .execute(stringCallback);
    }

    /**
     * The map entries are sent as form fields of the POST body.
     */
    public static void postRequest(String url, Object object, HttpHeaders headers, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .headers(headers)
                .params(params)
                .execute(stringCallback);

    }

    public static void postRequest(String url, Object object, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .params(params)
                .execute(stringCallback);

    }

    public static void postRequest(String url, Object object, HttpParams params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .params(params)
                .execute(stringCallback);

    }

    /**
     * Same caching as getRequestWithCache. A POST result is stored and replayed only by cacheKey,
     * so the key must vary with any parameter that changes the response.
     */
    public static void postRequestWithCache(String url, Object object, String cacheKey, HttpHeaders headers, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .headers(headers)
                .params(params)
                .execute(stringCallback);

    }

    /**
     * Sends the map as a JSON body with no tag or headers, so a tag-based cancel cannot reach this
     * request.
     */
    public static void upJson(String url, Map<String, String> params, StringCallback stringCallback) {
        // Gson writes the map as a flat JSON object of strings, for example {"id":"7"}; a null map
        // becomes the text null.
        String s = new Gson().toJson(params);
        OkGo.<String>post(url)
                .upJson(s)
                .execute(stringCallback);
    }


    /**
     * The content string is the whole request body, in place of form parameters.
     */
    public static void upString(String url, Object object, HttpHeaders headers, String content, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .headers(headers)
                .upString(content)
                .execute(stringCallback);

    }


    /**
     * Same as upString, but the body is a raw byte array.
     */
    public static void upBytes(String url, Object object, HttpHeaders headers, byte[] content, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .headers(headers)
                .upBytes(content)
                .execute(stringCallback);

    }

    /**
     * The object argument is set as the tag, so a tag-based cancel reaches this upload.
     */
    public static void upFile(String url, Object object, HttpHeaders headers, Map<String, String> params, File file, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .headers(headers)
                .params(params)
                .upFile(file)
                .execute(stringCallback);

    }

    /**
     * The file travels under the form field named key, and isMultipart(true) forces a multipart
     * body.
     */
    public static void upFile(String url, Object object, String key, File file, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .params(key, file)
                .isMultipart(true)
                .execute(stringCallback);

    }

    /**
     * Every file in listFiles goes under the same form field key, alongside the plain fields in
     * params.
     */
    public static void upListFile(String url, Object object, HttpHeaders headers, Map<String, String> params, String key, List<File> listFiles, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .headers(headers)
                .tag(object)
                .params(params)
                .addFileParams(key, listFiles)
                .execute(stringCallback);

    }

    /**
     * Same as the overload above, but without headers or plain fields; isMultipart(true) forces a
     * multipart body.
     */
    public static void upListFile(String url, Object object, String key, List<File> listFiles, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(object)
                .isMultipart(true)
                .addFileParams(key, listFiles)
                .execute(stringCallback);

    }

    /**
     * The FileCallback receives the downloaded content as a File, and the object tag allows the
     * download to be cancelled.
     */
    public static void downLoad(String url, Object object, HttpHeaders headers, Map<String, String> params, FileCallback fileCallback) {
        OkGo.<File>get(url)
                .tag(object)
                .headers(headers)
                .params(params)
                .execute(fileCallback);

    }

    /**
     * Has no tag or headers, so a tag-based cancel cannot reach this download.
     */
    public static void downLoad(String url, FileCallback fileCallback) {
        OkGo.<File>get(url)
                .execute(fileCallback);

    }

    /**
     * 清理Okgo缓存
     */
    public boolean clearOkgoCahce() {
        // This is an instance method, so callers need an OkgoUtils object. It returns what
        // CacheManager.clear reports after emptying OkGo's response cache, which holds the entries
        // saved by the two cached helpers above.
        boolean isClear;
        isClear = CacheManager.getInstance().clear();
        return isClear;
    }

}
