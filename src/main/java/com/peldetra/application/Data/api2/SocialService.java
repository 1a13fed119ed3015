/*
 * Wraps the social endpoints: liking and cancelling a like, following and unfollowing, and paging
 * through a user's followers and followings. Each method builds a RequestSpec with a URL, HTTP
 * method, parameters and a ResponseParser, then starts an ApiCall on the application context with
 * the caller's loader. The write actions send their request object as JSON, while the two list
 * fetches send URL-encoded query parameters instead. One instance is shared and created on first
 * use.
 */
package com.peldetra.application.Data.api2;

import com.peldetra.application.Data.Entity.RequestBody.CancelLike;
import com.peldetra.application.Data.Entity.RequestBody.Follow;
import com.peldetra.application.Data.Entity.RequestBody.Like;
import com.peldetra.application.Data.Entity.RequestBody.Unfollow;
import com.peldetra.application.Data.Entity.ResponseBody.EmptyResponse;
import com.peldetra.application.Data.Entity.ResponseBody.FollowersResponse;
import com.peldetra.application.Data.Entity.ResponseBody.FollowingsResponse;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class SocialService extends ApiBase {
	private static SocialService instance;
	
	private SocialService() {
	}

	public static SocialService getInstance() {
		if(instance == null) {
			instance = new SocialService();
		}
		
		return instance;
	}

	/**
	 * Cancelling a like is a PUT of the CancelLike JSON to the likes collection path rather than a
	 * DELETE, and the reply is read as EmptyResponse.
	 */
	public void cancelLike(CancelLike body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.likesCollectionPath)
		.setMethod(HttpMethod.PUT)
		.setParams(params)
		.setParser(new ResponseParser(EmptyResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	public void follow(Follow body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.followsPath)
		.setMethod(HttpMethod.POST)
		.setParams(params)
		.setParser(new ResponseParser(EmptyResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	public void like(Like body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.likesPath)
		.setMethod(HttpMethod.POST)
		.setParams(params)
		.setParser(new ResponseParser(EmptyResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Mirrors cancelLike: undoing a follow is a PUT of the Unfollow JSON to the follows collection
	 * path, paired with follow's POST to followsPath.
	 */
	public void unfollow(Unfollow body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.followsCollectionPath)
		.setMethod(HttpMethod.PUT)
		.setParams(params)
		.setParser(new ResponseParser(EmptyResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Builds the query in a fixed order: userId first, then referencePoint only when reference is
	 * non-null and non-empty, offset always, then direction under the same rule. For userId u1,
	 * null reference, offset 20 and empty direction the params are userId=u1&offset=20; with
	 * reference r9 and direction d they become userId=u1&referencePoint=r9&offset=20&direction=d.
	 */
	public void fetchFollowers(String userId, String reference, int offset, String direction, BaseLoader loader) {
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		query.add(new BasicNameValuePair("userId", userId));

		if (reference != null && !reference.isEmpty()) {
			query.add(new BasicNameValuePair("referencePoint", reference));
		}

		query.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		if (direction != null && !direction.isEmpty()) {
			query.add(new BasicNameValuePair("direction", direction));
		}

		// URLEncodedUtils.format joins the pairs with & and percent-encodes names and values as
		// UTF-8, so a value containing & or = stays inside its own parameter.
		String params = URLEncodedUtils.format(query, "UTF-8");
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.followersPath)
		.setMethod(HttpMethod.GET)
		.setParams(params)
		.setParser(new ResponseParser(FollowersResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Same query rules and order as fetchFollowers; only the endpoint and the FollowingsResponse
	 * parser differ.
	 */
	public void fetchFollowings(String userId, String reference, int offset, String direction, BaseLoader loader) {
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		query.add(new BasicNameValuePair("userId", userId));
		if (reference != null && !reference.isEmpty()) {
			query.add(new BasicNameValuePair("referencePoint", reference));
		}

		query.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		if (direction != null && !direction.isEmpty()) {
			query.add(new BasicNameValuePair("direction", direction));
		}

		String params = URLEncodedUtils.format(query, "UTF-8");
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.followingsPath)
		.setMethod(HttpMethod.GET)
		.setParams(params)
		.setParser(new ResponseParser(FollowingsResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}
}
