// Stand-in for OkGo's PostRequest: a form body, or multipart when files are given or isMultipart(true), or a raw
// body (upJson/upString/upBytes/upFile), in which case the params go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody rawBody;
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        rawBody = RequestBody.create(json, MediaType.get("application/json;charset=utf-8"));
        return this;
    }

    public PostRequest<T> upString(String string) {
        rawBody = RequestBody.create(string, MediaType.get("text/plain;charset=utf-8"));
        return this;
    }

    public PostRequest<T> upBytes(byte[] bytes) {
        rawBody = RequestBody.create(bytes, MediaType.get("application/octet-stream"));
        return this;
    }

    public PostRequest<T> upFile(File file) {
        rawBody = RequestBody.create(file, mediaType(file));
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        return addFileParams(key, files);
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            List<File> list = params.fileParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                params.fileParamsMap.put(key, list);
            }
            for (File f : files) if (f != null) list.add(f);
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    private static MediaType mediaType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.get(type != null ? type : "application/octet-stream");
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        // With a raw body the params always go into the query string here, while OkGo's
        // BodyRequest puts them in the url only after isSpliceUrl(true) and otherwise does not
        // send them.
        if (rawBody != null) return new okhttp3.Request.Builder().url(urlWithParams()).post(rawBody);
        RequestBody body;
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) multipart.addFormDataPart(e.getKey(), value);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, mediaType(f)));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
