/*
 * Serializes an object to a JSON string with fastjson. If serialization throws, it prints the
 * stack trace and returns null.
 */
package com.peldetra.application.Data.api.http;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    public static String toJson(Object obj) {
        String result = null;

        try {
            result = JSON.toJSONString(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
