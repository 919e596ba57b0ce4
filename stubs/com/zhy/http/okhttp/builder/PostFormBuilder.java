// Replacement for okhttputils 2.6.x PostFormBuilder (com.zhy.http.okhttp.builder): a form, or multipart once a file is added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        files.add(MultipartBody.Part.createFormData(name, filename, RequestBody.create(mediaType, file)));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (MultipartBody.Part part : files) {
                multipart.addPart(part);
            }
            body = multipart.build();
        }
        // This stub never reports upload progress to Callback.inProgress; okhttputils wraps the
        // body so that it does.
        return new RequestCall(newRequest().post(body).build());
    }
}
