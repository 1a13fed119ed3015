/*
 * Turns a response body into an ApiResult whose data is fastjson's mapping of the body onto the
 * given type, and keeps the org.json object as raw. An empty body gives null. Text that org.json
 * rejects, such as [1], gives an ApiResult with every field null, which ResponseHandler still
 * delivers as a success. fastjson errors are not caught here.
 */
package com.peldetra.application.Data.api.http;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser<T> {
    protected Class<T> type;
    public ResponseParser(Class<T> type) {
        this.type = type;
    }

    @SuppressLint("NewApi")
    public Object parse(String source) {
        JSONObject jsonObject;
        ApiResult result = null;

        if (!source.isEmpty()) {
            result = new ApiResult();

            try {
                jsonObject = new JSONObject(source);
                result.setRaw(jsonObject);
            } catch (JSONException e) {
                result.setMessage(null);
                result.setData(null);
                result.setRaw(null);
                return result;
            }

            if (jsonObject != null) {
                result.setData(JSON.parseObject(source, type));
            } else {
                result.setData(null);
            }
        }

        return result;
    }
}
