package com.peldetra.application.Data.api.http;

import android.content.Context;
import android.os.Handler;

import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.util.ThreadPoolManager;
import com.peldetra.application.util.UserPrefs;

/** Wraps an API call. The response handler uses this to notify the caller of the results. */
public class ApiCall {

	/** Supplies the HTTP specification to perform this call. 
	 * 
	 *  @see RequestSpec
	 */
	private RequestSpec request;

	/**
	 * Checked by ResponseHandler before delivering results; a cancelled call reports
	 * HTTP_PROCESS_CANCELLED instead.
	 */
	private boolean cancelled = false;
	
	/** Reference to the context of the caller */
	private Context context;
	
	/** Listener to notify when the API call completes. */
	private BaseLoader listener;
	
	/**
	 * Set only on token refresh calls; the parent is re-run with the new tokens once this call
	 * finishes.
	 */
	private ApiCall parentCall;
	
	/** Creates a new ApiCall object waiting the call method to be called later.
	 * 
	 * @param context Context to get delegates from.
	 * @param request Request specification.
	 * @param listener Action listener for the UI.
	 */
	public ApiCall(Context context, RequestSpec request, BaseLoader listener) {
		this.request = request;
		this.context = context;
		this.listener = listener;
		cancelled = false;
	}
	
	/**
	 * Copies request, context and listener but not the parent call, and starts uncancelled.
	 */
	public ApiCall(ApiCall apiCall) {
		this.request = apiCall.request;
		this.context = apiCall.context;
		this.listener = apiCall.listener;
		cancelled = false;
	}
	
	/**
	 * Initializes the listener, then runs the request on the thread pool; results come back
	 * through ResponseHandler.
	 */
	final void execute(String accessToken, String refreshToken) {
		listener.onStart();
        Handler handler = new ResponseHandler(this, accessToken, refreshToken);
        RequestTask task = new RequestTask(context, request, accessToken, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
	
    /**
     * Builds a token refresh call that resumes the given call when it completes.
     */
    static ApiCall createSubRequest(ApiCall apiCall, String refreshToken) {
    	ApiCall subCall = new ApiCall(UserPrefs.createTokenRefreshCall(apiCall.getContext(), refreshToken));
        subCall.setParentCall(apiCall);
        return subCall;
    }
    
    /**
     * With no network the listener gets NETWORK_UNAVAILABLE at once and no request is sent.
     */
    public static void startRequest(ApiCall apiCall) {
    	if(!NetworkStatus.isNetworkAvailable(apiCall.getContext())){
    		ApiError error = new ApiError();
    		error.setErrorType(ErrorType.NETWORK_UNAVAILABLE);
    		apiCall.getListener().onErrorOnce(apiCall.getContext(), error);
    	}else{
		    apiCall.execute(UserPrefs.getCurrentToken(apiCall.getContext()), UserPrefs.getRefreshToken(apiCall.getContext()));
    	}
    }

    public void setParentCall(ApiCall parentCall)
    {
    	this.parentCall = parentCall;
    }
    
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public Context getContext() {
		return context;
	}
	
	public BaseLoader getListener() {
		return listener;
	}
	
	public ApiCall getParentCall() {
		return parentCall;
	}

}
