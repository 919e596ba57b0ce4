/*
 * Stores and reads single settings in two private SharedPreferences files. The public methods only
 * pick the file and pass the work to the private put and get, which pick the typed editor or
 * getter from the runtime class of the value or default. Writes use apply, so a get right after a
 * put in the same process already sees the new value.
 */
package com.qualatec.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access keyed by the type of the value or default: Integer, Long, Float,
 * Boolean, anything else as String. The NotDelete pair uses a second file, so clearing or
 * removing keys of the first one leaves those settings alone.
 */
public class SPUtil {
    /**
     * Values already saved stay under these file names, so renaming one makes them unreachable.
     */
    private static final String FILE_NAME = "share_data";
    private static final String FILE_NAME_NOT_DELETE = "share_data_not_delete";

    public static void put(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultValue);
    }

    public static void putNotDelete(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME_NOT_DELETE, Context.MODE_PRIVATE), key, value);
    }

    public static Object getNotDelete(Context context, String key, Object defaultValue) {
        return get(context.getSharedPreferences(FILE_NAME_NOT_DELETE, Context.MODE_PRIVATE), key, defaultValue);
    }

    /**
     * contains and remove only look at the first file, so NotDelete keys are never reported or
     * removed here.
     */
    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 is saved as "1.5". A
            // null value goes in as a null string, which the editor treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultValue) {
        // The default also fixes which getter is used. Reading a key saved as an Integer with a
        // String default ends in a ClassCastException from getString.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
