/*
 * Wraps OkHttpUtils so that one screen can send GET, POST, PUT, DELETE, upload and download
 * requests and get every result through one MyJsonCallBack, keyed by the caller's resultID. Each
 * request method first runs its URL through URLInterceptor (downLoadFile is the exception), then
 * sends it asynchronously. Most response handlers Base64-decode the body, parse it into
 * BaseResponse and branch on its status. Status 200 goes to onSuccess; two codes trigger a
 * force-offline broadcast; one adjusts the application clock offset; any other status shows a
 * toast and calls onFailed. The public isOpenLog and isOpenToast flags are read when each callback
 * runs, and cancel() reaches only requests tagged with the activity.
 */
package com.zaltavan.dratatro.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.HttpCallBack;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.base.BaseResponse;
import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.URLInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyHttp {
    /**
     * Built with getClass(), so a subclass logs under its own simple name rather than MyHttp.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Held as an Activity for as long as this object lives. It serves as the OkHttp tag in
     * doGet(int, String, String...) and as the object checked by disconnect().
     */
    private Activity mContext;
    /**
     * Gates only the logging of response bodies. The parameter logging in the two Map-based
     * methods runs whether or not this flag is set.
     */
    public boolean isOpenLog = true;
    /**
     * Gates the error and non-200 toasts. doGetForHtml never toasts, so this flag has no effect
     * there.
     */
    public boolean isOpenToast = true;
    /**
     * One listener serves every request made through this instance. Only the resultID passed back
     * tells the callbacks apart, so requests running at the same time need distinct IDs.
     */
    private MyJsonCallBack callBack;
    /**
     * Ten seconds expressed in milliseconds. It is applied through connTimeOut only by the
     * JSON-string doPost and by the varargs doGet; the other requests keep the library's default
     * timeouts.
     */
    private int timeOut = 10 * 1000;

    /**
     * The cast requires an Activity. Passing an application or service context throws
     * ClassCastException here, before any request can be made.
     */
    public MyHttp(Context mContext, MyJsonCallBack callback) {
        this.mContext = (Activity) mContext;
        this.callBack = callback;

    }


    /**
     * The boolean from isFinishing is discarded. Every call site therefore runs its following
     * callback whether or not the activity is finishing, and this method never blocks or cancels
     * anything.
     */
    private void disconnect() {
        // only checks the activity state, nothing to release here
        if (mContext != null) {
            mContext.isFinishing();
        }
    }

    /**
     * Sends a form-encoded POST built from params. A null map throws NullPointerException at
     * keySet() before anything is sent. Every value is expected to be Base64 text, because the
     * logging loop decodes each one.
     */
    public void doPost(final int resultID, String url, Map<String, String> params) {

        url = URLInterceptor.encodeUrl(url);

        // Logs each key with its Base64-decoded value on every call, regardless of isOpenLog. The
        // request itself still carries the values in their encoded form.
        for (String key : params.keySet()) {
            Log.i(TAG, "参数:key= " + key + " and value= " + new String(Base64.decode(params.get(key))));
        }
        // No tag and no timeout are set, so cancel() cannot stop this call and the library's
        // default timeouts apply.
        OkHttpUtils.post().url(url).params(params).build()
                .execute(new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The else binds to the inner if, so both toasts are skipped when
                        // isOpenToast is false. Throwable.toString appends ": message" when a
                        // message exists. The timeout text therefore appears only for a
                        // SocketTimeoutException with a null message; any other exception toasts
                        // e.getMessage().
                        if (isOpenToast)
                            if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                            else
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                        disconnect();
                        // The transport exception reaches the listener here. The status branches
                        // below pass null instead, which lets a caller tell a network failure from
                        // a rejected request.
                        callBack.onFailed(resultID, e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disconnect();
                        try {
                            // Decodes the Base64 body and builds the string with the platform
                            // default charset, UTF-8 on Android. The status fields are only
                            // readable after this step.
                            response = new String(Base64.decode(response));
                            if (isOpenLog)
                                Log.i(TAG, response);

                            // If parsing yields null, none of the branches below run, so the
                            // listener gets neither onSuccess nor onFailed.
                            BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                            if (baseResponse != null) {
                                if (baseResponse.getStatus() == 200) {
                                    // Passes on the whole decoded JSON text rather than the parsed
                                    // BaseResponse, so the caller parses it again into its own
                                    // type.
                                    callBack.onSuccess(resultID, response);
                                } else if (baseResponse.getStatus() == 40003) {
                                    // Statuses 40003 and 40004 hand their own code and the server
                                    // message to sendForceBroadCast. Neither callback fires, so
                                    // the caller's waiting state is not cleared by this class.
                                    sendForceBroadCast(40003, baseResponse.getMessage());
                                } else if (baseResponse.getStatus() == 40004) {
                                    sendForceBroadCast(40004, baseResponse.getMessage());
                                } else if (baseResponse.getStatus() == 40002) {
                                    // Stores the server time minus the local time as an offset.
                                    // For example, a server timestamp of 1,000,500 ms and a local
                                    // clock of 1,000,000 ms store 500. No callback fires for this
                                    // status.
                                    BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                                } else {
                                    if (isOpenToast) {
                                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                                    }
                                    // Any other status ends here with a null exception, after an
                                    // optional toast of the server message.
                                    callBack.onFailed(resultID, null);
                                }
                            }

                        } catch (Exception e) {
                            // Catches Base64 or parse errors, and also any exception thrown from
                            // inside onSuccess or onFailed above. In that case the listener can be
                            // called twice for one request.
                            disconnect();
                            callBack.onFailed(resultID, null);
                        }
                    }
                });
    }

    /**
     * Sends a POST with no parameters and no body. encodeUrl receives a single empty string as its
     * extra argument, unlike the Map-based doPost, which calls the one-argument form.
     */
    public void doPost(final int resultID, String url) {

        url = URLInterceptor.encodeUrl(url, "");

        OkHttpUtils.post().url(url).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    disconnect();
                    // Unlike the Map-based doPost, this catch hands the exception itself to
                    // onFailed.
                    callBack.onFailed(resultID, e);
                }
            }
        });
    }

    /**
     * Posts the json string unchanged as the request body, with a UTF-8 JSON media type and the
     * ten-second connection timeout.
     */
    public void doPost(final int resultID, String url, String json) {
        url = URLInterceptor.encodeUrl(url, "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // postString sends the content and the media type given here. The call carries no tag, so
        // cancel() does not reach it.
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8")).content(json).build().connTimeOut(timeOut).
                execute(new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isOpenToast)
                            if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                            else
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                        disconnect();
                        callBack.onFailed(resultID, e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disconnect();
                        try {
                            response = new String(Base64.decode(response));
                            if (isOpenLog)
                                Log.i(TAG, response);

                            BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                            if (baseResponse != null) {
                                if (baseResponse.getStatus() == 200) {
                                    callBack.onSuccess(resultID, response);
                                } else if (baseResponse.getStatus() == 40003) {
                                    sendForceBroadCast(40003, baseResponse.getMessage());
                                } else if (baseResponse.getStatus() == 40004) {
                                    sendForceBroadCast(40004, baseResponse.getMessage());
                                } else if (baseResponse.getStatus() == 40002) {
                                    BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                                } else {
                                    if (isOpenToast) {
                                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                                    }
                                    callBack.onFailed(resultID, null);
                                }
                            }

                        } catch (Exception e) {
                            // This catch calls onFailed with the exception but makes no
                            // disconnect() call first, unlike the Map-based doPost.
                            callBack.onFailed(resultID, e);
                        }
                    }
                });
    }


    /**
     * Serializes params with fastjson and sends the result as a JSON PUT body. args are handed to
     * encodeUrl to fill the URL, so their count and order must match what URLInterceptor expects
     * for that URL.
     */
    public void doPut(final int resultID, String url, Map<String, Object> params, String... args) {

        url = URLInterceptor.encodeUrl(url, args);


        String listJson = JSON.toJSONString(params);
        // The media type names no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), listJson);

        // No timeout and no tag are set, so the library defaults apply and cancel() cannot stop
        // this request.
        OkHttpUtils.put().url(url).requestBody(body).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    // This is the only catch in the PUT methods that skips disconnect(); it still
                    // passes the exception on.
                    callBack.onFailed(resultID, e);
                }
            }
        });
    }


    /**
     * Same as the Map-based PUT except that the caller supplies the JSON text, which is sent
     * without being checked or re-serialized.
     */
    public void doPut(final int resultID, String url, String json, String... args) {

        url = URLInterceptor.encodeUrl(url, args);


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        OkHttpUtils.put().url(url).requestBody(body).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    disconnect();
                    callBack.onFailed(resultID, e);
                }
            }
        });
    }

    /**
     * A PUT with only URL arguments. OkHttp rejects a PUT without a request body, so an empty JSON
     * body is attached here to satisfy it.
     */
    public void doPut(final int resultID, String url, String... args) {
        url = URLInterceptor.encodeUrl(url, args);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");
        OkHttpUtils.put().url(url).requestBody(body).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    disconnect();
                    callBack.onFailed(resultID, e);
                }
            }
        });
    }

    /**
     * The only request tagged with the activity, and one of the two that set the ten-second
     * connection timeout. That makes it the only kind of request cancel() can stop.
     */
    public void doGet(final int resultID, String url, String... args) {

        url = URLInterceptor.encodeUrl(url, args);
        disconnect();
        // tag(mContext) is what lets cancelTag(mContext) in cancel() find this call.
        OkHttpUtils.get().url(url).tag(mContext).build().connTimeOut(timeOut).execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());

                disconnect();
                // Unlike the other methods, this one passes null rather than the exception. A
                // caller cannot tell a timeout from a server-side rejection by the second argument
                // alone.
                callBack.onFailed(resultID, null);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    // Prints the stack trace before reporting failure, so decode and parse errors
                    // from this method also show up in the log.
                    e.printStackTrace();
                    disconnect();
                    callBack.onFailed(resultID, e);

                }

            }

        });
    }

    /**
     * Works like the other GETs, except that the response body is parsed as plain JSON without
     * Base64 decoding. A Base64-encoded reply would fail to parse and land in onFailed.
     */
    public void doGetNew(final int resultID, String url) {

        url = URLInterceptor.encodeUrl(url);
        OkHttpUtils.get().url(url).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());

                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    // The raw body is logged because no decoded form exists in this method.
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    disconnect();
                    callBack.onFailed(resultID, e);

                }

            }

        });
    }

    /**
     * Sends a GET whose params are added to the URL by the OkHttpUtils GET builder. As in the
     * Map-based doPost, every value is Base64-decoded for the log and a null map throws before
     * sending.
     */
    public void doGet(final int resultID, String url, Map<String, String> params) {
        url = URLInterceptor.encodeUrl(url);

        for (String key : params.keySet()) {
            Log.i(TAG, "参数:key= " + key + " and value= " + new String(Base64.decode(params.get(key))));
        }
        OkHttpUtils.get().url(url).params(params).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());

                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    disconnect();
                    callBack.onFailed(resultID, e);

                }

            }

        });
    }

    /**
     * Sends a DELETE with no body, using args to fill the URL. The response goes through the same
     * decode-and-dispatch path as the PUT methods.
     */
    public void doDelete(final int resultID, String url, String... args) {
        url = URLInterceptor.encodeUrl(url, args);

        OkHttpUtils.delete().url(url).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast)
                    if (e.toString().equalsIgnoreCase("java.net.SocketTimeoutException"))
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), "超时出错");
                    else
                        ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());

                disconnect();
                callBack.onFailed(resultID, e);

            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                try {
                    response = new String(Base64.decode(response));
                    if (isOpenLog)
                        Log.i(TAG, response);

                    BaseResponse baseResponse = JsonMananger.jsonToBean(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getStatus() == 200) {
                            callBack.onSuccess(resultID, response);
                        } else if (baseResponse.getStatus() == 40003) {
                            sendForceBroadCast(40003, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40004) {
                            sendForceBroadCast(40004, baseResponse.getMessage());
                        } else if (baseResponse.getStatus() == 40002) {
                            BaseApplication.setTimestamp(baseResponse.getTimestamp() - System.currentTimeMillis());
                        } else {
                            if (isOpenToast) {
                                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), baseResponse.getMessage());
                            }
                            callBack.onFailed(resultID, null);
                        }
                    }

                } catch (Exception e) {
                    disconnect();
                    callBack.onFailed(resultID, e);

                }
            }
        });
    }

    /**
     * Returns whatever text reaches onResponse, with no Base64 decoding, no BaseResponse parsing,
     * no status check and no toasts. It is suited to plain HTML or other non-enveloped replies.
     */
    public void doGetForHtml(final int resultID, String url) {
        url = URLInterceptor.encodeUrl(url);
        OkHttpUtils.get().url(url).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disconnect();
                callBack.onFailed(resultID, e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (isOpenLog)
                    Log.i(TAG, response);

                disconnect();
                // Every body that reaches this handler counts as success, even when the server
                // wraps an error inside it.
                callBack.onSuccess(resultID, response);
            }

        });
    }

    /***
     * 上传文件
     */
    public void uploadFile(final int resultID, String url, String filePath) {
        // The URL goes through the one-argument encodeUrl, as the Map-based doPost and doGet do.
        url = URLInterceptor.encodeUrl(url);

        File file = new File(filePath);
        // Keeps the text after the last slash. For example, "/a/b/photo.jpg" gives "photo.jpg". A
        // path with no slash has lastIndexOf -1, so the start index is 0 and the whole path
        // becomes the name.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // The file is sent as the multipart part "file". Its existence is not checked here, so a
        // missing file shows up only through the library's error handling.
        OkHttpUtils.post().url(url).addFile("file", fileName, file).build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    // Only e.getMessage() is toasted here; the timeout-specific text used by the
                    // JSON methods does not apply.
                    ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                }
                disconnect();
                callBack.onFailed(resultID, e);
            }

            @Override
            public void onResponse(String response, int id) {
                disconnect();
                // The response is passed on raw, without Base64 decoding or status checks.
                callBack.onSuccess(resultID, response);
            }
        });
    }

    /***
     * 下载文件
     */
    public void downLoadFile(final int resultID, String url, String path, String name) {

        // The URL is used as given, without URLInterceptor. FileCallBack writes the body to the
        // file name inside the path directory before onResponse runs.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, name) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isOpenToast) {
                    ToastUtil.showShortToast(CommonGlobal.getApplicationContext(), e.getMessage());
                }
                disconnect();
                callBack.onFailed(resultID, e);
            }

            @Override
            public void onResponse(File response, int id) {
                disconnect();
                // The listener receives the saved file's absolute path as its string result
                // instead of a response body.
                callBack.onSuccess(resultID, response.getAbsolutePath());
            }
        });
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Cancels only calls tagged with this activity, which means only those started by
        // doGet(int, String, String...). Every other request runs to completion and still reaches
        // the listener.
        disconnect();
        OkHttpUtils.getInstance().cancelTag(mContext);
    }

    /**
     * 发送强制下线广播
     */
    public void sendForceBroadCast(int code, String message) {
        // The action, the "code" and "msg" extras and the component below must match what the
        // receiving class reads.
        Intent intent = new Intent("com.zaltavan.dratatro.FORCE_OFFLINE");
        intent.putExtra("code", code);
        intent.putExtra("msg", message);
        // Setting the component makes the intent explicit, so it is delivered only to that
        // receiver class in that package.
        intent.setComponent(new ComponentName("com.zaltavan.dratatro", "com.zaltavan.dratatro.broadcast.ForceOfflineReceiver"));
        // Sent through the application context, so it still goes out after the calling activity
        // has finished.
        CommonGlobal.getApplicationContext().sendBroadcast(intent);
    }

}
