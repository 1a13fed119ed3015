/*
 * Sends a client check-in to the server: checkIn serializes the request body to JSON, posts it to
 * the check-in endpoint, and hands the built request with the caller's loader to ApiCall, all
 * through one shared instance.
 */
package com.peldetra.application.Data.api2;

import com.peldetra.application.Data.Entity.RequestBody.ClientCheckinRequest;
import com.peldetra.application.Data.Entity.ResponseBody.ClientCheckinResponse;
import com.peldetra.application.Data.api.ApiBase;
import com.peldetra.application.Data.api.http.ApiCall;
import com.peldetra.application.Data.api.http.HttpMethod;
import com.peldetra.application.Data.api.http.JsonUtils;
import com.peldetra.application.Data.api.http.RequestBuilder;
import com.peldetra.application.Data.api.http.RequestSpec;
import com.peldetra.application.Data.api.http.ResponseParser;
import com.peldetra.application.Data.api.ApiEndpoints;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.base.BaseLoader;

public class CheckinService extends ApiBase {
	/**
	 * Null until getInstance first runs; that call creates the instance every later call returns.
	 */
	private static CheckinService instance;
	
	private CheckinService() {
	}

	public static CheckinService getInstance() {
		if (instance == null) {
			instance = new CheckinService();
		}

		return instance;
	}
	
	/**
	 * Takes no Context argument because the ApiCall is built with BaseApplication.getInstance();
	 * the ResponseParser is given ClientCheckinResponse.class as the type the reply is read into.
	 */
	public void checkIn(ClientCheckinRequest body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder()
		.setUrl(ApiEndpoints.checkinPath)
		.setMethod(HttpMethod.POST)
		.setParams(params)
		.setParser(new ResponseParser(ClientCheckinResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}
}
