/*
 * Static helpers that turn JSON text into a bean or list with fastjson, and a bean back into JSON
 * text.
 */
package com.qualatec.commonlibrary.parse;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson wrapper. Unparsable or empty input gives null instead of an exception.
 */
public class JsonMananger {

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String beanToJson(Object obj) {
        // Serializes through the bean's getters.
        return JSON.toJSONString(obj);
    }
}
