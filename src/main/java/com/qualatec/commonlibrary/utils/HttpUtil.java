/*
 * Wraps OkHttpUtils calls for GET, POST, PUT, DELETE, file upload and file download, and turns
 * each reply into a JsonCallBack call. Most request methods first run the URL and any extra
 * strings through URLInterceptor.encodeUrl. On reply they Base64-decode the body, parse it into a
 * BaseResponse and branch on its status. Status 200 goes to onSuccess with the decoded text, 40003
 * and 40004 go out through sendForceBroadCast, 40002 stores a clock offset in BaseApplication, and
 * any other status toasts the server message and calls onFailed(null). The flags isOpenLog and
 * isOpenToast are per-instance fields read when a callback runs, so changing them also affects
 * requests already in flight.
 */
package com.qualatec.commonlibrary.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.HttpCallBack;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.base.BaseResponse;
import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.URLInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds only per-instance settings; every request method returns void and reports solely through
 * the JsonCallBack, so callers must wait for the callback instead of a return value.
 */
public class HttpUtil {
    /**
     * Uses the runtime class name, so a subclass logs under its own name; it tags the response
     * logs and the parameter log of the Map-based doGet.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Public with no setter; when true, the response text is written to Log.i before parsing, but
     * the Map-based doGet logs its parameters whatever this says.
     */
    public boolean isOpenLog = true;
    /**
     * Gates the toasts for transport errors and for statuses that fall into the generic branch;
     * status 200 and the broadcast codes never toast.
     */
    public boolean isOpenToast = true;
    /**
     * A 10 000 ms connect timeout, applied through connTimeOut only by the JSON-body doPost and
     * the two varargs doGet overloads; the other requests set none of their own.
     */
    private int timeOut = 10 * 1000;

    /**
     * Only the toast flag changes; a request already sent reads the field when its callback runs,
     * so it sees the new value.
     */
    public void setIsOpenToast(boolean isOpenToast) {
        this.isOpenToast = isOpenToast;
    }

    /**
     * Form POST whose URL goes through encodeUrl with no extra segments; a decode or parse
     * exception, or one thrown by the caller's own onSuccess, reaches onFailed with that
     * exception.
     */
    public void doPost(String url, Map<String, String> params, final JsonCallBack jsonCallBack) {
        final String mUrl = URLInterceptor.encodeUrl(url);
        // PostFormBuilder.params sends the map as form-encoded fields, so nothing from params ends
        // up in the URL.
        PostFormBuilder builder = OkHttpUtils.post().url(mUrl);
        builder.params(params).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    // Throwable.toString gives the bare class name only when the message is null,
                    // and "ClassName: message" otherwise, so this exact match fires just for a
                    // SocketTimeoutException without a message; every other error, including a
                    // timeout with a message, shows e.getMessage().
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                // Runs after the optional toast and passes the transport exception on unchanged.
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The body must be Base64 text; the decoded bytes become a String in the
                    // platform default charset, and any failure here jumps to the catch before
                    // logging or parsing.
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }

                    // If jsonToBean returns null, every branch is skipped, so in that case neither
                    // onSuccess nor onFailed is called.
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        // Status 200 hands over the full decoded JSON text, not the parsed
                        // BaseResponse, so callers parse their own payload from it.
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            // Statuses 40003 and 40004 end here: the code and the server message
                            // go out as a broadcast and the JsonCallBack is not called.
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            // Stores server time minus local time as an offset: a server value of
                            // 1 000 500 against a local clock of 1 000 000 gives 500. As with the
                            // broadcast statuses, no callback is invoked.
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            // A null argument here marks a server answer with an unlisted status,
                            // already toasted if enabled, so onFailed must accept a null
                            // exception.
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    // Also catches anything thrown by the caller's onSuccess, because that call
                    // sits inside the try.
                    jsonCallBack.onFailed(e);
                }
            }
        });
    }

    /**
     * POST without form fields: every extra string goes to encodeUrl along with the URL, so all
     * input travels in the URL.
     */
    public void doPost(String url, final JsonCallBack jsonCallBack, String... params) {
        final String mUrl = URLInterceptor.encodeUrl(url, params);
        OkHttpUtils.post().url(mUrl).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Same decode step as the form POST; how the URL was encoded has no effect on
                    // how the reply is read.
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else
                        {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }

                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    // In this overload an exception from decoding, parsing or the caller's own
                    // onSuccess is reported as onSuccess(null), so that handler must accept null.
                    jsonCallBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * POST with a raw JSON string body sent as application/json; charset=utf-8 and with the
     * 10-second connect timeout; the extra strings shape only the URL.
     */
    public void doPost(String url, String json, final JsonCallBack jsonCallBack, String... params) {
        final String mUrl = URLInterceptor.encodeUrl(url, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpUtils.postString().url(mUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .connTimeOut(timeOut)
                .execute(new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isOpenToast) {
                            if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                            } else {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                            }
                        }
                        jsonCallBack.onFailed(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Decoding sits inside the try, so a body that is not Base64 reaches
                            // onFailed instead of escaping the callback.
                            String result = new String(Base64.decode(response));
                            if (isOpenLog) {
                                Log.i(TAG, result);
                            }
                            BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                            if (baseResponse != null) {
                                if (baseResponse.getStatus() == 200) {
                                    jsonCallBack.onSuccess(result);
                                } else if (baseResponse.getStatus() == 40003) {
                                    sendForceBroadCast(40003, baseResponse.getMessage());
                                } else if (baseResponse.getStatus() == 40004) {
                                    sendForceBroadCast(40004, baseResponse.getMessage());
                                } else if (baseResponse.getStatus() == 40002) {//时间异常
                                    BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                                } else {
                                    if (isOpenToast) {
                                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                                    }
                                    jsonCallBack.onFailed(null);
                                }
                            }
                        } catch (Exception e) {
                            // As in the form POST, the caught exception itself reaches onFailed.
                            jsonCallBack.onFailed(e);
                        }

                    }
                });
    }

    /**
     * PUT whose body is the params map serialised to JSON by fastjson, so a map with key a and
     * value 1 becomes {"a":"1"}; urlarray feeds encodeUrl only.
     */
    public void doPut(String url, Map<String, String> params, final JsonCallBack jsonCallBack, String... urlarray) {
        final String mUrl = URLInterceptor.encodeUrl(url, urlarray);
        String json = JSON.toJSONString(params);
        // OkHttp's String body factory adds charset=utf-8 when the media type names none, so the
        // JSON is sent as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpUtils.put().url(mUrl).requestBody(body).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }

                    // 200 is tested first; the listed codes are distinct values, so at most one
                    // branch runs per reply.
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }

                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    jsonCallBack.onFailed(e);
                }
            }
        });
    }

    /**
     * Takes a JSON string ready to send. As with the Map overload, transport errors reach
     * onFailed.
     */
    public void doPut(String url, String json, final JsonCallBack jsonCallBack, String... urlarray) {
        final String mUrl = URLInterceptor.encodeUrl(url, urlarray);
        // No serialisation happens in this overload; the text is encoded as UTF-8 by OkHttp, and a
        // null json fails inside RequestBody.create before any request is queued.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpUtils.put().url(mUrl).requestBody(body).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            // Matches the Map overload: an unlisted status toasts and yields
                            // onFailed(null).
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    jsonCallBack.onFailed(e);
                }
            }
        });
    }

    /**
     * PUT with all input in the URL; OkHttp refuses a PUT with no request body, so an empty JSON
     * body is sent instead.
     */
    public void doPut(String url, final JsonCallBack jsonCallBack, String... urlarray) {
        final String mUrl = URLInterceptor.encodeUrl(url, urlarray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");
        OkHttpUtils.put().url(mUrl).requestBody(body).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Same decode-then-parse path as the other PUT overloads.
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    jsonCallBack.onFailed(e);
                }
            }
        });
    }

    /**
     * GET with all input in the URL and the 10-second connect timeout. A transport error reaches
     * onFailed with null instead of the exception, a null BaseResponse calls onSuccess(null), and
     * any thrown exception is printed and reported as onSuccess(null).
     */
    public void doGet(String url, final JsonCallBack jsonCallBack, String... params) {
        final String mUrl = URLInterceptor.encodeUrl(url, params);
        OkHttpUtils.get().url(mUrl).build().connTimeOut(timeOut).execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                // Writes the exception text at error level under the tag dfdfd, whatever isOpenLog
                // says.
                Log.e("dfdfd", e.toString());
                jsonCallBack.onFailed(null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // advertise responses are passed through without decoding
                    if (mUrl.contains("https://www.service.example/api/sl/common/getAdvertise")) {
                        // The match runs against the encoded mUrl, so it depends on that text
                        // surviving encodeUrl; a matching reply skips Base64 decoding and the
                        // status check.
                        jsonCallBack.onSuccess(response);
                        return;
                    }
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            jsonCallBack.onFailed(null);
                        }
                    } else {
                        // Here a null BaseResponse still reaches the caller, as onSuccess(null),
                        // whereas the other overloads stay silent in that case.
                        jsonCallBack.onSuccess(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The stack trace goes to logcat because the callback receives no exception to
                    // inspect.
                    jsonCallBack.onSuccess(null);
                }
            }

        });
    }
    /**
     * Same as the varargs doGet, except the request is tagged with context so cancel(context) can
     * abort it; there is no advertise bypass, and a null BaseResponse calls nothing.
     */
    public void doGet(Context context, String url, final JsonCallBack jsonCallBack, String... params) {
        final String mUrl = URLInterceptor.encodeUrl(url, params);
        // cancelTag matches only requests built with .tag(context); in this class only this
        // overload tags, so cancel has no effect on any other method.
        OkHttpUtils.get().url(mUrl).tag(context).build().connTimeOut(timeOut).execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                Log.e("dfdfd", e.toString());
                jsonCallBack.onFailed(null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonCallBack.onSuccess(null);
                }
            }

        });
    }
    /**
     * GET whose reply is plain JSON: there is no Base64 step, but the status handling is the same,
     * and the URL goes through encodeUrl with no extra strings.
     */
    public void doGetNew(String url, final JsonCallBack jsonCallBack) {
        final String mUrl = URLInterceptor.encodeUrl(url);
        OkHttpUtils.get().url(mUrl).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The response is used as received, so the log and the parser see exactly the
                    // body the server sent.
                    String result =response;
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from parsing, or from the caller's own onSuccess, end as
                    // onSuccess(null).
                    jsonCallBack.onSuccess(null);
                }
            }
        });
    }
    /**
     * GET whose params are added as query parameters by the builder after being logged; params
     * must be non-null because keySet is called on it directly.
     */
    public void doGet(String url, Map<String, String> params, final JsonCallBack jsonCallBack) {
        final String mUrl = URLInterceptor.encodeUrl(url);
        GetBuilder builder = OkHttpUtils.get().url(mUrl);
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            // Each value goes through Base64.decode only to build this log line, so values are
            // expected to be Base64 text; if decoding throws, the request is never sent.
            Log.i(TAG, "参数:key= " + key + " and value= " + new String(Base64.decode(value)));
        }

        builder.params(params).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Decoding follows the same rules as the POST and PUT methods.
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    // As in the other GET overloads, a thrown exception surfaces as
                    // onSuccess(null).
                    jsonCallBack.onSuccess(null);
                }
            }

        });

    }

    /**
     * DELETE with all input carried in the URL through encodeUrl. Transport errors toast and reach onFailed.
     */
    public void doDelete(String url, final JsonCallBack jsonCallBack, String... params) {
        final String mUrl = URLInterceptor.encodeUrl(url, params);
        OkHttpUtils.delete().url(mUrl).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException")) {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    } else {
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                    }
                }
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Reply handling matches the other status-checked methods.
                    String result = new String(Base64.decode(response));
                    if (isOpenLog) {
                        Log.i(TAG, result);
                    }
                    BaseResponse baseResponse = JsonMananger.jsonToBean(result, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            jsonCallBack.onSuccess(result);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {//时间异常
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            jsonCallBack.onFailed(null);
                        }
                    }
                } catch (Exception e) {
                    // A thrown exception is reported as onSuccess(null), so callers of DELETE must
                    // accept null there.
                    jsonCallBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * Fetches a page as raw text: no decoding, no status check and no toast on error; the body
     * goes straight to onSuccess and errors straight to onFailed.
     */
    public void doGetForHtml(String url, final JsonCallBack jsonCallBack) {
        final String mUrl = URLInterceptor.encodeUrl(url);
        OkHttpUtils.get().url(mUrl).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                jsonCallBack.onFailed(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Logs the whole raw page when isOpenLog is set, which for HTML can be long.
                if (isOpenLog) {
                    Log.i(TAG, response);
                }
                jsonCallBack.onSuccess(response);
            }
        });
    }

    /**
     * Multipart POST carrying one file under the form field name file; the reply is passed on raw,
     * without Base64 decoding or status handling.
     */
    public void uploadFile(String url, String path, final JsonCallBack jsonCallBack) {
        final String mUrl = URLInterceptor.encodeUrl(url);
        // The File is only wrapped here; whether it exists is not checked before the request is
        // built.
        File file = new File(path);
        // Keeps the text after the last slash as the upload name, so /sdcard/pics/a.jpg gives
        // a.jpg; with no slash, lastIndexOf returns -1 and the whole path is kept.
        String filename = path.substring(path.lastIndexOf("/") + 1);
        OkHttpUtils.post()
                .url(mUrl)
                .addFile("file", filename, file)
                .build()
                .execute(new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isOpenToast) {
                            // Shows e.getMessage() directly, with no special case for timeouts.
                            ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                        }
                        jsonCallBack.onFailed(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Delivered unparsed, so any status inside the upload reply is for the
                        // caller to check.
                        jsonCallBack.onSuccess(response);
                    }
                });
    }

    /**
     * Downloads url without encodeUrl into fileName inside the directory path through
     * FileCallBack, and reports the saved file's absolute path through onSuccess.
     */
    public void downLoadFile(String url, String path, String fileName, JsonCallBack jsonCallBack) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isOpenToast) {
                            ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                        }
                        jsonCallBack.onFailed(e);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // An absolute path lets the caller open the file without rebuilding it
                        // from path and fileName.
                        jsonCallBack.onSuccess(file.getAbsolutePath());
                    }
                });
    }

    /**
     * Cancels every request tagged with this context, which here means only those started through
     * the Context overload of doGet.
     */
    public void cancel(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }

    /**
     * Sends an explicit broadcast carrying the extras code and msg. setComponent pins it to one
     * receiver class, so delivery does not rest on intent filters, and the application context
     * lets it run from callbacks that outlive an activity.
     */
    public void sendForceBroadCast(int code, String message) {
        Intent intent = new Intent("com.zaltavan.dratatro.FORCE_OFFLINE");
        intent.putExtra("code",code);
        intent.putExtra("msg",message);
        intent.setComponent(new ComponentName("com.zaltavan.dratatro", "com.zaltavan.dratatro.broadcast.ForceOfflineReceiver"));
        CommonGlobal.getApplicationContext().sendBroadcast(intent);
    }
}
