/*
 * Stores and reads single values in one private preferences file, choosing the typed put or get
 * from the runtime class of the value or of the default.
 */
package com.zaltavan.dratatro.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * 保存数据的文件名
     */
    private static final String FILE_NAME = "share_date";

    /**
     * 保存数据的方法，拿到保存的数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void setParam(Context mCtx, String key, Object object) {
        //获得变量的类型
        String type = object.getClass().getSimpleName();

        SharedPreferences sp = mCtx
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        //根据类型调用不同的保存方法
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // Types other than the five handled, such as Double, write nothing, yet the commit still
        // runs. commit writes synchronously on the calling thread.
        editor.commit();

    }

    /**
     * 获取数据的方法，也是通过类型区分调用的方法
     */
    public static Object getParam(Context mCtx, String key, Object defaultObject) {
        // The default's class picks the getter, so a stored value of a different type under the
        // same key makes that getter throw ClassCastException. A null default throws
        // NullPointerException here.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = mCtx
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        //根据类型调用不同的获取方法
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached only when the default's type is none of the five handled; for example, a Double
        // default returns null.
        return null;

    }
}
