/*
 * Asks the server to prepare for an upload: prepareUpload posts the PrepareForUpload body as JSON
 * to the prepare-upload endpoint and reads the reply as PrepareForUploadResponse, through one
 * lazily created shared instance.
 */
package com.peldetra.application.Data.api2;

import com.peldetra.application.Data.Entity.RequestBody.PrepareForUpload;
import com.peldetra.application.Data.Entity.ResponseBody.PrepareForUploadResponse;
import com.peldetra.application.Data.api.ApiBase;
import com.peldetra.application.Data.api.ApiEndpoints;
import com.peldetra.application.Data.api.http.ApiCall;
import com.peldetra.application.Data.api.http.HttpMethod;
import com.peldetra.application.Data.api.http.JsonUtils;
import com.peldetra.application.Data.api.http.RequestBuilder;
import com.peldetra.application.Data.api.http.RequestSpec;
import com.peldetra.application.Data.api.http.ResponseParser;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.base.BaseLoader;

public class UploadService extends ApiBase {
	/**
	 * Null until getInstance first runs; that call creates the one instance every later call
	 * returns.
	 */
	private static UploadService instance;

	private UploadService() {
	}

	public static UploadService getInstance() {
		if (instance == null) {
			instance = new UploadService();
		}

		return instance;
	}
	
	/**
	 * The request is started with the application context, so callers supply only the body and a
	 * loader that is passed on to ApiCall.
	 */
	public void prepareUpload(PrepareForUpload body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.prepareUploadPath)
		.setMethod(HttpMethod.POST)
		.setParams(params)
		.setParser(new ResponseParser(PrepareForUploadResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}	
}
