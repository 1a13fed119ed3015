package com.peldetra.application.Data.Entity;

/**
 * Body of every non-200 answer: the error code the handler checks and the server's message.
 */
public class FailureResponse {
    /**
     * An int cannot be null, so a code that is never set reads as 0.
     */
    int code;
    String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
