/*
 * Handles works: publishing new content, notifying the server that a work's file has been
 * uploaded, fetching one work, deleting one, and paging three lists of works, an author's works
 * and a feed. The paged lists share one query shape: an optional referencePoint, a required
 * offset, an optional direction and a fixed supportedContentTypes list. The short fetchWorks,
 * fetchAuthorWorks and fetchFeed methods call their Page variants with null reference and
 * direction. Each method ends by starting an ApiCall with the application context and the caller's
 * loader.
 */
package com.peldetra.application.Data.api2;

import com.peldetra.application.Data.Entity.RequestBody.NotifyPictureUploaded;
import com.peldetra.application.Data.Entity.RequestBody.PublishContent;
import com.peldetra.application.Data.Entity.ResponseBody.EmptyResponse;
import com.peldetra.application.Data.Entity.ResponseBody.PublishContentResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WorksResponse;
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

public class WorkService extends ApiBase {
	/**
	 * Created lazily on the first getInstance call and shared afterwards.
	 */
	private static WorkService instance;

	private WorkService() {
	}

	public static WorkService getInstance() {
		if (instance == null) {
			instance = new WorkService();
		}

		return instance;
	}

	/**
	 * Passing null for reference and direction drops both from the query, so offset 0 yields
	 * offset=0&supportedContentTypes=image%2Ctext%2Cvideo.
	 */
	public void fetchWorks(int offset, BaseLoader loader) {
		fetchWorksPage(null, offset, null, loader);
	}

	/**
	 * workId and filename fill the workFilePath template in that order, so swapping them yields a
	 * different URL; the body is sent as JSON with PUT.
	 */
	public void notifyPictureUploaded(NotifyPictureUploaded body, String workId, String filename, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.workFilePath, workId, filename))
		.setMethod(HttpMethod.PUT)
		.setParams(params)
		.setParser(new ResponseParser(EmptyResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Publishing posts the PublishContent JSON to worksPath, and the reply is read as
	 * PublishContentResponse.
	 */
	public void publishContent(PublishContent body, BaseLoader loader) {
		String params = JsonUtils.toJson(body);
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.worksPath)
		.setMethod(HttpMethod.POST)
		.setParams(params)
		.setParser(new ResponseParser(PublishContentResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	public void fetchAuthorWorks(String authorId, int offset, BaseLoader loader) {
		fetchAuthorWorksPage(authorId, null, offset, null, loader);
	}

	/**
	 * Pairs are added in a fixed order, and the two optional ones are skipped when null or empty.
	 * With reference r9, offset 10 and direction d the params become
	 * referencePoint=r9&offset=10&direction=d&supportedContentTypes=image%2Ctext%2Cvideo, the
	 * commas being percent-encoded by URLEncodedUtils.format.
	 */
	public void fetchWorksPage(String reference, int offset, String direction, BaseLoader loader) {
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		if (reference != null && !reference.isEmpty()) {
			query.add(new BasicNameValuePair("referencePoint", reference));
		}

		query.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		if (direction != null && !direction.isEmpty()) {
			query.add(new BasicNameValuePair("direction", direction));
		}

		// Added on every request in all three paged lists, naming image, text and video as the
		// content types.
		query.add(new BasicNameValuePair("supportedContentTypes", "image,text,video"));

		String params = URLEncodedUtils.format(query, "UTF-8");
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.pgcWorksPath)
		.setMethod(HttpMethod.GET)
		.setParams(params)
		.setParser(new ResponseParser(WorksResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Unlike the lists, a single work is fetched from the workV13Path template with workId filled
	 * in and no query parameters.
	 */
	public void fetchWorkDetail(String workId, BaseLoader loader) {
		RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.workV13Path, workId))
		.setMethod(HttpMethod.GET)
		.setParser(new ResponseParser(WorkDetailResponse.class))
		.build();
				
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Same rules as fetchWorksPage, with authorId always added first; the list comes from
	 * worksV13Path.
	 */
	public void fetchAuthorWorksPage(String authorId, String reference, int offset, String direction, BaseLoader loader) {
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		query.add(new BasicNameValuePair("authorId", authorId));

		if (reference != null && !reference.isEmpty()) {
			query.add(new BasicNameValuePair("referencePoint", reference));
		}

		query.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		if (direction != null && !direction.isEmpty()) {
			query.add(new BasicNameValuePair("direction", direction));
		}

		query.add(new BasicNameValuePair("supportedContentTypes", "image,text,video"));

		String params = URLEncodedUtils.format(query, "UTF-8");
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.worksV13Path)
		.setMethod(HttpMethod.GET)
		.setParams(params)
		.setParser(new ResponseParser(WorksResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	public void fetchFeed(int offset, BaseLoader loader) {
		fetchFeedPage(null, offset, null, loader);
	}

	/**
	 * Identical query to fetchWorksPage; only the endpoint, ugcWorksPath, differs, and the reply
	 * is read as the same WorksResponse.
	 */
	public void fetchFeedPage(String reference, int offset, String direction, BaseLoader loader) {
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		if (reference != null && !reference.isEmpty()) {
			query.add(new BasicNameValuePair("referencePoint", reference));
		}

		query.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		if (direction != null && !direction.isEmpty()) {
			query.add(new BasicNameValuePair("direction", direction));
		}

		query.add(new BasicNameValuePair("supportedContentTypes", "image,text,video"));

		String params = URLEncodedUtils.format(query, "UTF-8");
		RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.ugcWorksPath)
		.setMethod(HttpMethod.GET)
		.setParams(params)
		.setParser(new ResponseParser(WorksResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}

	/**
	 * Uses HTTP DELETE on the workPath template for workId, with no body, and reads the reply as
	 * EmptyResponse.
	 */
	public void deleteWork(String workId, BaseLoader loader) {
		RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.workPath, workId))
		.setMethod(HttpMethod.DELETE)
		.setParser(new ResponseParser(EmptyResponse.class))
		.build();
		
		ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
	}
}
