/*
 * Holds what ResponseParser extracts from a body: the raw JSONObject, the typed data and a
 * message; only the data has a getter.
 */
package com.peldetra.application.Data.api.http;

import org.json.JSONObject;

public class ApiResult<T> {
    private JSONObject raw;
    private T data;
    private String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRaw(JSONObject raw) {
        this.raw = raw;
    }
}
