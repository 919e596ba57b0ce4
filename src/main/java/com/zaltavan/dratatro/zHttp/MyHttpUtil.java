/*
 * Typed wrapper over HttpUtil: each request method sends to the url fixed at construction and
 * turns the JSON reply into T, the class argument a subclass supplies. A success parses the reply
 * and calls onDataSuccess then onComplete(true); a failure calls onDataFailed then
 * onComplete(false). Subclasses must implement onDataSuccess, and the other two hooks do nothing
 * unless overridden.
 */
package com.zaltavan.dratatro.zHttp;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class MyHttpUtil<T> extends HttpUtil {

    /**
     * Every request from this instance goes to this one url; only params and bodies vary per call.
     */
    private String url;

    public MyHttpUtil( String url) {
        this.url = url;
    }

    /**
     * Query params are passed straight to HttpUtil.doGet; all request methods share the same
     * callback code and differ only in the HttpUtil call and what they send.
     */
    public void doGet(String... params) {
        super.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The target class is read from this instance's runtime class each time a reply
                // arrives, so the parse works only if that class names T directly.
                Class<?> clazz = getActualTypeArgument(MyHttpUtil.this.getClass());
                onDataSuccess((T) JsonMananger.jsonToBean(json, clazz));
                onComplete(true);
            }

            @Override
            public void onFailed(Exception e) {
                onDataFailed(e);
                onComplete(false);
            }
        }, params);
    }

    public void doPost(String jsonBody) {
        super.doPost(url, jsonBody, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Class<?> clazz = getActualTypeArgument(MyHttpUtil.this.getClass());
                onDataSuccess((T) JsonMananger.jsonToBean(json, clazz));
                onComplete(true);
            }

            @Override
            public void onFailed(Exception e) {
                onDataFailed(e);
                onComplete(false);
            }
        });
    }

    public void doPost() {
        super.doPost(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Class<?> clazz = getActualTypeArgument(MyHttpUtil.this.getClass());
                onDataSuccess((T) JsonMananger.jsonToBean(json, clazz));
                onComplete(true);
            }

            @Override
            public void onFailed(Exception e) {
                onDataFailed(e);
                onComplete(false);
            }
        });
    }

    public void doDelete() {
        super.doDelete(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Class<?> clazz = getActualTypeArgument(MyHttpUtil.this.getClass());
                onDataSuccess((T) JsonMananger.jsonToBean(json, clazz));
                onComplete(true);
            }

            @Override
            public void onFailed(Exception e) {
                onDataFailed(e);
                onComplete(false);
            }
        });
    }

    public void doPut(String jsonBody) {
        super.doPut(url, jsonBody, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Class<?> clazz = getActualTypeArgument(MyHttpUtil.this.getClass());
                onDataSuccess((T) JsonMananger.jsonToBean(json, clazz));
                onComplete(true);
            }

            @Override
            public void onFailed(Exception e) {
                onDataFailed(e);
                onComplete(false);
            }
        });
    }

    public void doPost(Map<String, String> map) {
        super.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Class<?> clazz = getActualTypeArgument(MyHttpUtil.this.getClass());
                onDataSuccess((T) JsonMananger.jsonToBean(json, clazz));
                onComplete(true);
            }

            @Override
            public void onFailed(Exception e) {
                onDataFailed(e);
                onComplete(false);
            }
        });
    }

    /**
     * The default does nothing, so failures are dropped unless a subclass overrides it.
     */
    public void onDataFailed(Exception e) {

    }

    public abstract void onDataSuccess(T t);

    /**
     * Runs after either hook; success is true only when the reply was parsed and handed to
     * onDataSuccess.
     */
    public void onComplete(boolean success) {

    }

    /**
     * For an anonymous new MyHttpUtil<UserInfo>(url){...}, the generic superclass is
     * MyHttpUtil<UserInfo> and this returns UserInfo.class.
     */
    public Class<?> getActualTypeArgument(Class<?> clazz) {
        Class<?> entitiClass = null;
        Type genericSuperclass = clazz.getGenericSuperclass();
        // A subclass declared without type arguments has a plain superclass, and null is returned.
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                // Only the first argument is used; it must be a plain class, since a parameterized
                // type such as List<UserInfo> is not a Class and the cast throws.
                entitiClass = (Class<?>) actualTypeArguments[0];
            }
        }
        return entitiClass;
    }
}
