/*
 * Carries an error kind, UNKNOWN until set, and the server's FailureResponse when one was parsed.
 * ResponseHandler fills both and hands the object to the listener's onErrorOnce.
 */
package com.peldetra.application.Data.api.http;

import com.peldetra.application.Data.Entity.FailureResponse;

public class ApiError {
    private ErrorType errorType;
    private FailureResponse failure;

    public ApiError() {
        this.errorType = ErrorType.UNKNOWN;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setFailure(FailureResponse failure) {
        this.failure = failure;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public FailureResponse getFailure() {
        return failure;
    }
}
