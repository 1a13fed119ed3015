/*
 * Receives RequestTask's Message on the looper of the thread that called ApiCall.execute, and
 * turns the code into a listener callback for the owning ApiCall. When the server reports an
 * expired access token, it pauses the owner behind a token refresh call. That call's own handler
 * saves the new tokens and, through resumeParentCall, re-executes the paused owner with them. The
 * two token fields start as the tokens the request was sent with, and any retry or resumed parent
 * receives them.
 */
package com.peldetra.application.Data.api.http;

import android.os.Handler;
import android.os.Message;

import com.peldetra.application.Data.Entity.FailureResponse;
import com.peldetra.application.Data.Entity.ResponseBody.LoginResponse;
import com.peldetra.application.Data.Entity.ResponseBody.TokenResponse;
import com.peldetra.application.util.UserPrefs;

/*目的是为了判断服务器返回数据的情况*/
class ResponseHandler extends Handler {
    private String accessToken;

    private String refreshToken;
    private ApiCall owner;

    public ResponseHandler(ApiCall owner, String accessToken, String refreshToken) {
        this.owner = owner;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    /**
     * Sends a fresh copy of the owner with the current tokens. The copy starts uncancelled and has
     * no parent call, because the copy constructor does not carry parentCall.
     */
    private void retryRequest() {
        ApiCall apiCall = new ApiCall(owner);
        apiCall.execute(accessToken, refreshToken);
    }

    /**
     * Only a TokenResponse or LoginResponse payload changes the tokens, and a null token inside it
     * keeps the previous value. For example, a TokenResponse with access token A2 and no refresh
     * token stores A2 together with the old refresh token.
     */
    private void handleTokenResponse(Object body) {
        if(body == null) {
            return;
        }

        ApiResult apiResult = (ApiResult) body;
        if(apiResult.getData() == null) {
            return;
        }

        if(apiResult.getData() instanceof TokenResponse) {
            TokenResponse response = (TokenResponse) apiResult.getData();

            if(response.getAccessToken() != null) {
                accessToken = response.getAccessToken();
            }
            if(response.getRefreshToken() != null) {
                refreshToken = response.getRefreshToken();
            }

            UserPrefs.saveTokens(accessToken, refreshToken, true);
        } else if(apiResult.getData() instanceof LoginResponse) {
            LoginResponse response = (LoginResponse) apiResult.getData();
            if(response.getAccessToken() != null) {
                accessToken = response.getAccessToken().getAccessToken();
            }

            if(response.getAccessToken() != null && response.getAccessToken().getRefreshToken() != null) {
                refreshToken = response.getAccessToken().getRefreshToken();
            }

            UserPrefs.saveTokens(accessToken, refreshToken, true);
        }
    }

    /**
     * Re-runs the request that was paused behind this token refresh call, using this handler's
     * possibly updated tokens. It runs at the end of every path except the early returns, so a
     * failed refresh still re-executes the parent. That failure has already marked the parent
     * cancelled, so the parent's own handler reports HTTP_PROCESS_CANCELLED.
     */
    private void resumeParentCall() {/*通知上级*/
        if(owner.getParentCall() != null) {
            owner.getParentCall().execute(accessToken, refreshToken);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        ApiError apiError;
             /*判断请求是否取消*/
        if(owner.isCancelled()) {
            // A cancelled call ignores the message contents and reports only
            // HTTP_PROCESS_CANCELLED, but it still resumes its parent at the end.
            apiError = new ApiError();
            apiError.setErrorType(ErrorType.HTTP_PROCESS_CANCELLED);
            owner.getListener().onErrorOnce(owner.getContext(), apiError);
        } else {
            if(msg.what == 0) {/*success*/
                owner.getListener().onResultOnce((ApiResult) msg.obj);
                // The listener receives the result before any tokens it carries are saved.
                handleTokenResponse(msg.obj);
            } else {
                apiError = new ApiError();
                if(msg.what == 1) {/*服务器返回异常信息*/
                    if(msg.obj != null) {
                        FailureResponse failureResponse = (FailureResponse) msg.obj;
                        apiError.setErrorType(ErrorType.ABNORMAL_SERVER_RESPONSE);
                        apiError.setFailure(failureResponse);

                        int errorCode = apiError.getFailure().getCode();/*accessToken过期，使用refreshToken更新*/
                        // Returns before resumeParentCall and before any listener callback, so the
                        // owner gets no result until the refresh call's handler re-executes it.
                        if(errorCode == 10103) {/*accessToken过期*/
                             /*create sub request to get an accessToken*/
                            ApiCall.createSubRequest(owner, refreshToken).execute(accessToken, refreshToken);
                            return;
                        }

                        if(errorCode == 10102) {/*refreshToken also expired*/
                            // A caller who is not logged in is retried with an empty access token
                            // after the stored basic token is cleared. A logged-in user is logged
                            // out and told to log in again.
                            if(!UserPrefs.isLoggedIn()) {
                                UserPrefs.clearBasicToken();
                                accessToken = "";
                            	retryRequest();
                                return;
                            } else {
                                UserPrefs.clearLogin();
                                apiError.setErrorType(ErrorType.NEED_RELOGIN);
                            }
                        } else if (errorCode == 10104) {
                        	apiError.setErrorType(ErrorType.API_ACCESS_FORBIDDEN);
                        }
                    } else {/*服务器未返回数据*/
                        // A non-200 reply whose body could not be parsed into a FailureResponse
                        // arrives here with a null object.
                        apiError.setErrorType(ErrorType.DATA_PARSING_FAILURE);
                    }
                } else if(msg.what == 4) {
                    apiError = new ApiError();
                    apiError.setErrorType(ErrorType.NETWORK_UNAVAILABLE);
                } else if(msg.what == 2) {
                    apiError = new ApiError();
                    apiError.setErrorType(ErrorType.DATA_RETRIEVAL_TIMEOUT);
                } else if(msg.what == 5) {
                    apiError = new ApiError();
                    apiError.setErrorType(ErrorType.DATA_PARSING_FAILURE);
                } else {
                    apiError = new ApiError();
                    apiError.setErrorType(ErrorType.UNKNOWN);
                }

                // Marks the paused parent so that the re-execution below reports it only as
                // cancelled.
                if(owner.getParentCall() != null) {
                    owner.getParentCall().setCancelled(true);
                }

                owner.getListener().onErrorOnce(owner.getContext(), apiError);
            }
        }

        resumeParentCall();
    }
}
