/*
 * Pairs the HTTP outcome, true only for status 200, with the parsed body.
 */
package com.peldetra.application.Data.api.http;

public class ApiResponse {
	boolean success = false;
	Object body;

    public ApiResponse(boolean success, Object body) {
        this.success = success;
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }
}
